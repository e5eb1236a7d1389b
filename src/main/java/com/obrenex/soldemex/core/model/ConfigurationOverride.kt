/*
 * Crosses Binder calls as a Parcelable. writeToParcel encodes every field through the generated
 * serializer and Parcelizer, and CREATOR decodes them in the same order, so both sides must share
 * this class.
 */
package com.obrenex.soldemex.core.model

import android.os.Parcel
import android.os.Parcelable
import com.obrenex.soldemex.core.util.Parcelizer.ParcelDecoder
import com.obrenex.soldemex.core.util.Parcelizer.ParcelEncoder
import kotlinx.serialization.Serializable

/**
 * Settings laid over the loaded configuration. A null field leaves the configuration's value.
 */
@Serializable
data class ConfigurationOverride(var mode: TunnelState.Mode? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable mode is written behind an int flag: null gives 0, while Rule gives 1 and
        // then its ordinal 2.
        serializer().serialize(ParcelEncoder(parcel), this)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigurationOverride> {
            override fun createFromParcel(parcel: Parcel): ConfigurationOverride =
                serializer().deserialize(ParcelDecoder(parcel))

            override fun newArray(size: Int): Array<ConfigurationOverride?> = arrayOfNulls(size)
        }
    }
}
