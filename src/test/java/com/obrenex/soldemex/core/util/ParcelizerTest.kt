/*
 * Round-trips the core models through Android Parcels to check that each writer and its reader
 * agree on the exact bytes. Every case goes through reply, which frames the payload like a Binder
 * reply and checks that the reader stops exactly where the writer stopped. Some models are written
 * and read with the kotlinx serializer through ParcelEncoder and ParcelDecoder. Others use their
 * Parcelable writeToParcel with CREATOR or a Parcel constructor. FetchStatus mixes the two, so
 * those two formats must match.
 */
package com.obrenex.soldemex.core.util

import android.os.Parcel
import com.obrenex.soldemex.core.model.ConfigurationOverride
import com.obrenex.soldemex.core.model.FetchStatus
import com.obrenex.soldemex.core.model.LogMessage
import com.obrenex.soldemex.core.model.Provider
import com.obrenex.soldemex.core.model.ProviderList
import com.obrenex.soldemex.core.model.Proxy
import com.obrenex.soldemex.core.model.ProxyGroup
import com.obrenex.soldemex.core.model.TunnelState
import com.obrenex.soldemex.core.model.UiConfiguration
import com.obrenex.soldemex.core.util.Parcelizer.ParcelDecoder
import com.obrenex.soldemex.core.util.Parcelizer.ParcelEncoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelizerTest {
    // Written and read as a Binder reply: after the no-exception header, and followed by an int
    // that must come out next, so each read takes exactly what was written.
    private fun <T> reply(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            parcel.writeNoException()
            write(parcel)
            parcel.writeInt(42)
            // Rewinds to the start so that reading begins at the no-exception header; without it,
            // every read would start past the written data.
            parcel.setDataPosition(0)
            parcel.readException()
            return read(parcel).also { assertEquals(42, parcel.readInt()) }
        } finally {
            // Returns the Parcel to the pool even when an assertion inside read fails.
            parcel.recycle()
        }
    }

    @Test
    fun serializedModelsRoundTripThroughParcelDecoder() {
        val state = TunnelState(TunnelState.Mode.Global)
        // Runs a single-field model through the serializer with ParcelEncoder and ParcelDecoder.
        assertEquals(state, reply({ TunnelState.serializer().serialize(ParcelEncoder(it), state) }) {
            TunnelState.serializer().deserialize(ParcelDecoder(it))
        })
        // Covers the default-constructed configuration as well as one with a mode set, so both the
        // default and explicit cases of its fields are checked.
        for (configuration in listOf(UiConfiguration(), UiConfiguration(TunnelState.Mode.Direct))) {
            assertEquals(configuration, reply({ UiConfiguration.serializer().serialize(ParcelEncoder(it), configuration) }) {
                UiConfiguration.serializer().deserialize(ParcelDecoder(it))
            })
        }
        val status = FetchStatus(FetchStatus.Action.FetchConfiguration, listOf("http://localhost/a.yaml"), 3, 10)
        // Written by the Parcelable writeToParcel but read by the kotlinx serializer, which only
        // passes if the two formats agree field for field.
        assertEquals(status, reply({ status.writeToParcel(it, 0) }) { FetchStatus.serializer().deserialize(ParcelDecoder(it)) })
    }

    @Test
    fun parcelablesRoundTripThroughTheirReaders() {
        // The default override and one with a mode set both have to come back equal through
        // CREATOR.
        for (override in listOf(ConfigurationOverride(), ConfigurationOverride(TunnelState.Mode.Global))) {
            assertEquals(override, reply({ override.writeToParcel(it, 0) }) { ConfigurationOverride.CREATOR.createFromParcel(it) })
        }
        val message = LogMessage(LogMessage.Level.Warning, "[GLOBAL] selected lemon-1", 1234L)
        assertEquals(message, reply({ message.writeToParcel(it, 0) }) { LogMessage.CREATOR.createFromParcel(it) })

        val group = ProxyGroup(Proxy.Type.Selector, listOf(Proxy("DIRECT", Proxy.Type.Direct, 0), Proxy("lemon-1", Proxy.Type.Trojan, 85)), "lemon-1")
        val read = reply({ group.writeToParcel(it, 0) }) { ProxyGroup(it) }
        // Compares type, proxies and now one by one rather than the two groups as a whole.
        assertEquals(listOf(group.type, group.proxies, group.now), listOf(read.type, read.proxies, read.now))

        val providers = ProviderList(listOf(Provider("remote", Provider.Type.Proxy, Provider.VehicleType.HTTP, 99L)))
        // Compares the contents as lists instead of the two ProviderList objects.
        assertEquals(providers.toList(), reply({ providers.writeToParcel(it, 0) }) { ProviderList(it).toList() })
    }
}
