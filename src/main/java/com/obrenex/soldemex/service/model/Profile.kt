package com.obrenex.soldemex.service.model

import android.os.Parcel
import android.os.Parcelable
import com.obrenex.soldemex.core.util.Parcelizer.ParcelDecoder
import com.obrenex.soldemex.core.util.Parcelizer.ParcelEncoder
import com.obrenex.soldemex.service.util.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * A profile as the service stores it: pending while it is created and patched, imported once its
 * file is fetched and accepted by the core. Crosses the Binder through the Parcel codec.
 */
@Serializable
data class Profile(
    @Serializable(with = UUIDSerializer::class)
    val uuid: UUID,
    val name: String,
    val type: Type,
    val source: String,
    val interval: Long,
    val imported: Boolean,
) : Parcelable {
    enum class Type { Url }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        serializer().serialize(ParcelEncoder(parcel), this)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile =
                serializer().deserialize(ParcelDecoder(parcel))

            override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
        }
    }
}
