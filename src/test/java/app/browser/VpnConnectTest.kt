/*
 * Exercises the VPN button on BrowserActivity, with the remote service and ClashService both run
 * in-process by Robolectric. Setup writes a lemon profile file, saves it, marks it active, and
 * then starts the browser. A tap must start ClashService, which the test creates from the captured
 * intent. The connect test follows the button text from UNLOCKING to FREEDOM and expects a status
 * 1 screen, Global mode and a lemon proxy in GLOBAL. A second tap must make the service stop
 * itself and bring a status 0 screen. The permission test checks that the prepare intent is
 * launched before any service start.
 */
package app.browser

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.service.ClashService
import com.obrenex.soldemex.core.Clash
import com.obrenex.soldemex.core.model.ProxySort
import com.obrenex.soldemex.core.model.TunnelState
import com.obrenex.soldemex.remote.Remote
import com.obrenex.soldemex.service.ProfileManager
import com.obrenex.soldemex.service.RemoteService
import com.obrenex.soldemex.service.SAMPLE
import com.obrenex.soldemex.service.data.ImportedDao
import com.obrenex.soldemex.service.model.Profile
import com.obrenex.soldemex.service.waitUntil
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService

/** The VPN button of the browser, with the background services played by the host. */
@RunWith(RobolectricTestRunner::class)
class VpnConnectTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept so teardown can pause, stop and destroy the activity that setup started.
     */
    private lateinit var controller: ActivityController<BrowserActivity>
    private lateinit var browser: BrowserActivity

    @Before
    fun start() {
        val binder = Robolectric.buildService(RemoteService::class.java).create().get().onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RemoteService::class.java), binder)
        // The lemon profile the splash imports and makes active.
        val profile = Profile(UUID.randomUUID(), "lemon", Profile.Type.Url, "", 0, true)
        // Writes SAMPLE at the path ProfileManager.fileOf gives for this uuid, creating the
        // directory first.
        ProfileManager.fileOf(app, profile.uuid).apply { parentFile!!.mkdirs(); writeText(SAMPLE) }
        // runBlocking runs the save and the activation to completion before the browser is built.
        runBlocking {
            ImportedDao().save(profile)
            ProfileManager(app).setActive(profile)
        }
        controller = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        browser = controller.get()
        // Runs the main-thread work posted while the activity was set up.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        // Teardown destroys the activity and quits the background loopers; clearing the session
        // override keeps the mode set during one test from applying in the next, and the remote
        // handle is dropped for a fresh binding.
        controller.pause().stop().destroy()
        ShadowLooper.getAllLoopers().filter { it != Looper.getMainLooper() }.forEach { it.quit() }
        Clash.clearOverride(Clash.OverrideSlot.Session)
        Remote.service.remote.value = null
    }

    /** The next service started (not bound) with ClashService's component. */
    private fun nextClashService(): Intent {
        var next: Intent? = null
        waitUntil {
            // nextStartedService removes each intent it returns, so other service starts are
            // skipped and discarded while polling.
            next = shadowOf(app).nextStartedService
            next != null && next!!.component!!.className == ClashService::class.java.name
        }
        return next!!
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun connectThenDisconnect() {
        // The VPN permission was granted before.
        ShadowVpnService.setPrepareResult(null)
        browser.openVPN!!.performClick()
        // The label changes as soon as the button is tapped, before any service exists.
        assertEquals("UNLOCKING", browser.openVPN!!.text)
        val started = nextClashService()
        // Robolectric does not create services from startService, so the test builds ClashService
        // from the captured intent and delivers onStartCommand with flags 0 and start id 1.
        val service = Robolectric.buildService(ClashService::class.java, started).create().startCommand(0, 1)
        // The session the tap started stays open while a lemon proxy is picked (over a second).
        val picking = System.currentTimeMillis() + 300
        // Waits 300 ms of wall time; needToResult must still be true at that point.
        waitUntil { System.currentTimeMillis() > picking }
        assertTrue(browser.needToResult)

        val connected = nextStarted()
        assertEquals(StatusActivity::class.java.name, connected.component!!.className)
        assertEquals(1, connected.getIntExtra("status", -1))
        // needToResult turns false once the status result has been handled, and the label then
        // reads FREEDOM.
        waitUntil { !browser.needToResult }
        assertEquals("FREEDOM", browser.openVPN!!.text)
        assertEquals(TunnelState.Mode.Global, Clash.queryTunnelState().mode)
        assertTrue(Clash.queryGroup("GLOBAL", ProxySort.Default).now.startsWith("lemon"))

        browser.openVPN!!.performClick()
        // The second tap stops the running service; the shadow's isStoppedBySelf becomes true when
        // the service calls stopSelf.
        waitUntil { shadowOf(service.get()).isStoppedBySelf }
        // Android destroys a service that stopped itself.
        service.destroy()
        val disconnected = nextStarted()
        assertEquals(StatusActivity::class.java.name, disconnected.component!!.className)
        assertEquals(0, disconnected.getIntExtra("status", -1))
        // After the disconnect the label returns to its idle text.
        assertEquals("UNLOCK XXX", browser.openVPN!!.text)
    }

    @Test
    fun connectAsksForTheVpnPermissionFirst() {
        val permission = Intent("android.net.vpn.PERMISSION")
        // A non-null prepare result means permission is not yet granted, so the tap must launch
        // that intent for a result instead of starting the service.
        ShadowVpnService.setPrepareResult(permission)
        browser.openVPN!!.performClick()
        var asked: Intent? = null
        // The request is read from the browser's own shadow, because startActivityForResult goes
        // through the activity rather than the application.
        waitUntil { shadowOf(browser).nextStartedActivityForResult?.also { asked = it.intent } != null }
        assertEquals(permission.action, asked!!.action)

        ShadowVpnService.setPrepareResult(null)
        // The prepare result is set to null before the result arrives, so handling RESULT_OK goes
        // on to start ClashService.
        shadowOf(browser).receiveResult(asked, Activity.RESULT_OK, Intent())
        nextClashService()
    }
}
