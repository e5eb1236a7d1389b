package com.obrenex.soldemex.core.model

import kotlinx.serialization.Serializable

/**
 * How the core routes traffic: every connection directly, every connection through GLOBAL's
 * choice, or by the configuration's rules.
 */
@Serializable
data class TunnelState(val mode: Mode) {
    enum class Mode {
        Direct, Global, Rule
    }
}
