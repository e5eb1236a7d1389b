// Stands in for the native proxy engine (a library reached over JNI, which no
// registry serves). It reads the core's YAML configuration with snakeyaml and keeps what a loaded
// configuration decides: groups and their current choice, overrides, tunnel mode, providers. It
// opens no tunnel and contacts no proxy, so no traffic is counted and a health check or a provider
// update only checks the name. Overrides are kept in memory, the Persist one included.
package com.obrenex.soldemex.core.bridge

import com.obrenex.soldemex.core.Clash
import com.obrenex.soldemex.core.model.ConfigurationOverride
import com.obrenex.soldemex.core.model.LogMessage
import com.obrenex.soldemex.core.model.Provider
import com.obrenex.soldemex.core.model.Proxy
import com.obrenex.soldemex.core.model.ProxyGroup
import com.obrenex.soldemex.core.model.ProxySort
import com.obrenex.soldemex.core.model.TunnelState
import com.obrenex.soldemex.core.model.UiConfiguration
import org.yaml.snakeyaml.LoaderOptions
import org.yaml.snakeyaml.Yaml
import org.yaml.snakeyaml.constructor.SafeConstructor
import org.yaml.snakeyaml.error.YAMLException

object Bridge {
    private class Group(val type: Proxy.Type, val members: List<String>) {
        var now = members.firstOrNull() ?: ""
    }

    private class Config(
        val proxies: Map<String, Proxy.Type>,
        val groups: Map<String, Group>,
        val providers: MutableMap<String, Provider>,
        val mode: TunnelState.Mode?
    )

    private val builtins = mapOf("DIRECT" to Proxy.Type.Direct, "REJECT" to Proxy.Type.Reject)

    private val proxyTypes = mapOf(
        "direct" to Proxy.Type.Direct, "reject" to Proxy.Type.Reject,
        "ss" to Proxy.Type.Shadowsocks, "ssr" to Proxy.Type.ShadowsocksR, "snell" to Proxy.Type.Snell,
        "socks5" to Proxy.Type.Socks5, "http" to Proxy.Type.Http, "vmess" to Proxy.Type.Vmess,
        "vless" to Proxy.Type.Vless, "trojan" to Proxy.Type.Trojan, "hysteria" to Proxy.Type.Hysteria,
        "hysteria2" to Proxy.Type.Hysteria2, "tuic" to Proxy.Type.Tuic, "wireguard" to Proxy.Type.WireGuard,
        "relay" to Proxy.Type.Relay, "select" to Proxy.Type.Selector, "fallback" to Proxy.Type.Fallback,
        "url-test" to Proxy.Type.URLTest, "load-balance" to Proxy.Type.LoadBalance
    )

    private val lock = Any()
    private var config = build(emptyMap(), emptyList(), mutableMapOf(), null)
    private val overrides = Clash.OverrideSlot.entries.associateWith { ConfigurationOverride() }.toMutableMap()
    @Volatile
    private var logObserver: ((LogMessage) -> Unit)? = null

    fun validate(text: String) {
        parse(text)
    }

    fun load(text: String) {
        val loaded = parse(text)
        synchronized(lock) { config = loaded }
        log("Configuration loaded: ${loaded.proxies.size} proxies, ${loaded.groups.size - 1} groups, " +
                "${loaded.providers.size} providers")
    }

    fun queryTunnelState(): TunnelState = synchronized(lock) {
        TunnelState(overrides.getValue(Clash.OverrideSlot.Session).mode
            ?: overrides.getValue(Clash.OverrideSlot.Persist).mode
            ?: config.mode
            ?: TunnelState.Mode.Rule)
    }

    fun queryTrafficTotal(): Long = 0

    fun queryGroupNames(excludeNotSelectable: Boolean): List<String> = synchronized(lock) {
        config.groups.filterValues { !excludeNotSelectable || it.type == Proxy.Type.Selector }.keys.toList()
    }

    fun queryGroup(name: String, sort: ProxySort): ProxyGroup = synchronized(lock) {
        val group = config.groups[name] ?: fail("Unknown proxy group: $name")
        // Every member gets delay 0 here, where the engine reports measured delays, so
        // ProxySort.Delay, a stable sort on equal keys, keeps the file's member order.
        val proxies = group.members.map { Proxy(it, typeOf(it), 0) }
        val sorted = when (sort) {
            ProxySort.Default -> proxies
            ProxySort.Title -> proxies.sortedBy { it.name }
            ProxySort.Delay -> proxies.sortedBy { it.delay }
        }
        ProxyGroup(group.type, sorted, group.now)
    }

    fun patchSelector(group: String, name: String): Boolean {
        synchronized(lock) {
            val selector = config.groups[group]
            if (selector == null || selector.type != Proxy.Type.Selector || name !in selector.members) return false
            selector.now = name
        }
        log("[$group] selected $name")
        return true
    }

    fun healthCheck(group: String) {
        synchronized(lock) { config.groups[group] ?: fail("Unknown proxy group: $group") }
    }

    fun updateProvider(type: Provider.Type, name: String) = synchronized(lock) {
        val provider = config.providers[name]?.takeIf { it.type == type } ?: fail("Unknown provider: $name")
        config.providers[name] = provider.copy(updatedAt = System.currentTimeMillis())
    }

    fun queryOverride(slot: Clash.OverrideSlot): ConfigurationOverride = synchronized(lock) {
        overrides.getValue(slot).copy()
    }

    fun patchOverride(slot: Clash.OverrideSlot, configuration: ConfigurationOverride) = synchronized(lock) {
        overrides[slot] = configuration.copy()
    }

    fun clearOverride(slot: Clash.OverrideSlot) = synchronized(lock) {
        overrides[slot] = ConfigurationOverride()
    }

    fun queryConfiguration(): UiConfiguration = synchronized(lock) { UiConfiguration(config.mode) }

    fun queryProviders(): List<Provider> = synchronized(lock) { config.providers.values.toList() }

    fun subscribeLogcat(observer: ((LogMessage) -> Unit)?) {
        logObserver = observer
    }

    private fun log(message: String) {
        logObserver?.invoke(LogMessage(LogMessage.Level.Info, message, System.currentTimeMillis()))
    }

    private fun typeOf(name: String): Proxy.Type =
        builtins[name] ?: config.proxies[name] ?: config.groups.getValue(name).type

    private fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    private fun parse(text: String): Config {
        val root = try {
            Yaml(SafeConstructor(LoaderOptions())).load<Any?>(text)
        } catch (e: YAMLException) {
            fail("Invalid configuration: ${e.message}")
        }
        if (root !is Map<*, *>) fail("Invalid configuration: not a YAML mapping")

        val proxies = LinkedHashMap<String, Proxy.Type>()
        for (entry in list(root, "proxies")) {
            proxies[string(entry, "name", "proxies")] = proxyTypes[string(entry, "type", "proxies")] ?: Proxy.Type.Unknown
        }

        val groups = list(root, "proxy-groups").map { entry ->
            val name = string(entry, "name", "proxy-groups")
            val members = (entry as Map<*, *>)["proxies"] ?: emptyList<Any>()
            if (members !is List<*>) fail("Invalid configuration: proxies of group $name is not a list")
            Triple(name, proxyTypes[string(entry, "type", "proxy-groups")] ?: Proxy.Type.Unknown,
                members.map { it.toString() })
        }
        val known = builtins.keys + proxies.keys + groups.map { it.first }
        for ((name, _, members) in groups) {
            members.firstOrNull { it !in known }?.let { fail("Invalid configuration: group $name has unknown member $it") }
        }

        val providers = LinkedHashMap<String, Provider>()
        val providerEntries = root["proxy-providers"] ?: emptyMap<Any, Any>()
        if (providerEntries !is Map<*, *>) fail("Invalid configuration: proxy-providers is not a mapping")
        for ((key, value) in providerEntries) {
            val name = key.toString()
            val vehicle = when (val type = string(value, "type", "proxy-providers")) {
                "http" -> Provider.VehicleType.HTTP
                "file" -> Provider.VehicleType.File
                else -> fail("Invalid configuration: provider $name has unknown type $type")
            }
            providers[name] = Provider(name, Provider.Type.Proxy, vehicle, System.currentTimeMillis())
        }

        val mode = root["mode"]?.toString()?.let { value ->
            TunnelState.Mode.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
                ?: fail("Invalid configuration: unknown mode $value")
        }

        return build(proxies, groups, providers, mode)
    }

    // GLOBAL comes first and holds DIRECT, REJECT, every proxy and every group of the file.
    private fun build(
        proxies: Map<String, Proxy.Type>,
        groups: List<Triple<String, Proxy.Type, List<String>>>,
        providers: MutableMap<String, Provider>,
        mode: TunnelState.Mode?
    ): Config {
        val all = LinkedHashMap<String, Group>()
        all["GLOBAL"] = Group(Proxy.Type.Selector, builtins.keys.toList() + proxies.keys + groups.map { it.first })
        for ((name, type, members) in groups) all[name] = Group(type, members)
        return Config(proxies, all, providers, mode)
    }

    private fun list(root: Map<*, *>, key: String): List<*> {
        val value = root[key] ?: return emptyList<Any>()
        return value as? List<*> ?: fail("Invalid configuration: $key is not a list")
    }

    private fun string(entry: Any?, key: String, section: String): String {
        if (entry !is Map<*, *>) fail("Invalid configuration: an entry of $section is not a mapping")
        return entry[key]?.toString() ?: fail("Invalid configuration: an entry of $section has no $key")
    }
}
