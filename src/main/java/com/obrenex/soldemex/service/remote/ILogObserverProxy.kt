/*
 * Forwards each log message to a remote ILogObserver as transaction code 1 and writes the message
 * with writeToParcel, so the receiving delegate can read it back with LogMessage.CREATOR.
 */
package com.obrenex.soldemex.service.remote

import android.os.IBinder
import android.os.Parcel
import com.obrenex.soldemex.core.model.LogMessage

internal class ILogObserverProxy(val remote: IBinder) : ILogObserver {
    override fun newItem(message: LogMessage) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.ILogObserver")
            message.writeToParcel(data, 0)
            remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
