package com.obrenex.soldemex.core.model

import android.os.Parcel
import android.os.Parcelable
import com.obrenex.soldemex.core.util.Parcelizer.ParcelEncoder
import kotlinx.serialization.Serializable

/**
 * Progress of a profile fetch: the step, its arguments (such as the URL) and progress out of max.
 * Read back with FetchStatus.serializer() over a ParcelDecoder.
 */
@Serializable
data class FetchStatus(val action: Action, val args: List<String>, val progress: Int, val max: Int) : Parcelable {
    enum class Action {
        FetchConfiguration, Verifying
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        serializer().serialize(ParcelEncoder(parcel), this)
    }

    override fun describeContents(): Int = 0
}
