/*
 * Lets the app call the service's profile manager across processes. Each method fills a data
 * parcel with the interface token and its arguments, sends the method's transaction code through
 * suspendTransact, and reads the reply. On every reply readException runs first, rethrowing any
 * failure the delegate wrote, and only then is the result read. Both parcels come from the pool
 * and are recycled in finally, so they are returned even when the call throws.
 */
package com.obrenex.soldemex.service.remote

import android.os.IBinder
import android.os.Parcel
import com.github.kr328.kaidl.suspendTransact
import com.obrenex.soldemex.service.model.Profile
import java.util.UUID

/**
 * Client side of IProfileManager over a Binder, in the form of IClashManagerProxy: interface
 * token, then the arguments in the order IProfileManagerDelegate reads them. A UUID travels as its
 * string; a nullable profile or observer follows an int flag, 1 when present.
 */
internal class IProfileManagerProxy(val remote: IBinder) : IProfileManager {
    override suspend fun create(type: Profile.Type, name: String, source: String): UUID {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IProfileManager")
            data.writeInt(type.ordinal)
            data.writeString(name)
            data.writeString(source)
            // Codes here must match the branches in IProfileManagerDelegate; create is code 1.
            remote.suspendTransact(1, data, reply)
            reply.readException()
            // The delegate sends the new uuid as a string, which is parsed back here.
            return UUID.fromString(reply.readString())
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun queryByUUID(uuid: UUID): Profile? {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IProfileManager")
            data.writeString(uuid.toString())
            remote.suspendTransact(2, data, reply)
            reply.readException()
            // A 0 flag means the service found no profile and wrote nothing more.
            return if (reply.readInt() != 0) Profile.CREATOR.createFromParcel(reply) else null
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun patch(uuid: UUID, name: String, source: String, interval: Long) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IProfileManager")
            data.writeString(uuid.toString())
            data.writeString(name)
            data.writeString(source)
            // The interval goes last, after the three strings, because the delegate reads it with
            // readLong in that position.
            data.writeLong(interval)
            remote.suspendTransact(3, data, reply)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun commit(uuid: UUID, callback: IFetchObserver?) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IProfileManager")
            data.writeString(uuid.toString())
            if (callback != null) {
                // The 1 tells the delegate that a binder follows. With 0 the delegate reads no
                // binder and commits with a null observer.
                data.writeInt(1)
                // Wrapped in IFetchObserverDelegate so the service can report through it.
                data.writeStrongBinder(callback as? IBinder ?: IFetchObserverDelegate(callback))
            } else {
                data.writeInt(0)
            }
            remote.suspendTransact(4, data, reply)
            // This returns only after the service has finished the whole commit, because the
            // delegate waits for commit to end before replying.
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun setActive(profile: Profile) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IProfileManager")
            // The profile is sent without a presence flag because the parameter is non-null. Code
            // 5 reads it directly with Profile.CREATOR.
            profile.writeToParcel(data, 0)
            remote.suspendTransact(5, data, reply)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override suspend fun queryActive(): Profile? {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.obrenex.soldemex.service.remote.IProfileManager")
            // Only the interface token is sent, since code 6 takes no arguments.
            remote.suspendTransact(6, data, reply)
            reply.readException()
            return if (reply.readInt() != 0) Profile.CREATOR.createFromParcel(reply) else null
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
