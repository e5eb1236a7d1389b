/*
 * Serves the service's proxy-core interface by forwarding each call directly to the Clash core
 * object and keeping no state of its own. Results come back as the core returns them, with two
 * exceptions: group names are copied into a mutable list, and providers are wrapped in a
 * ProviderList. RemoteService wraps an instance in IClashManagerDelegate, which decodes Binder
 * transactions and calls these methods.
 */
package com.obrenex.soldemex.service

import com.obrenex.soldemex.core.Clash
import com.obrenex.soldemex.core.model.ConfigurationOverride
import com.obrenex.soldemex.core.model.Provider
import com.obrenex.soldemex.core.model.ProviderList
import com.obrenex.soldemex.core.model.ProxyGroup
import com.obrenex.soldemex.core.model.ProxySort
import com.obrenex.soldemex.core.model.TunnelState
import com.obrenex.soldemex.core.model.UiConfiguration
import com.obrenex.soldemex.service.remote.IClashManager
import com.obrenex.soldemex.service.remote.ILogObserver

/**
 * The service's IClashManager: each call goes to the proxy core.
 */
class ClashManager : IClashManager {
    override fun queryTunnelState(): TunnelState = Clash.queryTunnelState()

    override fun queryTrafficTotal(): Long = Clash.queryTrafficTotal()

    /**
     * The core's names are copied into a MutableList because the interface's return type requires
     * one.
     */
    override fun queryProxyGroupNames(excludeNotSelectable: Boolean): MutableList<String> =
        Clash.queryGroupNames(excludeNotSelectable).toMutableList()

    override fun queryProxyGroup(name: String, sort: ProxySort): ProxyGroup = Clash.queryGroup(name, sort)

    override fun queryConfiguration(): UiConfiguration = Clash.queryConfiguration()

    override fun queryProviders(): ProviderList = ProviderList(Clash.queryProviders())

    override fun patchSelector(group: String, name: String): Boolean = Clash.patchSelector(group, name)

    override suspend fun healthCheck(group: String) = Clash.healthCheck(group)

    override suspend fun updateProvider(type: Provider.Type, name: String) = Clash.updateProvider(type, name)

    override fun queryOverride(slot: Clash.OverrideSlot): ConfigurationOverride = Clash.queryOverride(slot)

    override fun patchOverride(slot: Clash.OverrideSlot, configuration: ConfigurationOverride) =
        Clash.patchOverride(slot, configuration)

    override fun clearOverride(slot: Clash.OverrideSlot) = Clash.clearOverride(slot)

    /**
     * A null observer is passed on to the core as null. Otherwise the core gets a function that
     * hands each log message to the observer's newItem.
     */
    override fun setLogObserver(observer: ILogObserver?) =
        Clash.subscribeLogcat(observer?.let { { message -> it.newItem(message) } })
}
