/*
 * Decodes Binder transactions for the profile manager and answers them by calling the wrapped
 * IProfileManager. Every member suspends, so the whole dispatch runs inside a single runBlocking,
 * and the Binder thread waits for the call to finish before replying. UUIDs arrive as strings, and
 * any Exception thrown inside the try is written back as a failure reply.
 */
package com.obrenex.soldemex.service.remote

import android.os.Binder
import android.os.Parcel
import android.os.RemoteException
import com.obrenex.soldemex.service.model.Profile
import java.util.UUID
import kotlinx.coroutines.runBlocking

/**
 * Service side of IProfileManagerProxy, reading and writing in the proxy's order.
 */
internal class IProfileManagerDelegate(delegate: IProfileManager) : Binder(), IProfileManager by delegate {
    override fun getInterfaceDescriptor(): String = "com.obrenex.soldemex.service.remote.IProfileManager"

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code !in 1..6) return super.onTransact(code, data, reply, flags)
        if (reply == null) return false

        data.enforceInterface("com.obrenex.soldemex.service.remote.IProfileManager")

        try {
            // The manager's calls suspend; the Binder thread waits for each.
            runBlocking {
                when (code) {
                    1 -> {
                        val type = Profile.Type.entries[data.readInt()]
                        val uuid = create(type, data.readString()!!, data.readString()!!)
                        reply.writeNoException()
                        reply.writeString(uuid.toString())
                    }
                    // A null result is sent as flag 0 with nothing after it.
                    2 -> reply.writeProfile(queryByUUID(UUID.fromString(data.readString())))
                    3 -> {
                        patch(UUID.fromString(data.readString()), data.readString()!!, data.readString()!!, data.readLong())
                        reply.writeNoException()
                    }
                    4 -> {
                        val uuid = UUID.fromString(data.readString())
                        // A nonzero flag means the caller sent an observer binder. The commit then
                        // reports progress through the proxy wrapped around that binder.
                        val observer = if (data.readInt() != 0) IFetchObserverProxy(data.readStrongBinder()) else null
                        commit(uuid, observer)
                        reply.writeNoException()
                    }
                    5 -> {
                        setActive(Profile.CREATOR.createFromParcel(data))
                        reply.writeNoException()
                    }
                    6 -> reply.writeProfile(queryActive())
                }
            }
        } catch (e: Exception) {
            reply.writeFailure(e)
        }
        return true
    }

    /**
     * Writes the success header, then either 1 followed by the profile or 0 when there is none.
     * The proxy reads these values in the same order.
     */
    private fun Parcel.writeProfile(profile: Profile?) {
        writeNoException()
        if (profile != null) {
            writeInt(1)
            profile.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

    companion object
}
