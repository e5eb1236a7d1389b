/*
 * Focuses the address field and asks the input method manager to show the soft keyboard for it.
 * Focus is requested first because the keyboard is shown for the focused view.
 */
package app.browser

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ShowKeyboardOnClickListener(private val activity: BrowserActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.mUrlText?.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(activity.mUrlText, 0)
    }
}
