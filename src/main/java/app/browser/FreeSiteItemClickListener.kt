/*
 * Opens the site at the clicked position in the activity's list. It stores the site's address,
 * swaps the list for the web view, shows and reloads the banner, and enables images and
 * JavaScript. It then installs fresh web and chrome clients, loads the address, records history,
 * and hides the native and VPN views.
 */
package app.browser

import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener

class FreeSiteItemClickListener(private val activity: BrowserActivity) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        // A null list or entry leaves Url set to null.
        val site = activity.mSitesList?.get(position)
        activity.Url = site?.url
        
        activity.mRecyclerView?.visibility = View.GONE
        activity.mWebView?.visibility = View.VISIBLE
        activity.webViewVisibility = true
        activity.bannerAdView?.visibility = View.VISIBLE
        activity.reloadBanner()
        activity.mWebView?.settings?.loadsImagesAutomatically = true
        activity.mWebView?.settings?.javaScriptEnabled = true
        activity.mWebView?.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        // New client instances are created on every click, replacing any installed earlier.
        activity.mWebView?.webViewClient = DecoratorOnShowTabWebViewClient(activity)
        activity.mWebView?.webChromeClient = DecoratorOnShowTabProgressClient(activity)
        activity.mWebView?.loadUrl(activity.Url)
        activity.mUrlText?.text = activity.mWebView?.url
        activity.history(activity.check)
        activity.nativeContainer?.visibility = View.GONE
        activity.openVPN?.visibility = View.GONE
    }
}
