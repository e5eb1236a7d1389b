/*
 * Drives ProxyActivity end to end. The test loads a sample config into Clash and hosts
 * RemoteService in-process by registering its binder for bindService. It then taps one proxy row
 * and waits for the GLOBAL selector to switch to that proxy. It also expects the row index to be
 * stored in default MMKV and the tapped row to be redrawn with the selected background.
 */
package app.browser

import android.content.ComponentName
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.soldemex.R
import com.obrenex.soldemex.common.Global
import com.obrenex.soldemex.core.Clash
import com.obrenex.soldemex.core.model.ProxySort
import com.obrenex.soldemex.remote.Remote
import com.obrenex.soldemex.service.RemoteService
import com.obrenex.soldemex.service.SAMPLE
import com.obrenex.soldemex.service.waitUntil
import com.tencent.mmkv.MMKV
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProxyActivityTest {
    @After
    fun tearDown() {
        // Drops the remote handle this test's binding set, so a later test does not reuse a binder
        // from this service instance.
        Remote.service.remote.value = null
    }

    @Test
    fun tapSelectsThatProxyInGlobalAndMarksIt() {
        val app = RuntimeEnvironment.getApplication()
        Global.application_ = app
        MMKV.initialize(app)
        Clash.loadConfig(File(app.cacheDir, "sample.yaml").apply { writeText(SAMPLE) })
        val binder = Robolectric.buildService(RemoteService::class.java).create().get().onBind(null)
        // bindService calls for RemoteService's component now receive this binder directly,
        // without the service being started by the framework.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RemoteService::class.java), binder)

        val activity = Robolectric.buildActivity(ProxyActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter fills asynchronously from the remote service, so the test polls until it
        // holds the five entries it expects.
        waitUntil { list.adapter!!.itemCount == 5 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        val names = Clash.queryGroup("GLOBAL", ProxySort.Default).proxies.map { it.name }
        // The position comes from Clash's own ordering of GLOBAL, so the tap hits the row bound to
        // lemon-b whatever its index.
        val position = names.indexOf("lemon-b")
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitUntil { Clash.queryGroup("GLOBAL", ProxySort.Default).now == "lemon-b" }
        // The activity stores the tapped position in MMKV as well as selecting the proxy.
        assertEquals(position, MMKV.defaultMMKV().decodeInt(""))
        // The tap's notifyDataSetChanged asked for a new layout pass; measuring lets layout rebind.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val marked = list.findViewHolderForAdapterPosition(position)!!.itemView.background
        assertEquals(R.drawable.bg_item_selected, shadowOf(marked).createdFromResId)
    }
}
