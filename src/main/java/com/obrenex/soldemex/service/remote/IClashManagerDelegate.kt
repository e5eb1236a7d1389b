/*
 * Decodes Binder transactions for the proxy core and answers them by calling the wrapped
 * IClashManager, to which every interface method is delegated. For each code it reads the
 * arguments from data, calls the method, then writes writeNoException followed by the result. Any
 * Exception thrown along the way becomes a failure reply, which the client's readException
 * rethrows. Enum arguments travel as ordinals and are looked up in entries, so an out-of-range
 * ordinal throws IndexOutOfBoundsException and returns as a failure.
 */
package com.obrenex.soldemex.service.remote

import android.os.Binder
import android.os.Parcel
import android.os.RemoteException
import com.obrenex.soldemex.core.Clash
import com.obrenex.soldemex.core.model.ConfigurationOverride
import com.obrenex.soldemex.core.model.Provider
import com.obrenex.soldemex.core.model.ProxySort
import com.obrenex.soldemex.core.model.TunnelState
import com.obrenex.soldemex.core.model.UiConfiguration
import com.obrenex.soldemex.core.util.Parcelizer.ParcelEncoder
import kotlinx.coroutines.runBlocking

/**
 * Service side of IClashManagerProxy. Each code reads the arguments and writes the result in the
 * order the proxy writes and reads them.
 */
internal class IClashManagerDelegate(delegate: IClashManager) : Binder(), IClashManager by delegate {
    override fun getInterfaceDescriptor(): String = "com.obrenex.soldemex.service.remote.IClashManager"

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Other codes go to Binder's default handling.
        if (code !in 1..13) return super.onTransact(code, data, reply, flags)
        // Without a reply parcel there is nowhere to write a result, so the call is refused with
        // false.
        if (reply == null) return false

        // This throws SecurityException when the caller's token names another interface. Since it
        // runs before the try, that exception propagates instead of becoming a failure reply.
        data.enforceInterface("com.obrenex.soldemex.service.remote.IClashManager")

        try {
            when (code) {
                1 -> queryTunnelState().let {
                    reply.writeNoException()
                    // The tunnel state is written with the Parcel codec rather than as a
                    // Parcelable, so the reader must decode it the same way.
                    TunnelState.serializer().serialize(ParcelEncoder(reply), it)
                }
                2 -> queryTrafficTotal().let {
                    reply.writeNoException()
                    reply.writeLong(it)
                }
                3 -> queryProxyGroupNames(data.readInt() != 0).let { names ->
                    reply.writeNoException()
                    // The count goes first so the reader knows how many strings follow. An empty
                    // list writes just 0.
                    reply.writeInt(names.size)
                    names.forEach(reply::writeString)
                }
                4 -> queryProxyGroup(data.readString()!!, ProxySort.entries[data.readInt()]).let {
                    reply.writeNoException()
                    it.writeToParcel(reply, 0)
                }
                5 -> queryConfiguration().let {
                    reply.writeNoException()
                    UiConfiguration.serializer().serialize(ParcelEncoder(reply), it)
                }
                6 -> queryProviders().let {
                    reply.writeNoException()
                    it.writeToParcel(reply, 0)
                }
                7 -> patchSelector(data.readString()!!, data.readString()!!).let {
                    reply.writeNoException()
                    // Booleans travel as ints, 1 for true and 0 for false.
                    reply.writeInt(if (it) 1 else 0)
                }
                8 -> {
                    val group = data.readString()!!
                    // This blocks the Binder thread until the health check completes.
                    runBlocking { healthCheck(group) }
                    reply.writeNoException()
                }
                9 -> {
                    val type = Provider.Type.entries[data.readInt()]
                    val name = data.readString()!!
                    runBlocking { updateProvider(type, name) }
                    reply.writeNoException()
                }
                10 -> queryOverride(Clash.OverrideSlot.entries[data.readInt()]).let {
                    reply.writeNoException()
                    it.writeToParcel(reply, 0)
                }
                11 -> {
                    val slot = Clash.OverrideSlot.entries[data.readInt()]
                    // The override is read after the slot, in the order the caller writes them.
                    patchOverride(slot, ConfigurationOverride.CREATOR.createFromParcel(data))
                    reply.writeNoException()
                }
                12 -> {
                    clearOverride(Clash.OverrideSlot.entries[data.readInt()])
                    reply.writeNoException()
                }
                13 -> {
                    // The int flag tells whether an observer binder follows.
                    val observer = if (data.readInt() != 0) ILogObserverProxy(data.readStrongBinder()) else null
                    setLogObserver(observer)
                    reply.writeNoException()
                }
            }
        } catch (e: Exception) {
            // writeFailure first empties the reply, so any result half written after
            // writeNoException is discarded before the exception goes in.
            reply.writeFailure(e)
        }
        // Returning true tells Binder the code was handled, whether the reply holds a result or a
        // failure.
        return true
    }

    companion object
}
