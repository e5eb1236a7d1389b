/*
 * Restores removed tabs when the snackbar's action is tapped, clearing that action first.
 */
package app.browser

import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.mrapp.android.tabswitcher.Tab

class TabSnackbarActionListener(
    private val snackbar: Snackbar,
    private val activity: BrowserActivity,
    private val tabs: Array<Tab>,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        snackbar.setAction(null, null)
        if (activity.tabSwitcher.isSwitcherShown) {
            // While the switcher is shown, all tabs return starting at index. Otherwise, only a
            // lone tab is restored, at position zero with a peek animation.
            activity.tabSwitcher.addAllTabs(tabs, index)
        } else if (tabs.size == 1) {
            activity.tabSwitcher.addTab(tabs[0], 0, activity.createPeekAnimation())
        }
    }
}
