package com.obrenex.soldemex.core.model

import kotlinx.serialization.Serializable

/**
 * One entry of a proxy group: a proxy, a built-in (DIRECT, REJECT) or another group. Delay is the
 * last health-check result in milliseconds, 0 when none was measured.
 */
@Serializable
data class Proxy(val name: String, val type: Type, val delay: Int) {
    enum class Type {
        Direct, Reject,
        Shadowsocks, ShadowsocksR, Snell, Socks5, Http, Vmess, Vless, Trojan, Hysteria, Hysteria2,
        Tuic, WireGuard,
        Relay, Selector, Fallback, URLTest, LoadBalance,
        Unknown
    }
}
