/*
 * On click, dismisses the popup window and then finishes the browser activity.
 */
package app.browser

import android.view.View
import android.widget.PopupWindow

class DismissAndFinishOnClickListener(private val window: PopupWindow, private val activity: BrowserActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        window.dismiss()
        activity.finish()
    }
}
