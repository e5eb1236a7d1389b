/*
 * Stops the page the activity's web view is loading. A null web view makes the click do nothing.
 */
package app.browser

import android.view.View

class StopLoadingOnClickListener(private val activity: BrowserActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.mWebView?.stopLoading()
    }
}
