package app.browser

import app.core.AdConfig
import app.core.AdManager
import com.chad.library.adapter.base.listener.OnItemClickListener

class TabInterstitialItemClickListener(private val activity: BrowserActivity) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        // Check if the interstitial ad is ready
        if (AdManager.isInterstitialReady(activity, AdConfig.interstitialConnect)) {
            // Retrieve the interstitial ad
            val interstitial = AdManager.getInterstitial(activity, AdConfig.interstitialConnect)

            // Set full screen content callback
            interstitial?.fullScreenContentCallback = OpenSiteAfterAdListener(activity, position)

            // Show the ad
            interstitial?.show(activity)
        } else {
            // Show loading dialog while waiting for the ad to load
            activity.mmLoading?.show()

            // Add the ad load listener
            AdManager.addInterstitialAdLoadListener(
                activity,
                AdConfig.interstitialConnect,
                OpenSiteAdLoadListener(activity, position)
            )
        }
    }
}
