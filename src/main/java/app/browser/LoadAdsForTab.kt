/*
 * Shows the connect interstitial ad and then opens the status screen with status 1, whether or not
 * the ad loads. If the ad is not ready, a listener is added before the load starts and reacts to
 * its result; if it is ready, it is shown at once. After the main-thread block returns, a home
 * native ad load is started on the IO dispatcher.
 */
package app.browser

import android.content.Intent
import app.core.AdConfig
import app.core.AdLoadListener
import app.core.AdManager
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BrowserActivity.loadAdsForTab() {
    val context = this

    // Ad display and activity starts run on the main thread.
    withContext(Dispatchers.Main) {
        if (!AdManager.isInterstitialReady(context, AdConfig.interstitialConnect)) {
            // The listener is registered before the loadInterstitial call below, so that call's
            // outcome reaches it.
            AdManager.addInterstitialAdLoadListener(context, AdConfig.interstitialConnect, object : AdLoadListener {
                override fun onLoad(isLoaded: Boolean) {
                    if (isLoaded) {
                        val interstitial = AdManager.getInterstitial(context, AdConfig.interstitialConnect)
                        // The callback is set before show, so dismissing the ad opens the status
                        // screen; if getInterstitial returns null, nothing is shown and this
                        // branch opens no screen.
                        interstitial?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                context.startActivity(Intent(context, StatusActivity::class.java).putExtra("status", 1))
                            }
                        }
                        interstitial?.show(context)
                    } else {
                        // A failed load still leads to the status screen.
                        context.startActivity(Intent(context, StatusActivity::class.java).putExtra("status", 1))
                    }
                }
            })
            AdManager.loadInterstitial(context, AdConfig.interstitialConnect)
        } else {
            val interstitial = AdManager.getInterstitial(context, AdConfig.interstitialConnect)
            interstitial?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    context.startActivity(Intent(context, StatusActivity::class.java).putExtra("status", 1))
                }
            }
            interstitial?.show(context)
        }
    }

    // This starts once the main-thread block returns, not when the ad is dismissed.
    withContext(Dispatchers.IO) {
        AdManager.loadNativeAd(context, AdConfig.nativeHome)
    }
}
