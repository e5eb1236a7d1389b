/*
 * Runs ClashService in-process. The test loads a direct-mode config, stores the lemon profile,
 * makes it active, and listens for the started and stopped broadcasts. After startClashService it
 * builds the service from the captured intent and waits for the started broadcast and for lemon-a
 * in GLOBAL. Rewriting the profile file and sending a profile-changed broadcast must reload it.
 * stopClashService must make the service stop itself, after which destruction announces the stop.
 */
package app.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.core.startClashService
import app.core.stopClashService
import com.obrenex.soldemex.common.Global
import com.obrenex.soldemex.common.constants.Intents
import com.obrenex.soldemex.common.constants.Permissions
import com.obrenex.soldemex.core.Clash
import com.obrenex.soldemex.core.model.ProxySort
import com.obrenex.soldemex.service.ProfileManager
import com.obrenex.soldemex.service.SAMPLE
import com.obrenex.soldemex.service.data.ImportedDao
import com.obrenex.soldemex.service.model.Profile
import com.obrenex.soldemex.service.util.sendProfileChanged
import com.obrenex.soldemex.service.waitUntil
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class ClashServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun globalNames() = Clash.queryGroup("GLOBAL", ProxySort.Default).proxies.map { it.name }

    @Test
    fun startsWithTheActiveProfileReloadsItAndStopsOnRequest() {
        Global.application_ = app
        // A config holding only mode: direct, so any lemon proxy seen later comes from the profile
        // the service loads.
        Clash.loadConfig(File(app.cacheDir, "empty.yaml").apply { writeText("mode: direct") })
        val profile = Profile(UUID.randomUUID(), "lemon", Profile.Type.Url, "", 0, true)
        val file = ProfileManager.fileOf(app, profile.uuid).apply { parentFile!!.mkdirs(); writeText(SAMPLE) }
        runBlocking {
            ImportedDao().save(profile)
            ProfileManager(app).setActive(profile)
        }
        val announced = mutableListOf<String>()
        val filter = IntentFilter(Intents.ACTION_CLASH_STARTED).apply { addAction(Intents.ACTION_CLASH_STOPPED) }
        // Registered with the self-broadcast permission and as not exported, so only senders
        // holding that permission reach this receiver.
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                announced += intent.action!!
            }
        }, filter, Permissions.RECEIVE_SELF_BROADCASTS, null, Context.RECEIVER_NOT_EXPORTED)

        // VPN permission is granted, so the service is started; the host creates it from that intent.
        ShadowVpnService.setPrepareResult(null)
        assertNull(app.startClashService())
        val intent = shadowOf(app).nextStartedService
        assertEquals(ClashService::class.java.name, intent.component!!.className)
        // startCommand(0, 1) delivers onStartCommand with flags 0 and start id 1, as Android would
        // after startService.
        val controller = Robolectric.buildService(ClashService::class.java, intent).create().startCommand(0, 1)
        // Waits for exactly the one started broadcast; any extra broadcast would keep the list
        // from matching.
        waitUntil { announced == listOf(Intents.ACTION_CLASH_STARTED) }
        assertTrue("lemon-a" in globalNames())

        // Only the file changes here; lemon-c shows up in GLOBAL once the service reloads after
        // the broadcast below.
        file.writeText(SAMPLE.replace("lemon-b", "lemon-c"))
        app.sendProfileChanged(profile.uuid)
        waitUntil { "lemon-c" in globalNames() }

        app.stopClashService()
        waitUntil { shadowOf(controller.get()).isStoppedBySelf }
        // Android destroys a service that stopped itself.
        controller.destroy()
        // The stopped broadcast is expected after destroy, following the single started one.
        waitUntil { announced == listOf(Intents.ACTION_CLASH_STARTED, Intents.ACTION_CLASH_STOPPED) }
    }
}
