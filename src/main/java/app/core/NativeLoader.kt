/*
 * Keeps at most one loaded native ad in nativeAd and reports each finished load to loadListener.
 * Success arrives through the forNativeAd callback and failure through the AdListener, and both
 * reset isLoading before notifying.
 */
package app.core

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class NativeLoader(@JvmField val id: String?) {
    @JvmField
    var nativeAd: NativeAd? = null

    @JvmField
    var isLoading = false

    @JvmField
    var loadListener: AdLoadListener? = null


    fun loadNative(context: Context, again: Boolean) {
        // Guards against overlapping loads: nothing happens while an ad is held or a request is
        // pending. nativeAd must therefore be nulled before another load can begin.
        if (nativeAd == null && !isLoading) {
            isLoading = true
            val adRequest = AdRequest.Builder().build()
            AdLoader.Builder(context, id).forNativeAd {
                this@NativeLoader.isLoading = false
                this@NativeLoader.nativeAd = it
                loadListener?.onLoad(true)
                // The listener is cleared after it is called, so each load needs it assigned
                // again.
                loadListener = null
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    this@NativeLoader.isLoading = false
                    this@NativeLoader.nativeAd = null
                    // A failed first attempt retries once with again=false, giving at most two
                    // requests; the listener hears only the final outcome.
                    if (again) {
                        loadNative(context, false)
                    } else {
                        loadListener?.onLoad(false)
                        loadListener = null
                    }
                }
            }).build()
                .loadAd(adRequest)
        }
    }
}
