package com.obrenex.soldemex.service.remote

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException

/**
 * Service side of IRemoteServiceProxy: code 1 answers the profile manager's binder, code 2 the
 * clash manager's. A manager that is not a Binder yet is wrapped in its delegate.
 */
internal class IRemoteServiceDelegate(delegate: IRemoteService) : Binder(), IRemoteService by delegate {
    override fun getInterfaceDescriptor(): String = "com.obrenex.soldemex.service.remote.IRemoteService"

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            1, 2 -> {
                if (reply == null) return false

                data.enforceInterface("com.obrenex.soldemex.service.remote.IRemoteService")

                val binder = if (code == 1) {
                    profile().let { it as? IBinder ?: IProfileManagerDelegate(it) }
                } else {
                    clash().let { it as? IBinder ?: IClashManagerDelegate(it) }
                }

                reply.writeNoException()
                reply.writeStrongBinder(binder)

                return true
            }
        }
        return super.onTransact(code, data, reply, flags)
    }

    companion object
}
