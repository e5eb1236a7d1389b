package app.browser

import android.view.View

class AddTabOnClickListener(private val activity: BrowserActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val act = activity
        // The count is read before adding, so the new tab is built from the pre-insert total. It
        // is inserted at index 0.
        val totalCount = act.tabSwitcher.count
        val showAnimation = act.createRevealAnimation()
        act.tabSwitcher.addTab(act.createTab(totalCount), 0, showAnimation)
    }
}
