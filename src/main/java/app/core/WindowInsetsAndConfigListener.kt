/*
 * One class serves two unrelated callbacks, and each casts the untyped context to a different
 * type. As an insets listener, it treats context as a BrowserActivity: it pads the tab switcher by
 * the system window insets and adds swipe and pull-down gestures over the toolbar strip. As a Task
 * completion listener, it treats context as FirebaseRemoteConfig and copies any non-blank "urla"
 * and "urlb" values into JsonUtils. An instance works only in the role that matches the object it
 * was given.
 */
package app.core

import android.content.res.Resources
import android.graphics.RectF
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import app.browser.BrowserActivity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obrenex.soldemex.R
import com.obrenex.soldemex.util.JsonUtils

import de.mrapp.android.tabswitcher.Layout
import de.mrapp.android.tabswitcher.PullDownGesture
import de.mrapp.android.tabswitcher.SwipeGesture
import de.mrapp.util.Condition

class WindowInsetsAndConfigListener(val context: Any?) : OnApplyWindowInsetsListener, OnCompleteListener<Boolean> {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = context as BrowserActivity
        val statusBarLeft: Int = insets.getSystemWindowInsetLeft()
        val statusBarTop: Int = insets.getSystemWindowInsetTop()
        val statusBarRight: Int = insets.getSystemWindowInsetRight()
        val navigationBarBottom: Int = insets.getSystemWindowInsetBottom()
        activity.tabSwitcher.setPadding(statusBarLeft, statusBarTop, statusBarRight, navigationBarBottom)
        // With a top inset of 24 px in the tablet layout and a container height of 48 px, top
        // becomes 72.
        var top = statusBarTop.toFloat()
        if (activity.tabSwitcher.getLayout() == Layout.TABLET) {
            top += activity.getResources().getDimensionPixelSize(R.dimen.tablet_tab_container_height).toFloat()
        }
        val left = statusBarLeft.toFloat()
        Condition.ensureNotNull(activity, "The context may not be null")
        // The right edge is the screen width minus the right inset, e.g. 1080 − 0 = 1080.
        val right = (activity.getResources().getDisplayMetrics().widthPixels - statusBarRight).toFloat()
        val array = activity.obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
        // -1 marks a missing theme attribute, which raises NotFoundException; finally recycles the
        // TypedArray even when that is thrown.
        val actionBarSize: Int = try {
            val dimensionPixelSize: Int = array.getDimensionPixelSize(0, -1)
            if (dimensionPixelSize == -1) {
                throw Resources.NotFoundException("Resource ID #0x" + Integer.toHexString(R.attr.actionBarSize) + " is not valid")
            }
            dimensionPixelSize
        } finally {
            array.recycle()
        }
        // The strip runs from top down by one action bar height, e.g. 72 to 72 + 56 = 128.
        val swipeBounds: RectF = RectF(left, top, right, actionBarSize + top)
        // Both gestures share the same touchable area.
        activity.tabSwitcher.addDragGesture(SwipeGesture.Builder().setThreshold(-1).setTouchableArea(swipeBounds).create())
        activity.tabSwitcher.addDragGesture(PullDownGesture.Builder().setThreshold(-1).setTouchableArea(swipeBounds).create())
        // The insets are returned unchanged, so child views still receive them.
        return insets
    }

    override fun onComplete(task: Task<Boolean>) {
        // The cast accepts null, but the !! below throws if context was null.
        val firebaseRemoteConfig = context as FirebaseRemoteConfig?
        if (task.isSuccessful) {
            // Blank values, including whitespace only, are skipped, so Remote Config cannot clear
            // a URL that is already set.
            if (!firebaseRemoteConfig!!.getString("urla").isBlank()) {
                JsonUtils.setUrlA(firebaseRemoteConfig.getString("urla"))
            }
            if (!firebaseRemoteConfig.getString("urlb").isBlank()) {
                JsonUtils.setUrlB(firebaseRemoteConfig.getString("urlb"))
            }
        }
    }
}
