/*
 * Handles the back button on the browser screen. It steps back through the web view's history or,
 * when that is not possible, returns the screen to its home state. Both home-state branches show
 * the site grid, native ad and connect button, and hide the web view and banner. They also clear
 * the cache, history and URL field and set webViewVisibility to false, so other code can tell the
 * page view is hidden.
 */
package app.browser

import android.view.View

class BackClickListener(private val browser: BrowserActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        browser.apply {
            // The web view's own history is used first, except on the blank home page. When it
            // cannot go back, the home grid, native ad and connect button are shown again.
            if (mWebView.canGoBack() && mWebView?.url != "about:blank") mWebView?.goBack()
            else{
                // This branch means history exists but the current page is the blank home page, so
                // the home view is restored without navigating anywhere.
                if (mWebView.canGoBack()) {
                    if (mWebView?.url=="about:blank"){
                        mWebView?.clearCache(true)
                        mWebView?.clearHistory()
                        mRecyclerView?.visibility = View.VISIBLE
                        nativeContainer?.visibility = View.VISIBLE
                        loadNative()
                        openVPN?.visibility = View.VISIBLE
                        mWebView?.visibility = View.GONE
                        webViewVisibility = false
                        bannerAdView?.visibility= View.GONE
                        mUrlText?.setText("")
                    } else {
                        mWebView?.goBack()
                    }

                }
                else {
                    // With no history, the blank page is loaded and passed to history(check)
                    // before the cache and history are cleared.
                    mWebView?.loadUrl("about:blank")
                    browser.history(check)
                    mRecyclerView?.visibility = View.VISIBLE
                    nativeContainer?.visibility = View.VISIBLE
                    browser.loadNative()
                    openVPN?.visibility = View.VISIBLE
                    mWebView?.visibility = View.GONE
                    webViewVisibility = false
                    bannerAdView?.visibility= View.GONE
                    mWebView?.clearCache(true)
                    mWebView?.clearHistory()
                    mUrlText?.setText("")

                }
            }
        }
    }

}
