/*
 * Holds at most one loaded interstitial ad and a one-shot listener that hears how the load ended.
 * Set loadListener before calling loadInterstitial, because each outcome clears it right after
 * notifying.
 */
package app.core

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoader(@JvmField val id: String?) {
    @JvmField
    var interstitialAd: InterstitialAd? = null

    @JvmField
    var isLoading = false

    @JvmField
    var loadListener: AdLoadListener? = null


    fun loadInterstitial(context: Context, again: Boolean) {
        // Does nothing while an ad is held or a load is in flight, so repeat calls never stack
        // requests. interstitialAd must be set back to null before another load can start.
        if (interstitialAd == null && !isLoading) {
            isLoading = true
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(context, id, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    this@InterstitialLoader.isLoading = false
                    this@InterstitialLoader.interstitialAd = null
                    // With again=true, a failure retries once with again=false. The listener then
                    // hears only the second attempt's result.
                    if (again) {
                        loadInterstitial(context, false)
                    } else {
                        loadListener?.onLoad(false)
                        loadListener = null
                    }
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    this@InterstitialLoader.isLoading = false
                    this@InterstitialLoader.interstitialAd = ad
                    loadListener?.onLoad(true)
                    loadListener = null
                }
            })
        }
    }
}
