package app.browser

import android.view.View

class GoForwardOnClickListener(private val activity: BrowserActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val act = activity
        // goForward runs only when history has a forward entry.
        if (act.mWebView!!.canGoForward()) {
            act.mWebView?.goForward()
        }
    }
}
