package com.obrenex.soldemex.core.model

/**
 * Order of a group's members: as configured, by name, or by delay. Sent as its ordinal.
 */
enum class ProxySort {
    Default, Title, Delay
}
