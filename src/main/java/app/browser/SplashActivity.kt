/*
 * Shows a splash screen with a timed progress bar while, in parallel, it resolves a remote config
 * file's download url, creates a url profile for it and commits that profile, and preloads
 * interstitial and native ads. The Rx timer drives the exit: on completion it shows the
 * interstitial when the stored flag is set and the ad is ready, and otherwise calls next()
 * directly. With an ad, next() runs from the ad's dismiss callback. The fields url, uuid and
 * original are set in the download-success callback before commit() reads them.
 */
package app.browser

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.core.AdConfig
import app.core.AdManager
import app.core.withProfile
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.storage.FirebaseStorage
import com.gyf.immersionbar.ImmersionBar
import com.obrenex.soldemex.R
import com.obrenex.soldemex.databinding.ActivitySplashBinding
import com.obrenex.soldemex.service.model.Profile
import com.obrenex.soldemex.service.remote.IFetchObserver
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** The flag SoldeMexApplication stores for non-organic installs, under which ads are shown. */
const val FIRSTUSER = "showAd"

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    /**
     * Assigned on the IO coroutine from create(). Being lateinit, it is readable only after that
     * step, which runs before commit() is called.
     */
    private lateinit var uuid: UUID
    private lateinit var original: Profile
    /**
     * Empty until the download url resolves, then patched into the profile by commit().
     */
    private var url: String = ""
    /**
     * Holds the timer subscription so onDestroy can cancel it.
     */
    private var disposable: Disposable? = null

    // Points the profile at the downloaded config url and fetches it; once fetched, the profile becomes active.
    private suspend fun commit(profile: Profile) {
        // Failures while patching or committing are caught here and reported with a toast. The
        // toast is posted to the main thread because this code runs on an IO coroutine.
        try {
            withProfile {
                val uuid = profile.uuid
                patch(uuid, profile.name, url, profile.interval)
                // Coroutines launched from the observer belong to this scope, so commit() waits
                // for them before returning.
                coroutineScope {
                    commit(uuid, IFetchObserver { status ->
                        launch {
                            // Re-reads the stored profile by the activity's uuid after the fetch;
                            // a null result leaves the active profile unchanged.
                            val fetched = withProfile {
                                queryByUUID(this@SplashActivity.uuid)
                            }
                            if (fetched != null) {
                                setActive(fetched)
                            }
                        }
                    })
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                Toast.makeText(this@SplashActivity, getString(R.string.no_internet), Toast.LENGTH_LONG)
                    .show()
            }
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this).navigationBarEnable(false).statusBarDarkFont(true).init()

        // decodeBool reads false for a missing key, so only installs with the flag set preload the
        // interstitial.
        if (MMKV.defaultMMKV().decodeBool(FIRSTUSER)) {
            if (!AdManager.isInterstitialReady(this, AdConfig.interstitialConnect))
                AdManager.loadInterstitial(this, AdConfig.interstitialConnect)
        }

        val storage = FirebaseStorage.getInstance(
            "gs://storage-bucket.example"
        )

        val path = "lemon.yaml"
        val resource = storage.reference.child(path)

        // Resolve the remote config's download url, then create a url profile for it and commit it.
        resource.downloadUrl
            .addOnSuccessListener {
                url = it.toString()
                CoroutineScope(Dispatchers.IO).launch {
                    // runBlocking makes create() finish before queryByUUID() reads uuid. The !!
                    // assumes the profile just created is found.
                    runBlocking { withProfile { uuid = create(Profile.Type.Url, "lemon", "") } }
                    runBlocking { original = withProfile { queryByUUID(uuid)!! } }
                    commit(original)
                }
            }
            .addOnFailureListener {
                // On failure nothing is created; the timer still leads to next().
                Log.e("haha", it.message.toString())
            }

        AdManager.loadNativeAd(this, AdConfig.nativeHome)

        // Advances the progress bar and leaves the splash screen when the range completes.
        Flowable.intervalRange(0, 41, 0, 200, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { binding.progressBar.progress = it.toInt() }
            .doOnComplete {
                if (MMKV.defaultMMKV().decodeBool(FIRSTUSER)) {
                    if (AdManager.isInterstitialReady(this, AdConfig.interstitialConnect)) {
                        val interstitial = AdManager.getInterstitial(this, AdConfig.interstitialConnect)
                        // With an ad shown, next() is deferred until the ad is dismissed, so the
                        // next screen opens after it.
                        interstitial?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    next()
                                }
                            }
                        interstitial?.show(this@SplashActivity)
                    } else {
                        next()
                    }
                } else {
                    next()
                }
            }
            .subscribe()
            .apply {
                disposable = this
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the timer, so doOnComplete cannot call next() after the activity is
        // destroyed.
        disposable?.dispose()
    }

    fun next() {
        // Both oldUser and the fallback open BrowserActivity, so only a set deepLink flag without
        // oldUser reaches DeepLinkActivity. Missing keys read false.
        if (MMKV.defaultMMKV().decodeBool("oldUser")) {
            startActivity(Intent(this, BrowserActivity::class.java))
        } else if (MMKV.defaultMMKV().decodeBool("deepLink")) {
            startActivity(Intent(this, DeepLinkActivity::class.java))
        } else {
            startActivity(Intent(this, BrowserActivity::class.java))
        }
        // Finishing removes the splash from the back stack.
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed so the countdown cannot be left early; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
