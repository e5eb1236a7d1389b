/*
 * Tests the Clash core against a small inline config loaded before each test, with both override
 * slots cleared and log lines collected. GLOBAL is expected as a selector over DIRECT, REJECT,
 * every proxy and every group in file order, and only select groups accept patchSelector. The
 * session override must take precedence over the persist override, and the file's mode must return
 * once both are cleared. A malformed or dangling config is refused without replacing what is
 * loaded, and unknown group or provider names throw IllegalArgumentException.
 */
package com.obrenex.soldemex.core

import com.obrenex.soldemex.core.model.ConfigurationOverride
import com.obrenex.soldemex.core.model.LogMessage
import com.obrenex.soldemex.core.model.Provider
import com.obrenex.soldemex.core.model.Proxy
import com.obrenex.soldemex.core.model.ProxySort
import com.obrenex.soldemex.core.model.TunnelState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class ClashTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Collects log messages from the subscription: loading the sample adds one line and a
     * successful selection adds another.
     */
    private val lines = mutableListOf<LogMessage>()

    private fun file(text: String) = folder.newFile().apply { writeText(text) }

    private fun mode() = Clash.queryTunnelState().mode

    private fun global() = Clash.queryGroup("GLOBAL", ProxySort.Default)

    @Before
    fun loadSample() {
        // Both slots are cleared first so an override set elsewhere cannot change the mode checked
        // here.
        Clash.clearOverride(Clash.OverrideSlot.Persist)
        Clash.clearOverride(Clash.OverrideSlot.Session)
        Clash.subscribeLogcat { lines += it }
        Clash.loadConfig(file(SAMPLE))
    }

    @After
    fun unsubscribe() = Clash.subscribeLogcat(null)

    @Test
    fun loadedConfigurationPutsEveryProxyAndGroupInGlobal() {
        assertEquals(listOf("DIRECT", "REJECT", "lemon-1", "lemon-2", "Auto", "Pick"), global().proxies.map { it.name })
        assertEquals(Proxy.Type.Selector, global().type)
        // With true, the names returned are the two selectable groups, GLOBAL and Pick; Auto, a
        // url-test group, is left out.
        assertEquals(listOf("GLOBAL", "Pick"), Clash.queryGroupNames(true))
        assertEquals(1, lines.size)
    }

    @Test
    fun onlyAMemberOfASelectGroupCanBeSelected() {
        assertTrue(Clash.patchSelector("GLOBAL", "lemon-2"))
        assertFalse(Clash.patchSelector("GLOBAL", "lemon-3"))
        // Auto is url-test, so the call is refused and its choice stays lemon-1 even though
        // lemon-2 is a member.
        assertFalse(Clash.patchSelector("Auto", "lemon-2"))
        assertEquals("lemon-2", global().now)
        assertEquals("lemon-1", Clash.queryGroup("Auto", ProxySort.Default).now)
        assertEquals("[GLOBAL] selected lemon-2", lines.last().message)
        // Only the successful selection logs; the two refused calls add nothing, taking the count
        // from 1 to 2.
        assertEquals(2, lines.size)
    }

    @Test
    fun sessionOverrideWinsAndClearingRestoresTheFilesMode() {
        assertEquals(TunnelState.Mode.Rule, mode())
        // Persist sets Direct; the session copy read back next is then set to Global and patched.
        Clash.patchOverride(Clash.OverrideSlot.Persist, ConfigurationOverride(TunnelState.Mode.Direct))
        val session = Clash.queryOverride(Clash.OverrideSlot.Session)
        session.mode = TunnelState.Mode.Global
        Clash.patchOverride(Clash.OverrideSlot.Session, session)
        assertEquals(TunnelState.Mode.Global, mode())
        Clash.clearOverride(Clash.OverrideSlot.Session)
        // With the session cleared, the persist override's Direct applies again.
        assertEquals(TunnelState.Mode.Direct, mode())
        Clash.clearOverride(Clash.OverrideSlot.Persist)
        assertEquals(TunnelState.Mode.Rule, mode())
    }

    @Test
    fun malformedFileAndUnknownMemberAreRefusedAndTheLoadedStateStays() {
        assertThrows(IllegalArgumentException::class.java) { Clash.validateConfig(file("proxies: [")) }
        val refused = assertThrows(IllegalArgumentException::class.java) {
            // The group lists ghost, which is neither a proxy nor a group, and the error message
            // must name it.
            Clash.loadConfig(file("proxy-groups:\n  - {name: G, type: select, proxies: [ghost]}\n"))
        }
        assertTrue(refused.message!!.contains("ghost"))
        // Six GLOBAL entries show the sample config is still the loaded one after both refusals.
        assertEquals(6, global().proxies.size)
    }

    @Test
    fun unknownGroupOrProviderIsRefused() {
        // Known names succeed: Auto is a group and remote is the proxy provider the sample
        // declares.
        Clash.healthCheck("Auto")
        Clash.updateProvider(Provider.Type.Proxy, "remote")
        assertThrows(IllegalArgumentException::class.java) { Clash.healthCheck("ghost") }
        assertThrows(IllegalArgumentException::class.java) { Clash.queryGroup("ghost", ProxySort.Default) }
        assertThrows(IllegalArgumentException::class.java) { Clash.updateProvider(Provider.Type.Proxy, "ghost") }
    }

    companion object {
        private val SAMPLE = """
            mode: rule
            proxies:
              - {name: lemon-1, type: ss}
              - {name: lemon-2, type: vmess}
            proxy-groups:
              - {name: Auto, type: url-test, proxies: [lemon-1, lemon-2]}
              - {name: Pick, type: select, proxies: [Auto, lemon-2, DIRECT]}
            proxy-providers:
              remote: {type: file, path: ./remote.yaml}
        """.trimIndent()
    }
}
