package app.browser

import android.view.View
import de.fennolio.android.tabswitcher.`TabSwitcher$23`

/**
 * Queued on the switcher rather than applied to it directly.
 */
class PendingActionOnClickListener(private val activity: BrowserActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.tabSwitcher.enqueuePendingAction(`TabSwitcher$23`(activity.tabSwitcher))
    }
}
