/*
 * Keeps one native-ad loader and one interstitial loader per ad id, created lazily in two shared
 * maps, and puts listener, readiness, fetch and preload calls in front of them. Every method first
 * looks up the loader for the id, creating and storing it if absent. The fetch calls hand out the
 * loader's cached ad once, empty the slot and call the loader's load method again, while the
 * readiness checks call it only when nothing is cached.
 */
package app.core

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import java.util.HashMap

object AdManager {
    @JvmField
    val nativeMap: HashMap<String?, NativeLoader> = HashMap()
    @JvmField
    val interstitialMap: HashMap<String?, InterstitialLoader> = HashMap()


    /**
     * The loader holds a single listener, so a second call for the same id replaces the first, and
     * passing null clears it; a null context or null/empty id makes the call a no-op.
     */
    fun addNativeLoadListener(context: Context?, adid: String?, loadListener: AdLoadListener?) {
        if (context == null || (TextUtils.isEmpty(adid))) {
            return
        }
        var nativeLoader = nativeMap[adid]
        if (nativeLoader == null) {
            nativeLoader = NativeLoader(adid)
            nativeMap[adid] = nativeLoader
        }

        nativeLoader.loadListener = loadListener
    }

    fun addInterstitialAdLoadListener(context: Context?, adid: String?, loadListener: AdLoadListener?) {
        if (context == null || (TextUtils.isEmpty(adid))) {
            return
        }
        var interstitialLoader = interstitialMap[adid]
        if (interstitialLoader == null) {
            interstitialLoader = InterstitialLoader(adid)
            interstitialMap[adid] = interstitialLoader
        }
        interstitialLoader.loadListener = loadListener
    }


    /**
     * Hands out a cached ad at most once: with ad A cached, the call returns A, empties the slot
     * and calls loadNative, so an immediate second call returns null until that load fills the
     * slot again.
     */
    fun getNativeAd(context: Context?, adid: String?): NativeAd? {
        if (context == null || (TextUtils.isEmpty(adid))) {
            return null
        }
        var nativeLoader = nativeMap[adid]
        if (nativeLoader == null) {
            nativeLoader = NativeLoader(adid)
            nativeMap[adid] = nativeLoader
        }
        val nativeAd = nativeLoader.nativeAd
        if (nativeAd == null) {
            nativeLoader.loadNative(context, true)
        } else {
            nativeLoader.nativeAd = null
            nativeLoader.loadNative(context, true)
        }
        return nativeAd
    }

    /**
     * Has a side effect: when nothing is cached it calls loadNative, so polling readiness also
     * keeps requesting ads, while a cached ad is left in place for getNativeAd.
     */
    fun nativeIsReady(context: Context?, adid: String?): Boolean {
        if (context == null || (TextUtils.isEmpty(adid))) {
            return false
        }
        var nativeLoader = nativeMap[adid]
        if (nativeLoader == null) {
            nativeLoader = NativeLoader(adid)
            nativeMap[adid] = nativeLoader
        }
        val isReady = nativeLoader.nativeAd != null
        if (!isReady) {
            nativeLoader.loadNative(context, true)
        }
        return isReady
    }

    /**
     * Unlike the other methods it requires a non-null Context and has no empty-id check, so a null
     * or empty id still gets its own map entry.
     */
    fun loadNativeAd(context: Context, adid: String?) {
        var nativeLoader = nativeMap[adid]
        if (nativeLoader == null) {
            nativeLoader = NativeLoader(adid)
            nativeMap[adid] = nativeLoader
        }
        nativeLoader.loadNative(context, true)
    }


    /**
     * Same once-only hand-out as getNativeAd, applied to the interstitial slot.
     */
    fun getInterstitial(context: Context?, adid: String?): InterstitialAd? {
        if (context == null || (TextUtils.isEmpty(adid))) return null
        var interstitialLoader = interstitialMap[adid]
        if (interstitialLoader == null) {
            interstitialLoader = InterstitialLoader(adid)
            interstitialMap[adid] = interstitialLoader
        }
        val interstitialAd = interstitialLoader.interstitialAd
        if (interstitialAd == null) {
            interstitialLoader.loadInterstitial(context, true)
        } else {
            interstitialLoader.interstitialAd = null
            interstitialLoader.loadInterstitial(context, true)
        }
        return interstitialAd
    }

    fun loadInterstitial(context: Context, adid: String?) {
        var interstitialLoader = interstitialMap[adid]
        if (interstitialLoader == null) {
            interstitialLoader = InterstitialLoader(adid)
            interstitialMap[adid] = interstitialLoader
        }
        interstitialLoader.loadInterstitial(context,true)
    }


    /**
     * Mirrors nativeIsReady for interstitials: returns whether an ad is cached and calls
     * loadInterstitial when it is not.
     */
    fun isInterstitialReady(context: Context?, adid: String?): Boolean {
        if (context == null || (TextUtils.isEmpty(adid))) {
            return false
        }
        var interstitialLoader = interstitialMap[adid]
        if (interstitialLoader == null) {
            interstitialLoader = InterstitialLoader(adid)
            interstitialMap[adid] = interstitialLoader
        }
        val isReady = interstitialLoader.interstitialAd != null
        if (!isReady) {
            interstitialLoader.loadInterstitial(context, true)
        }
        return isReady
    }
}
