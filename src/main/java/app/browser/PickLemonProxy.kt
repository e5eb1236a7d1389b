/*
 * Puts the proxy core in global mode and patches a random proxy into the GLOBAL group. After a
 * one-second pause, it re-reads the group and selects a random proxy whose name contains "lemon".
 * Both group queries hold a reloadLock permit.
 */
package app.browser

import app.core.withClash
import com.obrenex.soldemex.core.model.ProxySort
import com.tencent.mmkv.MMKV
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

suspend fun BrowserActivity.pickLemonProxy() {
    withClash { setGlobalMode(this) }

    val group = reloadLock.withPermit {
        withClash { queryProxyGroup("GLOBAL", ProxySort.Default) }
    }
    withClash { patchRandomProxy(this, group) }

    withContext(Dispatchers.IO) {
        // The pause comes before the group is queried a second time.
        delay(1000)
    }

    val refreshedGroup = reloadLock.withPermit {
        withClash { queryProxyGroup("GLOBAL", ProxySort.Default) }
    }

    // Select a random "lemon" proxy and remember its index among the matches
    val eligibleProxies = refreshedGroup.proxies.filter { it.name.contains("lemon") }
    // If no name matches, no index is stored and no selector patch is made.
    if (eligibleProxies.isNotEmpty()) {
        // The index counts only the matches, so three lemon proxies give 0, 1 or 2.
        val randomIndex = Random().nextInt(eligibleProxies.size)
        MMKV.defaultMMKV().encode("", randomIndex)
        withClash { patchSelector("GLOBAL", eligibleProxies[randomIndex].name) }
    }
}
