package com.obrenex.soldemex.core.model

import kotlinx.serialization.Serializable

/**
 * What the loaded configuration file itself sets, before any override; null where it sets nothing.
 */
@Serializable
data class UiConfiguration(val mode: TunnelState.Mode? = null)
