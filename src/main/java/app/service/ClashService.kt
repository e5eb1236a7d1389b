package app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.util.Log
import com.obrenex.soldemex.R
import com.obrenex.soldemex.common.constants.Intents
import com.obrenex.soldemex.common.constants.Permissions
import com.obrenex.soldemex.core.Clash
import com.obrenex.soldemex.service.ProfileManager
import com.obrenex.soldemex.service.util.sendBroadcastSelf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The app's VPN service, started by startClashService. It loads the active profile into the core
 * and announces ACTION_CLASH_STARTED; it stops on ACTION_CLASH_REQUEST_STOP and announces
 * ACTION_CLASH_STOPPED; ACTION_PROFILE_CHANGED loads the active profile again. The packet tunnel
 * belongs to the device and the native core, which have a stand-in here: no TUN device is opened.
 */
class ClashService : VpnService() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intents.ACTION_CLASH_REQUEST_STOP -> stopSelf()
                Intents.ACTION_PROFILE_CHANGED -> scope.launch { load() }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter().apply {
            addAction(Intents.ACTION_CLASH_REQUEST_STOP)
            addAction(Intents.ACTION_PROFILE_CHANGED)
        }
        registerReceiver(receiver, filter, Permissions.RECEIVE_SELF_BROADCASTS, null, RECEIVER_NOT_EXPORTED)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForegroundService needs this within a few seconds.
        startForeground(NOTIFICATION_ID, notification())
        scope.launch {
            if (load()) sendBroadcastSelf(Intent(Intents.ACTION_CLASH_STARTED)) else stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        scope.cancel()
        sendBroadcastSelf(Intent(Intents.ACTION_CLASH_STOPPED))
        super.onDestroy()
    }

    /** Loads the active profile's file into the core; false when there is none or it is refused. */
    private suspend fun load(): Boolean {
        val active = ProfileManager(this).queryActive() ?: return false
        return try {
            Clash.loadConfig(ProfileManager.fileOf(this, active.uuid))
            true
        } catch (e: Exception) {
            Log.w("ClashService", "Load profile ${active.uuid}: $e")
            false
        }
    }

    private fun notification(): Notification {
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
        )
        return Notification.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_lock_lock)
            .setContentTitle(getString(R.string.app_name))
            .build()
    }

    companion object {
        private const val CHANNEL = "clash"
        private const val NOTIFICATION_ID = 1
    }
}
