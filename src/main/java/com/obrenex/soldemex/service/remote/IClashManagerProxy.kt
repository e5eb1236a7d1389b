/*
 * Sends IClashManager calls across a Binder to the service process and turns the replies back into
 * model objects. Every method follows the same path: it obtains a data and a reply Parcel, writes
 * the interface token and the arguments, transacts with a fixed code, calls readException, decodes
 * the reply, and recycles both Parcels in finally. The integer code selects the method on the
 * receiving side, and the arguments must be written in the order the receiver reads them, so
 * neither may change on one side only. healthCheck and updateProvider go through suspendTransact
 * and suspend; every other method calls transact directly and blocks the calling thread until the
 * reply arrives.
 */
package com.obrenex.soldemex.service.remote

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import com.github.kr328.kaidl.suspendTransact
import com.obrenex.soldemex.core.Clash
import com.obrenex.soldemex.core.model.ConfigurationOverride
import com.obrenex.soldemex.core.model.Provider
import com.obrenex.soldemex.core.model.ProviderList
import com.obrenex.soldemex.core.model.ProxyGroup
import com.obrenex.soldemex.core.model.ProxySort
import com.obrenex.soldemex.core.model.TunnelState
import com.obrenex.soldemex.core.model.UiConfiguration
import com.obrenex.soldemex.core.util.Parcelizer.ParcelDecoder

internal class IClashManagerProxy(val remote: IBinder) : IClashManager {
    override suspend fun healthCheck(group: String) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            // The token is written first so that the receiver's enforceInterface can check that
            // the call is meant for IClashManager.
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IClashManager")
            data.writeString(group)
            // Suspends instead of blocking the caller while the service runs the health check;
            // code 8 must match the receiver's dispatch.
            remote.suspendTransact(8, data, reply)
            // Rethrows any exception the service wrote into the reply, so a failure on the service
            // side surfaces here and is not silently lost.
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun updateProvider(type: Provider.Type, name: String) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IClashManager")
            // Enums travel as their ordinal, so the service decodes them by position; reordering
            // Provider.Type on only one side changes which type is meant.
            data.writeInt(type.ordinal)
            data.writeString(name)
            remote.suspendTransact(9, data, reply)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    @Throws(RemoteException::class)
    override fun queryConfiguration(): UiConfiguration {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IClashManager")
            // Flags 0 makes this a two-way call that waits for the reply.
            remote.transact(5, data, reply, 0)
            reply.readException()
            // The result is decoded inside try, before finally runs, because a reply Parcel must
            // not be read after it has been recycled.
            return UiConfiguration.serializer().deserialize(ParcelDecoder(reply))
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun queryOverride(slot: Clash.OverrideSlot): ConfigurationOverride {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IClashManager")
            data.writeInt(slot.ordinal)
            remote.transact(10, data, reply, 0)
            reply.readException()
            // The override is read with its Parcelable CREATOR, so the service must write it with
            // the matching writeToParcel layout.
            return ConfigurationOverride.CREATOR.createFromParcel(reply)
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    @Throws(RemoteException::class)
    override fun queryProviders(): ProviderList {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IClashManager")
            remote.transact(6, data, reply, 0)
            reply.readException()
            // ProviderList reads its own fields from the reply, starting just after the exception
            // header.
            return ProviderList(reply)
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    @Throws(RemoteException::class)
    override fun queryProxyGroupNames(excludeNotSelectable: Boolean): MutableList<String> {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        val names: ArrayList<String?>
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IClashManager")
            // Booleans are sent as an int, so true becomes 1 and false becomes 0.
            data.writeInt(if (excludeNotSelectable) 1 else 0)
            remote.transact(3, data, reply, 0)
            reply.readException()
            // The reply holds a count followed by that many strings, so the count is read first
            // and sets how many readString calls follow; a count of 0 gives an empty list.
            val size = reply.readInt()
            names = ArrayList(size)
            for (i in 0 until size) {
                names.add(reply.readString())
            }
        } finally {
            data.recycle()
            reply.recycle()
        }
        @Suppress("UNCHECKED_CAST")
        return names as MutableList<String>
    }

    override fun queryProxyGroup(name: String, sort: ProxySort): ProxyGroup {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IClashManager")
            data.writeString(name)
            data.writeInt(sort.ordinal)
            remote.transact(4, data, reply, 0)
            reply.readException()
            return ProxyGroup(reply)
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    @Throws(RemoteException::class)
    override fun setLogObserver(observer: ILogObserver?) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IClashManager")
            // A presence flag comes before the binder so the receiver can tell a cleared observer
            // (0) from a set one (1).
            if (observer != null) {
                data.writeInt(1)
                // An observer that is already a binder is passed as is; any other observer is
                // wrapped in ILogObserverDelegate so the service can call back into this process
                // through transaction code 1.
                data.writeStrongBinder(observer as? IBinder ?: ILogObserverDelegate(observer))
            } else {
                data.writeInt(0)
            }
            remote.transact(13, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun patchSelector(group: String, name: String): Boolean {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IClashManager")
            data.writeString(group)
            data.writeString(name)
            remote.transact(7, data, reply, 0)
            reply.readException()
            // Any non-zero int reads as true, and only 0 reads as false.
            return reply.readInt() != 0
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    @Throws(RemoteException::class)
    override fun queryTunnelState(): TunnelState {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IClashManager")
            remote.transact(1, data, reply, 0)
            reply.readException()
            return TunnelState.serializer().deserialize(ParcelDecoder(reply))
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    @Throws(RemoteException::class)
    override fun queryTrafficTotal(): Long {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IClashManager")
            remote.transact(2, data, reply, 0)
            reply.readException()
            // The reply carries a single long after the exception header.
            return reply.readLong()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    @Throws(RemoteException::class)
    override fun clearOverride(slot: Clash.OverrideSlot) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IClashManager")
            data.writeInt(slot.ordinal)
            remote.transact(12, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun patchOverride(slot: Clash.OverrideSlot, configuration: ConfigurationOverride) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IClashManager")
            data.writeInt(slot.ordinal)
            // The slot is written before the configuration, which matches the order in which the
            // receiver reads them.
            configuration.writeToParcel(data, 0)
            remote.transact(11, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
