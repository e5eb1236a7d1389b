/*
 * Reacts to each submitted address-bar string. It shows the web view and banner, hides the list
 * and the keyboard, loads the input, records history, hides the native and VPN views, and
 * refreshes the address field.
 */
package app.browser

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer

class UrlSubmitObserver(private val activity: BrowserActivity) : Observer<String> {
    override fun onChanged(s: String) {
        activity.mWebView?.visibility = View.VISIBLE
        activity.webViewVisibility = true
        activity.bannerAdView?.visibility = View.VISIBLE
        activity.reloadBanner()
        activity.mRecyclerView?.visibility = View.GONE
        activity.mUrlText?.text = activity.mWebView?.url
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val windowToken = activity.mUrlText?.windowToken
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        when {
            s.contains("http", false) -> activity.mWebView?.loadUrl(s)
            s.contains(".", false) -> activity.mWebView?.loadUrl("https://$s")
            else -> activity.mWebView?.loadUrl("https://www.google.com/search?q=" + Uri.encode(s))
        }
        activity.history(activity.check)
        activity.nativeContainer?.visibility = View.GONE
        activity.openVPN?.visibility = View.GONE
        activity.mUrlText?.text = activity.mWebView?.url
    }
}
