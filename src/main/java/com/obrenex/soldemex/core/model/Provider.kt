package com.obrenex.soldemex.core.model

import kotlinx.serialization.Serializable

/**
 * A provider named in the configuration. Type travels as its ordinal. UpdatedAt is the time of
 * its last load or update, in milliseconds.
 */
@Serializable
data class Provider(val name: String, val type: Type, val vehicleType: VehicleType, val updatedAt: Long) {
    enum class Type {
        Proxy, Rule
    }

    enum class VehicleType {
        HTTP, File
    }
}
