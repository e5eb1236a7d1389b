package com.obrenex.soldemex.core

import com.obrenex.soldemex.core.bridge.Bridge
import com.obrenex.soldemex.core.model.ConfigurationOverride
import com.obrenex.soldemex.core.model.LogMessage
import com.obrenex.soldemex.core.model.Provider
import com.obrenex.soldemex.core.model.ProxyGroup
import com.obrenex.soldemex.core.model.ProxySort
import com.obrenex.soldemex.core.model.TunnelState
import com.obrenex.soldemex.core.model.UiConfiguration
import java.io.File

/**
 * The proxy core as the service sees it. Every call goes to the engine; a refused file or an
 * unknown group or provider throws IllegalArgumentException with the reason.
 */
object Clash {
    /**
     * Persist holds the user's lasting settings, Session those of the current connection; a value
     * set in Session wins. Travels as its ordinal.
     */
    enum class OverrideSlot {
        Persist, Session
    }

    fun validateConfig(file: File) = Bridge.validate(file.readText())

    fun loadConfig(file: File) = Bridge.load(file.readText())

    fun queryTunnelState(): TunnelState = Bridge.queryTunnelState()

    fun queryTrafficTotal(): Long = Bridge.queryTrafficTotal()

    fun queryGroupNames(excludeNotSelectable: Boolean): List<String> = Bridge.queryGroupNames(excludeNotSelectable)

    fun queryGroup(name: String, sort: ProxySort): ProxyGroup = Bridge.queryGroup(name, sort)

    fun patchSelector(group: String, name: String): Boolean = Bridge.patchSelector(group, name)

    fun healthCheck(group: String) = Bridge.healthCheck(group)

    fun updateProvider(type: Provider.Type, name: String) = Bridge.updateProvider(type, name)

    fun queryOverride(slot: OverrideSlot): ConfigurationOverride = Bridge.queryOverride(slot)

    fun patchOverride(slot: OverrideSlot, configuration: ConfigurationOverride) =
        Bridge.patchOverride(slot, configuration)

    fun clearOverride(slot: OverrideSlot) = Bridge.clearOverride(slot)

    fun queryConfiguration(): UiConfiguration = Bridge.queryConfiguration()

    fun queryProviders(): List<Provider> = Bridge.queryProviders()

    fun subscribeLogcat(observer: ((LogMessage) -> Unit)?) = Bridge.subscribeLogcat(observer)
}
