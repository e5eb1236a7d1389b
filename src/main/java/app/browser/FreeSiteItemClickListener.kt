package app.browser

import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener

class FreeSiteItemClickListener(private val activity: BrowserActivity) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        val act = activity
        // position indexes mSitesList. A null list leaves Url null.
        val site = act.mSitesList?.get(position)
        act.Url = site?.url
        
        act.mRecyclerView?.visibility = View.GONE
        act.mWebView?.visibility = View.VISIBLE
        act.webViewVisibility = true
        act.bannerAdView?.visibility = View.VISIBLE
        act.reloadBanner()
        // Same setup as a picked URL: settings and clients are applied before loadUrl.
        act.mWebView?.settings?.loadsImagesAutomatically = true
        act.mWebView?.settings?.javaScriptEnabled = true
        act.mWebView?.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        act.mWebView?.webViewClient = DecoratorOnShowTabWebViewClient(act)
        act.mWebView?.webChromeClient = DecoratorOnShowTabProgressClient(act)
        act.mWebView?.loadUrl(act.Url)
        act.mUrlText?.text = act.mWebView?.url
        act.history(act.check)
        act.nativeContainer?.visibility = View.GONE
        act.openVPN?.visibility = View.GONE
    }
}
