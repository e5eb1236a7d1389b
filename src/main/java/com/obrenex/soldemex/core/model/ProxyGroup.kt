package com.obrenex.soldemex.core.model

import android.os.Parcel
import android.os.Parcelable
import com.obrenex.soldemex.core.util.Parcelizer.ParcelDecoder
import com.obrenex.soldemex.core.util.Parcelizer.ParcelEncoder
import kotlinx.serialization.builtins.ListSerializer

/**
 * A group as the core reports it: its type, its members in the requested order and the member
 * now in use.
 */
class ProxyGroup(val type: Proxy.Type, val proxies: List<Proxy>, val now: String) : Parcelable {
    // Read in the order writeToParcel writes.
    constructor(parcel: Parcel) : this(
        Proxy.Type.entries[parcel.readInt()],
        ListSerializer(Proxy.serializer()).deserialize(ParcelDecoder(parcel)),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type.ordinal)
        ListSerializer(Proxy.serializer()).serialize(ParcelEncoder(parcel), proxies)
        parcel.writeString(now)
    }

    override fun describeContents(): Int = 0
}
