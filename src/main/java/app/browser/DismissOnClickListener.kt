/*
 * Closes the given popup window whenever the view it is attached to is clicked.
 */
package app.browser

import android.view.View
import android.widget.PopupWindow

class DismissOnClickListener(private val window: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View?) {
        window.dismiss()
    }
}
