/*
 * A provider list that is itself Parcelable. List calls go to the wrapped list. The parcel holds
 * the list's size and then each provider's name, type ordinal, vehicle type ordinal and update
 * time, which the Parcel constructor reads back in that order.
 */
package com.obrenex.soldemex.core.model

import android.os.Parcel
import android.os.Parcelable
import com.obrenex.soldemex.core.util.Parcelizer.ParcelDecoder
import com.obrenex.soldemex.core.util.Parcelizer.ParcelEncoder
import kotlinx.serialization.builtins.ListSerializer

class ProviderList(providers: List<Provider>) : List<Provider> by providers, Parcelable {
    constructor(parcel: Parcel) : this(ListSerializer(Provider.serializer()).deserialize(ParcelDecoder(parcel)))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ListSerializer(Provider.serializer()).serialize(ParcelEncoder(parcel), this)
    }

    override fun describeContents(): Int = 0
}
