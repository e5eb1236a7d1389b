/*
 * Lets kotlinx.serialization store a UUID as its standard string form and parse it back.
 */
package com.obrenex.soldemex.service.util

import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class UUIDSerializer : KSerializer<UUID> {
    /**
     * Declared as a primitive string, so formats such as JSON write a plain quoted string.
     */
    override val descriptor = PrimitiveSerialDescriptor("UUID", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: UUID) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): UUID {
        // Malformed text makes UUID.fromString throw IllegalArgumentException.
        return UUID.fromString(decoder.decodeString())
    }
}
