/*
 * Keeps a lazily made binding to RemoteService. The first get() binds, and concurrent callers
 * await one shared deferred. Setting value to null unbinds. launch must run after
 * Global.application_ is set, and it clears value whenever the service announces it was recreated.
 */
package com.obrenex.soldemex.remote

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import com.obrenex.soldemex.common.Global
import com.obrenex.soldemex.common.constants.Intents
import com.obrenex.soldemex.common.constants.Permissions
import com.obrenex.soldemex.service.RemoteService
import com.obrenex.soldemex.service.remote.IRemoteService
import com.obrenex.soldemex.service.remote.IRemoteServiceProxy
import kotlinx.coroutines.CompletableDeferred

/**
 * The main process's side of the background services.
 */
object Remote {
    val service = Services()

    /**
     * Called once in the main process. When the background process starts again, its binder is
     * dropped so the next get() binds the new one.
     */
    fun launch() {
        Global.application_.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Takes the same lock the value setter uses; the setter's own synchronized is
                // reentrant.
                synchronized(service.remote) { service.remote.value = null }
            }
        }, IntentFilter(Intents.ACTION_SERVICE_RECREATED), Permissions.RECEIVE_SELF_BROADCASTS, null,
            Context.RECEIVER_NOT_EXPORTED)
    }

    class Services {
        val remote = Binding()
    }

    /**
     * A binding to RemoteService. `value` is the connected service or null; setting it to null
     * unbinds, and the next get() binds again.
     */
    class Binding {
        private var connection: ServiceConnection? = null
        /**
         * Shared by every get() made while a bind is in progress, and null otherwise.
         */
        private var waiting: CompletableDeferred<IRemoteService>? = null

        /**
         * Volatile, so reads made outside the lock see the latest connected service.
         */
        @Volatile
        var value: IRemoteService? = null
            set(value) {
                synchronized(this) {
                    field = value
                    if (value == null) {
                        connection?.let { Global.application_.unbindService(it) }
                        connection = null
                        // A get() still waiting binds the new service.
                        if (waiting != null) bind()
                    }
                }
            }

        /**
         * Returns at once when connected. Otherwise the first caller creates the deferred and
         * binds, and later callers await that same deferred.
         */
        suspend fun get(): IRemoteService {
            val deferred = synchronized(this) {
                // A non-local return out of the inline synchronized block, which releases the
                // lock.
                value?.let { return it }
                waiting ?: CompletableDeferred<IRemoteService>().also {
                    waiting = it
                    bind()
                }
            }
            // Awaited outside the lock, so the connection callback can take it to complete the
            // deferred.
            return deferred.await()
        }

        private fun bind() {
            val newConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                    val service = IRemoteServiceProxy(binder)
                    synchronized(this@Binding) {
                        // A callback from a connection that has since been replaced is ignored by
                        // this identity check.
                        if (connection !== this) return
                        // A non-null value leaves the binding in place; only null unbinds.
                        value = service
                        waiting?.complete(service)
                        waiting = null
                    }
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    synchronized(this@Binding) {
                        // Clearing value unbinds, and if a get() is still waiting, it binds again.
                        if (connection === this) value = null
                    }
                }
            }
            // Set before bindService, so the callbacks see themselves as the current connection.
            connection = newConnection
            val application = Global.application_
            application.bindService(Intent(application, RemoteService::class.java), newConnection, Context.BIND_AUTO_CREATE)
        }
    }
}
