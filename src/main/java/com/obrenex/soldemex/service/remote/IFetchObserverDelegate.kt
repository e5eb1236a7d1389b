/*
 * Receives FetchStatus updates from another process as a Binder that answers transaction code 1
 * and forwards each decoded status to the wrapped IFetchObserver, which supplies updateStatus
 * through delegation.
 */
package com.obrenex.soldemex.service.remote

import android.os.Binder
import android.os.Parcel
import android.os.RemoteException
import com.obrenex.soldemex.core.model.FetchStatus
import com.obrenex.soldemex.core.util.Parcelizer.ParcelDecoder

internal class IFetchObserverDelegate(delegate: IFetchObserver) : Binder(), IFetchObserver by delegate {
    override fun getInterfaceDescriptor(): String = "com.obrenex.soldemex.service.remote.IFetchObserver"

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            1 -> {
                // A one-way call has no reply Parcel, and returning false reports it as unhandled.
                if (reply == null) return false

                data.enforceInterface("com.obrenex.soldemex.service.remote.IFetchObserver")

                val status = FetchStatus.serializer().deserialize(ParcelDecoder(data))

                updateStatus(status)

                reply.writeNoException()

                return true
            }
        }
        // Any other code falls through to Binder's default handling.
        return super.onTransact(code, data, reply, flags)
    }

    companion object
}
