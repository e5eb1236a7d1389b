package app.browser

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer

class UrlSubmitObserver(private val activity: BrowserActivity) : Observer<String> {
    override fun onChanged(s: String) {
        val act = activity
        act.mWebView?.visibility = View.VISIBLE
        act.webViewVisibility = true
        act.bannerAdView?.visibility = View.VISIBLE
        act.reloadBanner()
        act.mRecyclerView?.visibility = View.GONE
        act.mUrlText?.text = act.mWebView?.url
        // The keyboard is hidden using the URL field's window token.
        val inputMethodManager = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val windowToken = act.mUrlText?.windowToken
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        when {
            s.contains("http", false) -> act.mWebView?.loadUrl(s)
            s.contains(".", false) -> act.mWebView?.loadUrl("https://$s")
            else -> act.mWebView?.loadUrl("https://www.google.com/search?q=" + Uri.encode(s))
        }
        act.history(act.check)
        act.nativeContainer?.visibility = View.GONE
        act.openVPN?.visibility = View.GONE
        act.mUrlText?.text = act.mWebView?.url
    }
}
