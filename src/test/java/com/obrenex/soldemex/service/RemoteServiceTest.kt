/*
 * Drives the app-side withClash and withProfile calls through Remote into a RemoteService that
 * Robolectric creates and binds in-process. It also serves profile sources over a loopback HTTP
 * server. setUp registers the service binder with the shadow application and starts the server.
 * tearDown stops the server, drops Remote's cached binder and clears the session override, so no
 * test sees another's state. Each test runs its remote calls inside host, so the main looper keeps
 * delivering binds and broadcasts while the calls block.
 */
package com.obrenex.soldemex.service

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.DeadObjectException
import android.os.Parcel
import app.browser.patchRandomProxy
import app.browser.setGlobalMode
import app.core.withClash
import app.core.withProfile
import com.obrenex.soldemex.common.Global
import com.obrenex.soldemex.common.constants.Intents
import com.obrenex.soldemex.core.Clash
import com.obrenex.soldemex.core.model.FetchStatus
import com.obrenex.soldemex.core.model.ProxyGroup
import com.obrenex.soldemex.core.model.ProxySort
import com.obrenex.soldemex.core.model.TunnelState
import com.obrenex.soldemex.remote.Remote
import com.obrenex.soldemex.service.data.ImportedDao
import com.obrenex.soldemex.service.data.PendingDao
import com.obrenex.soldemex.service.model.Profile
import com.obrenex.soldemex.service.remote.IClashManagerProxy
import com.obrenex.soldemex.service.remote.IProfileManagerProxy
import com.obrenex.soldemex.service.remote.IRemoteService
import com.obrenex.soldemex.service.util.sendBroadcastSelf
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's calls (withClash, withProfile) reach RemoteService through Remote and the Binder
 * proxies and delegates, as in the main process.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the OS pick a free loopback port; url reads it back from server.address after
     * the bind.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /**
     * Writes SAMPLE to the cache directory and loads it into the core, giving GLOBAL, Auto and the
     * two lemon proxies.
     */
    private fun loadSample() = Clash.loadConfig(File(app.cacheDir, "sample.yaml").apply { writeText(SAMPLE) })

    @Before
    fun setUp() {
        // Set before the service is created, so code that reads the global application finds the
        // test one.
        Global.application_ = app
        // The host's part of bindService: RemoteService, created as Android would, hands out its binder.
        val binder = Robolectric.buildService(RemoteService::class.java).create().get().onBind(null)
        // From here on, a bindService for this component in Robolectric hands back this binder,
        // and Remote binds to it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RemoteService::class.java), binder)
        // One path serves the valid sample; the other serves YAML cut off after an open bracket,
        // so parsing it fails.
        for ((path, body) in mapOf("/lemon.yaml" to SAMPLE, "/bad.yaml" to "proxies: [")) {
            server.createContext(path) { exchange ->
                exchange.sendResponseHeaders(200, body.length.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Forgets the bound service so that the next test binds afresh.
        Remote.service.remote.value = null
        // Clears the Session override slot so that anything a test changed there does not carry
        // into the next test.
        Clash.clearOverride(Clash.OverrideSlot.Session)
    }

    @Test
    fun clashCallsReachTheCore() {
        loadSample()
        host {
            withClash {
                val global = queryProxyGroup("GLOBAL", ProxySort.Default)
                // As SAMPLE notes: the built-in DIRECT and REJECT first, then the proxies, then
                // the group Auto.
                assertEquals(listOf("DIRECT", "REJECT", "lemon-a", "lemon-b", "Auto"), global.proxies.map { it.name })

                val lines = mutableListOf<String>()
                setLogObserver { lines += it.message }
                assertTrue(patchSelector("GLOBAL", "lemon-a"))
                assertFalse(patchSelector("GLOBAL", "nowhere"))
                setLogObserver(null)
                assertEquals("lemon-a", queryProxyGroup("GLOBAL", ProxySort.Default).now)
                // single() requires exactly one log line across both patch calls, so the failed
                // patch to "nowhere" must log nothing.
                assertTrue(lines.single().contains("lemon-a"))

                assertEquals(TunnelState.Mode.Rule, queryTunnelState().mode)
                setGlobalMode(this)
                assertEquals(TunnelState.Mode.Global, queryTunnelState().mode)
                // The group is narrowed to lemon-b alone, so whatever patchRandomProxy picks from
                // it can only be lemon-b.
                patchRandomProxy(this, ProxyGroup(global.type, global.proxies.filter { it.name == "lemon-b" }, global.now))
                assertEquals("lemon-b", queryProxyGroup("GLOBAL", ProxySort.Default).now)

                // A failure in the core reaches the caller, also through the suspending calls.
                healthCheck("Auto")
                // The exception type survives the Binder hop: an unknown group comes back as
                // IllegalArgumentException.
                assertTrue(runCatching { healthCheck("nowhere") }.exceptionOrNull() is IllegalArgumentException)
            }
        }
    }

    @Test
    fun profileCreatedPatchedCommittedAndActivated() {
        val statuses = mutableListOf<FetchStatus.Action>()
        // A new profile is stored as pending until it is committed.
        val uuid = host { withProfile { create(Profile.Type.Url, "lemon", "") } }
        host {
            assertTrue(PendingDao().exists(uuid))
            assertFalse(ImportedDao().exists(uuid))
            withProfile {
                patch(uuid, "lemon", url("/lemon.yaml"), 0)
                commit(uuid) { statuses += it.action }
                val imported = queryByUUID(uuid)!!
                assertTrue(imported.imported)
                assertEquals(url("/lemon.yaml"), imported.source)
                // A committed profile does not become active until setActive is called.
                assertNull(queryActive())
                setActive(imported)
                assertEquals(uuid, queryActive()!!.uuid)
            }
            // The commit moves the profile out of the pending table and into the imported one.
            assertFalse(PendingDao().exists(uuid))
            assertTrue(ImportedDao().exists(uuid))
        }
        assertEquals(listOf(FetchStatus.Action.FetchConfiguration, FetchStatus.Action.Verifying), statuses)
        // The committed file holds exactly the body that the server returned.
        assertEquals(SAMPLE, ProfileManager.fileOf(app, uuid).readText())
        // single() also requires the change broadcast to have been sent exactly once.
        val changed = shadowOf(app).broadcastIntents.single { it.action == Intents.ACTION_PROFILE_CHANGED }
        assertEquals(uuid.toString(), changed.getStringExtra("uuid"))
    }

    @Test
    fun failedCommitsReachTheCallerAndLeaveTheProfilePending() {
        // Binds a socket only to learn a free port, then closes it, so a connection to that port
        // is refused.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        // Two failures: a source that downloads but fails to parse, and one that cannot be reached
        // at all.
        for (source in listOf(url("/bad.yaml"), "http://127.0.0.1:$closedPort/lemon.yaml")) {
            host {
                withProfile {
                    val uuid = create(Profile.Type.Url, "lemon", source)
                    assertTrue(runCatching { commit(uuid, null) }.isFailure)
                    assertFalse(queryByUUID(uuid)!!.imported)
                    // A failed commit keeps the profile unimported and writes no configuration
                    // file.
                    assertFalse(ProfileManager.fileOf(app, uuid).exists())
                }
            }
        }
    }

    @Test
    fun deadOrRecreatedServiceIsBoundAgain() {
        // Any transaction on this binder throws DeadObjectException, as a call into a dead remote
        // process would.
        val dead = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean =
                throw DeadObjectException()
        }
        val stale = object : IRemoteService {
            override fun profile() = IProfileManagerProxy(dead)
            override fun clash() = IClashManagerProxy(dead)
        }
        // Plants the dead proxies as the cached service, so the next call hits them first.
        Remote.service.remote.value = stale
        loadSample()
        // The call still succeeds, so Remote has to notice the dead object, bind again and retry.
        assertEquals(TunnelState.Mode.Rule, host { withClash { queryTunnelState().mode } })
        assertNotSame(stale, Remote.service.remote.value)
        assertNotNull(Remote.service.remote.value)

        // Remote has to drop its cached binder on this broadcast; waitUntil idles the main looper
        // so the receiver gets to run.
        app.sendBroadcastSelf(Intent(Intents.ACTION_SERVICE_RECREATED))
        waitUntil { Remote.service.remote.value == null }
    }
}
