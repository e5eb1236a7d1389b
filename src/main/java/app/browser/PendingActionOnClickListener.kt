/*
 * Each click toggles the tab switcher between shown and hidden.
 */
package app.browser

import android.view.View

class PendingActionOnClickListener(private val activity: BrowserActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.tabSwitcher.toggleSwitcherVisibility()
    }
}
