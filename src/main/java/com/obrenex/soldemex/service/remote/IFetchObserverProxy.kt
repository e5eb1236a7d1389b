/*
 * Sends one FetchStatus to a remote IFetchObserver by writing the interface token and the status
 * and then transacting code 1, which the receiving delegate dispatches to updateStatus.
 */
package com.obrenex.soldemex.service.remote

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import com.obrenex.soldemex.core.model.FetchStatus

internal class IFetchObserverProxy(val remote: IBinder) : IFetchObserver {
    @Throws(RemoteException::class)
    override fun updateStatus(status: FetchStatus) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IFetchObserver")
            status.writeToParcel(data, 0)
            remote.transact(1, data, reply, 0)
            // Rethrows any failure that the receiver reported.
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
