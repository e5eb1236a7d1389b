/*
 * Supplies a kotlinx.serialization encoder and decoder that share one Parcel cursor. A generated
 * serializer drives the encoder, which writes each primitive as it comes. The decoder reads back
 * in exactly the same sequence, giving each nested class its own element counter.
 */
package com.obrenex.soldemex.core.util

import android.os.Parcel
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * Writes @Serializable values into a Parcel and reads them back, field by field in declaration
 * order. Nothing names the fields, so both sides must use the same class: enums travel as their
 * ordinal, a collection as its size followed by its elements, a nullable value behind an int flag.
 */
object Parcelizer {
    class ParcelEncoder(private val parcel: Parcel) : AbstractEncoder() {
        override val serializersModule: SerializersModule = EmptySerializersModule()

        /**
         * Booleans, bytes, shorts and chars are all widened to one int each, and the decoder
         * narrows them again.
         */
        override fun encodeBoolean(value: Boolean) = parcel.writeInt(if (value) 1 else 0)
        override fun encodeByte(value: Byte) = parcel.writeInt(value.toInt())
        override fun encodeShort(value: Short) = parcel.writeInt(value.toInt())
        override fun encodeChar(value: Char) = parcel.writeInt(value.code)
        override fun encodeInt(value: Int) = parcel.writeInt(value)
        override fun encodeLong(value: Long) = parcel.writeLong(value)
        override fun encodeFloat(value: Float) = parcel.writeFloat(value)
        override fun encodeDouble(value: Double) = parcel.writeDouble(value)
        override fun encodeString(value: String) = parcel.writeString(value)
        /**
         * The index is the constant's declaration position, so reordering an enum breaks reading.
         */
        override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = parcel.writeInt(index)
        /**
         * For nullable values the generated code writes encodeNull or encodeNotNullMark first;
         * decodeNotNullMark reads this flag to decide whether a value follows.
         */
        override fun encodeNull() = parcel.writeInt(0)
        override fun encodeNotNullMark() = parcel.writeInt(1)

        /**
         * Only collections get a header. Classes are written as their bare fields, so a list of
         * two Proxy entries is 2, then name, type and delay for each entry.
         */
        override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
            parcel.writeInt(collectionSize)
            return this
        }
    }

    /**
     * The top-level decoder counts 0 elements; beginStructure creates a decoder per class with
     * that class's element count.
     */
    class ParcelDecoder(private val parcel: Parcel, private val elementsCount: Int = 0) : AbstractDecoder() {
        override val serializersModule: SerializersModule = EmptySerializersModule()

        private var elementIndex = 0

        override fun decodeBoolean() = parcel.readInt() != 0
        override fun decodeByte() = parcel.readInt().toByte()
        override fun decodeShort() = parcel.readInt().toShort()
        override fun decodeChar() = parcel.readInt().toChar()
        override fun decodeInt() = parcel.readInt()
        override fun decodeLong() = parcel.readLong()
        override fun decodeFloat() = parcel.readFloat()
        override fun decodeDouble() = parcel.readDouble()
        /**
         * Strings are never written as null, because nullable ones go behind the flag, so a null
         * read means the stream is out of step.
         */
        override fun decodeString() = parcel.readString()!!
        override fun decodeEnum(enumDescriptor: SerialDescriptor) = parcel.readInt()
        override fun decodeNotNullMark() = parcel.readInt() != 0

        // Every element was written, in order, so they are read the same way.
        override fun decodeSequentially() = true

        /**
         * Hands out indices 0 to elementsCount minus one in turn: for Proxy these are 0, 1 and 2,
         * then DECODE_DONE.
         */
        override fun decodeElementIndex(descriptor: SerialDescriptor): Int =
            if (elementIndex == elementsCount) CompositeDecoder.DECODE_DONE else elementIndex++

        override fun decodeCollectionSize(descriptor: SerialDescriptor) = parcel.readInt()

        /**
         * The new decoder reads from the same parcel, so its position carries on from the
         * parent's.
         */
        override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder =
            ParcelDecoder(parcel, descriptor.elementsCount)
    }
}
