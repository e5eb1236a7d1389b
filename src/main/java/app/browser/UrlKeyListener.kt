/*
 * Loads what was typed in the URL field when Enter is pressed, after checking for an active
 * network. It swaps the home grid for the web view with a reloaded banner, hides the keyboard,
 * turns the text into a URL and records it via history(check). It also hides the native ad and
 * connect button. Enter key-downs are always consumed, even when an exception is caught and only
 * printed; every other key event returns false so it is passed on.
 */
package app.browser

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.Toast

class UrlKeyListener(private val browser: BrowserActivity) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // event is asserted non-null, so a null event throws here, outside the try.
        return if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            try {
                val connManager = browser.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connManager.activeNetworkInfo
                if (networkInfo == null) Toast.makeText(browser, "Check Connection", Toast.LENGTH_SHORT).show()
                else {
                    browser.apply {
                        mRecyclerView?.visibility = View.INVISIBLE
                        mWebView?.visibility = View.VISIBLE
                        webViewVisibility = true
                        bannerAdView?.visibility= View.VISIBLE
                        reloadBanner()
                        // The typed text is read before the field is overwritten on the next
                        // lines, so those setText calls do not change what gets loaded.
                        val url = mUrlText?.text.toString()
                        mRecyclerView?.visibility = View.GONE
                        mUrlText?.setText(mWebView?.url)
                        val imm = browser.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        imm!!.hideSoftInputFromWindow(mUrlText?.windowToken, 0)

                        if (URLUtil.isNetworkUrl(url)) mWebView?.loadUrl(url)
                        else if (url.contains(".")) mWebView?.loadUrl("https://$url")
                        else mWebView?.loadUrl("https://www.google.com/search?q=" + Uri.encode(url))

                        browser.history(check)


                        // The home widgets are hidden only after loading starts, while the page
                        // and banner were shown earlier in this block.
                        nativeContainer?.visibility = View.GONE
                        openVPN?.visibility = View.GONE
                        mUrlText?.setText(mWebView?.url)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        } else false
    }


}
