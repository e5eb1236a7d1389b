/*
 * Runs a block against the remote service's clash or profile manager on a chosen coroutine
 * context, IO by default, and retries when the binder has died. Both functions follow one pattern:
 * take the service from Remote.service.remote, get a manager from it, and run the block. On
 * DeadObjectException they clear the shared value while holding a lock on Remote.service.remote,
 * fetch the service again and loop.
 */
package app.core

import android.os.DeadObjectException
import android.util.Log
import com.obrenex.soldemex.remote.Remote
import com.obrenex.soldemex.service.remote.IClashManager
import com.obrenex.soldemex.service.remote.IProfileManager
import com.obrenex.soldemex.service.remote.IRemoteService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The block is crossinline because it is called inside the withContext lambda, which also keeps it
 * from making a non-local return.
 */
suspend inline fun <T> withClash(
        context: CoroutineContext = Dispatchers.IO,
        crossinline block: suspend IClashManager.() -> T
): T {
    var service = Remote.service.remote.get() as IRemoteService
    // There is no retry limit: each DeadObjectException starts another pass, and any other
    // exception goes straight to the caller.
    while (true) {
        // The manager is fetched again on every pass, so after a failure the block runs against
        // the newly fetched service.
        val manager = service.clash()
        try {
            return withContext(context) { manager.block() }
        } catch (e: DeadObjectException) {
            Log.w("ClashForAndroid", "BA services panic", null)
            // Drop the dead binder only if no one has replaced it yet, then reconnect
            synchronized(Remote.service.remote) {
                if (Remote.service.remote.value === service) {
                    Remote.service.remote.value = null
                }
            }
            service = Remote.service.remote.get() as IRemoteService
        }
    }
}

suspend inline fun <T> withProfile(
        context: CoroutineContext = Dispatchers.IO,
        crossinline block: suspend IProfileManager.() -> T
): T {
    var service = Remote.service.remote.get() as IRemoteService
    while (true) {
        val manager = service.profile()
        try {
            return withContext(context) { manager.block() }
        } catch (e: DeadObjectException) {
            Log.w("ClashForAndroid", "BA services panic", null)
            // Drop the dead binder only if no one has replaced it yet, then reconnect
            synchronized(Remote.service.remote) {
                if (Remote.service.remote.value === service) {
                    Remote.service.remote.value = null
                }
            }
            service = Remote.service.remote.get() as IRemoteService
        }
    }
}
