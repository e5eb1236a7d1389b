/*
 * Dismisses the popup whenever a back-key event reaches the view, without checking whether it is a
 * press or a release.
 */
package app.browser

import android.view.KeyEvent
import android.view.View
import android.widget.PopupWindow

class DismissOnBackKeyListener(private val window: PopupWindow) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            window.dismiss()
        }
        // Returning false leaves the event unconsumed, so other handlers still receive the key.
        return false
    }
}
