/*
 * Tests app start-up through the splash screen. The first test runs AppStart.launch and expects
 * the browser screen with the unlock label. It then waits until the remote profile service reports
 * an active profile named lemon whose file, loaded into Clash, offers lemon-tokyo. The second test
 * sets the deepLink flag in MMKV and checks that back is swallowed during the splash. It then
 * follows the deep-link screen's buttons to the proxy list, a stop broadcast and, on back, the
 * browser. Teardown quits every non-main looper and clears the remote handle.
 */
package app.browser

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import app.AppStart
import app.core.withProfile
import com.obrenex.soldemex.R
import com.obrenex.soldemex.common.constants.Intents
import com.obrenex.soldemex.core.Clash
import com.obrenex.soldemex.core.model.ProxySort
import com.obrenex.soldemex.remote.Remote
import com.obrenex.soldemex.service.ProfileManager
import com.obrenex.soldemex.service.host
import com.obrenex.soldemex.service.waitUntil
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Loopers the app starts keep their queued work after a test; quitting all but the main
        // one stops it from reaching the next test.
        ShadowLooper.getAllLoopers().filter { it != Looper.getMainLooper() }.forEach { it.quit() }
        Remote.service.remote.value = null
    }

    private fun nextStarted(millis: Long = 10_000): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so it is saved on the
        // first non-null poll; polling again would read the following launch or null.
        waitUntil(millis) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun startImportsAndActivatesTheServedLemonProfileThenShowsTheBrowser() {
        val screen = AppStart.launch()
        // The launch description is passed as the assertion message, so a failure prints which
        // screen was reached.
        assertTrue(screen, screen.startsWith(BrowserActivity::class.java.name))
        assertTrue(screen, app.getString(R.string.unlock) in screen)
        waitUntil { host { withProfile { queryActive() } } != null }
        assertEquals("lemon", host { withProfile { queryActive() } }!!.name)
        // The active profile is the served file: loading it gives GLOBAL the lemon proxies.
        val uuid = host { withProfile { queryActive() } }!!.uuid
        Clash.loadConfig(ProfileManager.fileOf(app, uuid))
        assertTrue(Clash.queryGroup("GLOBAL", ProxySort.Default).proxies.any { it.name == "lemon-tokyo" })
    }

    @Test
    fun deepLinkOpensItsScreenWhoseButtonsLeadOn() {
        // No storage setting: the profile fetch fails, and the splash goes on all the same.
        MMKV.defaultMMKV().encode("deepLink", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Back returns true, meaning it is handled, yet it must not finish the splash while it is
        // still working.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(splash.isFinishing)

        // The longer 20 second wait covers the failed profile fetch the splash goes through before
        // moving on.
        val next = nextStarted(20_000)
        assertEquals(DeepLinkActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, next).setup().get()
        deepLink.findViewById<View>(R.id.proxyBtn).performClick()
        assertEquals(ProxyActivity::class.java.name, nextStarted().component!!.className)
        deepLink.findViewById<View>(R.id.disconnect).performClick()
        // The disconnect button is checked only through the action of the last broadcast sent.
        assertEquals(Intents.ACTION_CLASH_REQUEST_STOP, shadowOf(app).broadcastIntents.last().action)
        deepLink.onBackPressed()
        assertEquals(BrowserActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(deepLink.isFinishing)
    }
}
