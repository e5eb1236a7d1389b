/*
 * Declares the calls the service offers on the proxy core. ClashManager implements them, and
 * IClashManagerDelegate serves them across the Binder. Because transaction codes follow
 * declaration position, moving or inserting a member means renumbering the delegate's when
 * branches.
 */
package com.obrenex.soldemex.service.remote

import com.obrenex.soldemex.core.Clash
import com.obrenex.soldemex.core.model.ConfigurationOverride
import com.obrenex.soldemex.core.model.Provider
import com.obrenex.soldemex.core.model.ProviderList
import com.obrenex.soldemex.core.model.ProxyGroup
import com.obrenex.soldemex.core.model.ProxySort
import com.obrenex.soldemex.core.model.TunnelState
import com.obrenex.soldemex.core.model.UiConfiguration

/**
 * The proxy core as the service hands it out. Members are declared in the order of their
 * transaction codes, 1 to 13.
 */
interface IClashManager {
    fun queryTunnelState(): TunnelState

    fun queryTrafficTotal(): Long

    fun queryProxyGroupNames(excludeNotSelectable: Boolean): MutableList<String>

    fun queryProxyGroup(name: String, sort: ProxySort): ProxyGroup

    fun queryConfiguration(): UiConfiguration

    fun queryProviders(): ProviderList

    fun patchSelector(group: String, name: String): Boolean

    /**
     * This call suspends, and the delegate waits for it with runBlocking on the Binder thread.
     */
    suspend fun healthCheck(group: String)

    suspend fun updateProvider(type: Provider.Type, name: String)

    fun queryOverride(slot: Clash.OverrideSlot): ConfigurationOverride

    fun patchOverride(slot: Clash.OverrideSlot, configuration: ConfigurationOverride)

    fun clearOverride(slot: Clash.OverrideSlot)

    /**
     * Null is accepted here. The delegate passes null when the caller's flag int is 0.
     */
    fun setLogObserver(observer: ILogObserver?)
}
