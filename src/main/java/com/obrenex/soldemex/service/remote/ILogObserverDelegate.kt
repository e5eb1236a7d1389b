/*
 * Receives log messages from another process as a Binder that answers transaction code 1, rebuilds
 * each LogMessage with its CREATOR and hands it to the wrapped ILogObserver.
 * IClashManagerProxy.setLogObserver wraps plain observers in this class.
 */
package com.obrenex.soldemex.service.remote

import android.os.Binder
import android.os.Parcel
import android.os.RemoteException
import com.obrenex.soldemex.core.model.LogMessage

internal class ILogObserverDelegate(delegate: ILogObserver) : Binder(), ILogObserver by delegate {
    override fun getInterfaceDescriptor(): String = "com.obrenex.soldemex.service.remote.ILogObserver"

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            1 -> {
                if (reply == null) return false

                // Rejects any call whose token is not ILogObserver's.
                data.enforceInterface("com.obrenex.soldemex.service.remote.ILogObserver")

                val message = LogMessage.CREATOR.createFromParcel(data)

                newItem(message)

                reply.writeNoException()

                return true
            }
        }
        return super.onTransact(code, data, reply, flags)
    }

    companion object
}
