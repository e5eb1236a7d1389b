package app.browser

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Handles the picked URL only when the result is RESULT_OK and carries a non-null "url" extra;
 * anything else leaves the screen as it was.
 */
class UrlResultCallback(private val activity: BrowserActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val act = activity
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedUrl = result.data?.getStringExtra("url")
            if (selectedUrl != null) {
                act.Url = selectedUrl
                act.mRecyclerView?.visibility = View.GONE
                act.mWebView?.visibility = View.VISIBLE
                act.webViewVisibility = true
                act.bannerAdView?.visibility = View.VISIBLE
                act.reloadBanner()
                // Settings and both clients are set before loadUrl, so this load already uses
                // them.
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
    }
}
