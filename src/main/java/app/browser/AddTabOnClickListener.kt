/*
 * Handles a click by creating a tab numbered from the current tab count and inserting it at
 * position zero with a reveal animation.
 */
package app.browser

import android.view.View

class AddTabOnClickListener(private val activity: BrowserActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val totalCount = activity.tabSwitcher.count
        val showAnimation = activity.createRevealAnimation()
        activity.tabSwitcher.addTab(activity.createTab(totalCount), 0, showAnimation)
    }
}
