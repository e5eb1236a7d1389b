/*
 * One core log line as a Parcelable. Both writeToParcel and CREATOR go through the generated
 * serializer and Parcelizer, so the parcel holds the level ordinal, the message and then the time.
 */
package com.obrenex.soldemex.core.model

import android.os.Parcel
import android.os.Parcelable
import com.obrenex.soldemex.core.util.Parcelizer.ParcelDecoder
import com.obrenex.soldemex.core.util.Parcelizer.ParcelEncoder
import kotlinx.serialization.Serializable

/**
 * One line of the core's log; time in milliseconds.
 */
@Serializable
data class LogMessage(val level: Level, val message: String, val time: Long) : Parcelable {
    /**
     * Levels travel as ordinals, Debug 0 through Error 3, so reordering or inserting one changes
     * what a reader decodes.
     */
    enum class Level {
        Debug, Info, Warning, Error
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        serializer().serialize(ParcelEncoder(parcel), this)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogMessage> {
            override fun createFromParcel(parcel: Parcel): LogMessage = serializer().deserialize(ParcelDecoder(parcel))

            override fun newArray(size: Int): Array<LogMessage?> = arrayOfNulls(size)
        }
    }
}
