package com.obrenex.soldemex.service.remote

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException

/**
 * Client side of IRemoteService. Each manager arrives as a binder and is wrapped in its proxy, so
 * the app's calls cross the Binder too.
 */
internal class IRemoteServiceProxy(val remote: IBinder) : IRemoteService {
    @Throws(RemoteException::class)
    override fun profile(): IProfileManager = IProfileManagerProxy(binderOf(1))

    @Throws(RemoteException::class)
    override fun clash(): IClashManager = IClashManagerProxy(binderOf(2))

    private fun binderOf(code: Int): IBinder {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IRemoteService")
            remote.transact(code, data, reply, 0)
            reply.readException()
            return reply.readStrongBinder()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
