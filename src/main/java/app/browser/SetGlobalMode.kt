/*
 * Switches the session override to global tunnel mode. It reads the current session override,
 * changes only its mode and writes it back, so the other session settings are kept.
 */
package app.browser

import com.obrenex.soldemex.core.Clash
import com.obrenex.soldemex.core.model.TunnelState
import com.obrenex.soldemex.service.remote.IClashManager

suspend fun setGlobalMode(service: IClashManager){
    val configuration = service.queryOverride(Clash.OverrideSlot.Session)
    configuration.mode = TunnelState.Mode.Global
    service.patchOverride(Clash.OverrideSlot.Session, configuration)
}
