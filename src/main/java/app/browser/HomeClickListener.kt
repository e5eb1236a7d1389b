/*
 * Returns the browser to its home grid. A new SitesAdapter on a four-column grid is filled from
 * mSitesList, the web view is blanked and its history cleared, and the home widgets replace the
 * page and banner.
 */
package app.browser

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

class HomeClickListener(private val browser: BrowserActivity) : View.OnClickListener  {
    override fun onClick(v: View?) {
        browser.apply {
            mRecyclerView?.layoutManager = GridLayoutManager(applicationContext, 4)
            adapter = SitesAdapter()
            mRecyclerView?.adapter = adapter

            adapter.list= mSitesList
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
            // The item listener is attached to the adapter created on this click, since each click
            // replaces the previous adapter.
            adapter.setOnItemClickListener(FreeSiteItemClickListener(this))

        }
    }
}
