/*
 * Handles a result carrying an address in its "url" extra. Only RESULT_OK with a non-null address
 * acts; any other outcome leaves the screen unchanged. The handler switches from the list to the
 * web view, shows and reloads the banner, and enables images and JavaScript. It then installs
 * fresh web and chrome clients, loads the address, records history, and hides the native and VPN
 * views.
 */
package app.browser

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class UrlResultCallback(private val activity: BrowserActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or missing extra both yield null here.
            val selectedUrl = result.data?.getStringExtra("url")
            if (selectedUrl != null) {
                activity.Url = selectedUrl
                activity.mRecyclerView?.visibility = View.GONE
                activity.mWebView?.visibility = View.VISIBLE
                activity.webViewVisibility = true
                activity.bannerAdView?.visibility = View.VISIBLE
                activity.reloadBanner()
                activity.mWebView?.settings?.loadsImagesAutomatically = true
                activity.mWebView?.settings?.javaScriptEnabled = true
                activity.mWebView?.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
                activity.mWebView?.webViewClient = DecoratorOnShowTabWebViewClient(activity)
                activity.mWebView?.webChromeClient = DecoratorOnShowTabProgressClient(activity)
                activity.mWebView?.loadUrl(activity.Url)
                activity.mUrlText?.text = activity.mWebView?.url
                activity.history(activity.check)
                activity.nativeContainer?.visibility = View.GONE
                activity.openVPN?.visibility = View.GONE
            }
        }
    }
}
