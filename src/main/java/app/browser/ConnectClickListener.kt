/*
 * Handles the connect button. When already connected it disconnects; otherwise it starts the
 * service in the background. needToResult is set first so StatusObserver follows up on the status
 * change this click causes.
 */
package app.browser

import android.view.View
import app.core.AdConfig
import app.core.AdLoadListener
import app.core.AdManager
import app.core.stopClashService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectClickListener(private val browser: BrowserActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        browser.apply {
            needToResult = true
            if (isConnect) {
                mmLoading?.show()
                AdManager.loadNativeAd(this, AdConfig.nativeHome)
                // The service stops at once if the connect interstitial is ready. Otherwise it
                // stops when that interstitial finishes loading, whether or not the load
                // succeeded.
                if (AdManager.isInterstitialReady(this, AdConfig.interstitialConnect)){
                    this.stopClashService()
                } else {
                    AdManager.addInterstitialAdLoadListener(this, AdConfig.interstitialConnect, object : AdLoadListener{
                        override fun onLoad(success: Boolean) {
                            this@ConnectClickListener.browser.stopClashService()
                        }
                    })
                    AdManager.loadInterstitial(this, AdConfig.interstitialConnect)
                }
            }
            else {
                openVPN?.text = "UNLOCKING"
                // startService is launched on an IO coroutine, off the main thread.
                CoroutineScope(Dispatchers.IO).launch { this@apply.startService()  }
            }
        }
    }
}
