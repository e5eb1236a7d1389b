package app.core

import android.content.Intent
import android.os.Looper
import com.obrenex.soldemex.common.Global
import com.obrenex.soldemex.common.constants.Intents
import com.obrenex.soldemex.remote.Remote
import com.obrenex.soldemex.service.remote.IRemoteService
import com.obrenex.soldemex.service.util.sendBroadcastSelf
import com.obrenex.soldemex.util.JsonUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SoldeMexApplicationTest {
    @Test
    fun startUpReadiesStorageAdsRemoteAndConfig() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SoldeMexApplication)
        assertSame(app, Global.application_)
        MMKV.defaultMMKV().encode("oldUser", true)
        assertTrue(MMKV.defaultMMKV().decodeBool("oldUser"))
        for (id in listOf(AdConfig.nativeHome, AdConfig.interstitialConnect, AdConfig.rewardedId)) {
            assertTrue(id, id.matches(Regex("ca-app-pub-\\d+/\\d+")))
        }

        // Remote was launched: a recreated background service drops the binder it held.
        Remote.service.remote.value = object : IRemoteService {
            override fun profile() = throw UnsupportedOperationException()
            override fun clash() = throw UnsupportedOperationException()
        }
        app.sendBroadcastSelf(Intent(Intents.ACTION_SERVICE_RECREATED))

        // The remote-config task completes with config_defaults.xml's blank urla and urlb, which
        // leave JsonUtils as it was.
        JsonUtils.setUrlA("https://a.test/")
        JsonUtils.setUrlB("https://b.test/")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(Remote.service.remote.value)
        assertEquals("https://a.test/", url("urlA"))
        assertEquals("https://b.test/", url("urlB"))
    }

    // JsonUtils keeps the URLs for no reader in this app; the test reads its fields.
    private fun url(name: String) = JsonUtils::class.java.getDeclaredField(name).run {
        isAccessible = true
        get(JsonUtils)
    }
}
