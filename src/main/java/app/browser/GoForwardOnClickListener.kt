/*
 * Moves the web view one page forward in its history when a forward entry exists. Otherwise the
 * click does nothing.
 */
package app.browser

import android.view.View

class GoForwardOnClickListener(private val activity: BrowserActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.mWebView!!.canGoForward()) {
            activity.mWebView?.goForward()
        }
    }
}
