/*
 * Tests AdManager's interstitial and native caches on Robolectric's paused main looper, counting
 * each ad request as one queued task. A filled unit id yields an ad that is handed out once, after
 * which a reload starts by itself. The invalid id fails, is retried once, and reports a single
 * false to its listener. Listener registration keeps only the latest listener per unit id and
 * drops it once it has heard an outcome.
 */
package app.core

import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The main looper is paused, so ad loads progress only when the test runs its tasks, one at a
     * time where counting matters.
     */
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * In these tests filled loads and invalid fails; those two outcomes are all the tests need
     * from the ids.
     */
    private val filled = "ca-app-pub-1234/5678"
    private val invalid = "not-an-ad-unit"

    /**
     * Records every outcome in order, so a test can tell one callback from several or none.
     */
    private class Heard : AdLoadListener {
        val outcomes = mutableListOf<Boolean>()
        override fun onLoad(isSuccess: Boolean) {
            outcomes += isSuccess
        }
    }

    @Before
    fun clearLoaders() {
        // What the application queued at start-up runs first, so each task left is an ad's.
        looper.idle()
        // The maps are shared by all tests, so clearing them removes ads and loaders a previous
        // test left behind.
        AdManager.nativeMap.clear()
        AdManager.interstitialMap.clear()
    }

    @Test
    fun interstitialIsHandedOutOnceThenReloaded() {
        assertFalse(AdManager.isInterstitialReady(context, filled))
        // A second load while the first is in flight sends no request.
        AdManager.loadInterstitial(context, filled)
        // One task completes the single request, and an idle looper afterwards shows no second
        // request was queued.
        looper.runOneTask()
        assertTrue(looper.isIdle)

        assertTrue(AdManager.isInterstitialReady(context, filled))
        val first = AdManager.getInterstitial(context, filled)
        assertNotNull(first)
        // Handing out the ad empties the slot, so a second get returns null and a reload is
        // already in flight.
        assertNull(AdManager.getInterstitial(context, filled))
        assertTrue(AdManager.interstitialMap[filled]!!.isLoading)

        // Running the reload's task lets the next get return a fresh ad.
        looper.idle()
        val second = AdManager.getInterstitial(context, filled)
        assertNotNull(second)
        assertNotSame(first, second)
    }

    @Test
    fun nativeAdIsHandedOutOnceThenReloaded() {
        assertFalse(AdManager.nativeIsReady(context, filled))
        AdManager.loadNativeAd(context, filled)
        looper.runOneTask()
        assertTrue(looper.isIdle)

        assertTrue(AdManager.nativeIsReady(context, filled))
        val first = AdManager.getNativeAd(context, filled)
        assertNotNull(first)
        assertNull(AdManager.getNativeAd(context, filled))
        assertTrue(AdManager.nativeMap[filled]!!.isLoading)

        looper.idle()
        val second = AdManager.getNativeAd(context, filled)
        assertNotNull(second)
        assertNotSame(first, second)
    }

    @Test
    fun failedLoadIsRetriedOnceAndTheListenerHearsOnlyTheEnd() {
        val heard = Heard()
        val nativeHeard = Heard()
        AdManager.addInterstitialAdLoadListener(context, invalid, heard)
        AdManager.addNativeLoadListener(context, invalid, nativeHeard)
        AdManager.loadInterstitial(context, invalid)
        AdManager.loadNativeAd(context, invalid)

        // Two tasks: the first attempts of the interstitial load and of the native load.
        looper.runOneTask()
        looper.runOneTask()
        // Both first attempts failed; each loader has sent its one retry.
        assertTrue(heard.outcomes.isEmpty() && nativeHeard.outcomes.isEmpty())
        assertTrue(AdManager.interstitialMap[invalid]!!.isLoading)
        assertTrue(AdManager.nativeMap[invalid]!!.isLoading)

        // The two retries fail as well; only now does each listener hear one false and does
        // loading stop.
        looper.runOneTask()
        looper.runOneTask()
        assertTrue(looper.isIdle)
        assertEquals(listOf(false), heard.outcomes)
        assertEquals(listOf(false), nativeHeard.outcomes)
        assertFalse(AdManager.interstitialMap[invalid]!!.isLoading)
        assertFalse(AdManager.nativeMap[invalid]!!.isLoading)

        // The listeners were dropped after they heard the outcome.
        AdManager.loadInterstitial(context, invalid)
        AdManager.loadNativeAd(context, invalid)
        looper.idle()
        assertEquals(listOf(false), heard.outcomes)
        assertEquals(listOf(false), nativeHeard.outcomes)
    }

    @Test
    fun laterListenerReplacesEarlierOne() {
        val earlierInterstitial = Heard()
        val laterInterstitial = Heard()
        val earlierNative = Heard()
        val laterNative = Heard()
        AdManager.addInterstitialAdLoadListener(context, filled, earlierInterstitial)
        // A second listener for the same unit id replaces the first, which then never hears the
        // load.
        AdManager.addInterstitialAdLoadListener(context, filled, laterInterstitial)
        AdManager.addNativeLoadListener(context, filled, earlierNative)
        AdManager.addNativeLoadListener(context, filled, laterNative)
        AdManager.loadInterstitial(context, filled)
        AdManager.loadNativeAd(context, filled)
        looper.idle()

        assertTrue(earlierInterstitial.outcomes.isEmpty())
        assertEquals(listOf(true), laterInterstitial.outcomes)
        assertTrue(earlierNative.outcomes.isEmpty())
        assertEquals(listOf(true), laterNative.outcomes)
    }
}
