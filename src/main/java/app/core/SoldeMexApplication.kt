/*
 * Sets up process-wide services when the app starts. It stores the application in Global, gives
 * each process its own WebView data directory, and starts the MMKV, ad and Firebase SDKs. It then
 * reads the install referrer in the background to log it and to mark non-organic installs for ads.
 * The main process launches Remote, while any other process broadcasts ACTION_SERVICE_RECREATED.
 * Last, it fetches Remote Config and passes the result to WindowInsetsAndConfigListener, which
 * copies the URLs into JsonUtils.
 */
package app.core

import android.app.Activity
import android.app.ActivityThread
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.webkit.WebView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.obrenex.soldemex.R
import com.obrenex.soldemex.common.Global
import com.obrenex.soldemex.common.constants.Intents
import com.obrenex.soldemex.remote.Remote
import com.obrenex.soldemex.service.util.sendBroadcastSelf
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.cancel

class SoldeMexApplication : Application(),
    Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        Global.application_ = this
    }

    /**
     * Cancels Global through the imported kotlinx cancel extension, so Global acts as a coroutine
     * scope; this runs only if and when the runtime finalizes this object.
     */
    fun finalize() {
        Global.cancel()
    }

    override fun onCreate() {
        super.onCreate()
        // From API 28, WebView cannot share one data directory between processes, so each process
        // gets a suffix taken from its own name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            WebView.setDataDirectorySuffix(processName)
        }
        // MMKV must be initialized before the referrer callback below calls defaultMMKV.
        MMKV.initialize(this)
        // These unit ids are stored before the ad SDK starts, so later ad loads read them from
        // AdConfig.
        AdConfig.nativeHome = "ca-app-pub-0000000000000000/0000000001"
        AdConfig.interstitialConnect = "ca-app-pub-0000000000000000/0000000002"
        AdConfig.rewardedId = "ca-app-pub-0000000000000000/0000000003"
        MobileAds.initialize(this)
        FirebaseApp.initializeApp(this)
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        // The connection is asynchronous: onCreate continues at once, and the listener runs later
        // on the result.
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            // getInstallReferrer can throw RemoteException, which the catch below
                            // only prints.
                            val referrerUrl = referrerClient.getInstallReferrer().getInstallReferrer()
                            val firebaseAnalytics = FirebaseAnalytics.getInstance(this@SoldeMexApplication)
                            val eventValues = Bundle()
                            eventValues.putString("name", referrerUrl)
                            firebaseAnalytics.logEvent("referrerUrl", eventValues)
                            // Non-organic installs are flagged to show ads
                            if (!referrerUrl.contains("utm_medium=organic")) {
                                // The flag is only ever set to true here and is never cleared, so
                                // one non-organic referrer keeps it on.
                                val kv = MMKV.defaultMMKV()
                                kv.encode("showAd", true)
                            }
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }
                }
                // Runs for every response code, so the connection is closed even when the result
                // was not OK and nothing was logged.
                referrerClient.endConnection()
            }

            // A lost connection is ignored and never retried.
            override fun onInstallReferrerServiceDisconnected() {}
        })

		registerActivityLifecycleCallbacks(this)

        // The result is discarded. The call only opens the private "soldeMex" preferences file,
        // creating it if needed.
        getSharedPreferences("soldeMex", Context.MODE_PRIVATE)

        // Takes the process name from the API 28 method if it can, else from the hidden
        // ActivityThread call. If that throws anything, it returns packageName, so the caller then
        // treats the process as the main one.
        fun getProcessNameBySelf(): String? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return getProcessName()
            }

            try {
                return ActivityThread.currentProcessName()
            } catch (e: Throwable) {
                Log.w("ClashForAndroid", "Resolve process name: $e")
            }

            return packageName
        }

        val processName = getProcessNameBySelf()
        Log.d("ClashForAndroid", "Process $processName started")
        // The main process runs under the package name, so only it launches Remote; a process such
        // as "<package>:bg" takes the else branch.
        if (processName == packageName) {
            Remote.launch()
        } else {
            sendBroadcastSelf(Intent(Intents.ACTION_SERVICE_RECREATED))
        }

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A fetch is allowed at most once every 3600 seconds, one hour; earlier calls reuse the
        // cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // The XML defaults apply until fetched values are activated.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.config_defaults)
        // The listener receives the config object as its context, and onComplete casts it back to
        // FirebaseRemoteConfig.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(WindowInsetsAndConfigListener(firebaseRemoteConfig))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
    }
}
