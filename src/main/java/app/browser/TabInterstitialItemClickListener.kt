package app.browser

import app.core.AdConfig
import app.core.AdManager
import com.chad.library.adapter.base.listener.OnItemClickListener

class TabInterstitialItemClickListener(private val activity: BrowserActivity) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        val act = activity
        // Check if the interstitial ad is ready
        if (AdManager.isInterstitialReady(act, AdConfig.interstitialConnect)) {
            // Retrieve the interstitial ad
            val interstitial = AdManager.getInterstitial(act, AdConfig.interstitialConnect)

            // Set full screen content callback
            interstitial?.fullScreenContentCallback = DecoratorOnShowTab3Listener(act, position)

            // Show the ad
            interstitial?.show(act)
        } else {
            // Show loading dialog while waiting for the ad to load
            act.mmLoading?.show()

            // Add the ad load listener
            AdManager.addInterstitialAdLoadListener(
                act,
                AdConfig.interstitialConnect,
                DecoratorOnShowTab3LoadListener(act, position)
            )
        }
    }
}
