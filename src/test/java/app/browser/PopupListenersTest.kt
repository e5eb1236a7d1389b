/*
 * Tests the two popup listeners against a real PopupWindow shown over an empty Robolectric
 * activity. DismissOnBackKeyListener must close the popup only on the back key and return false in
 * both cases, so the key is not consumed. DismissOnClickListener closes it on a click.
 */
package app.browser

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.PopupWindow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupListenersTest {
    private fun shownPopup(): Pair<PopupWindow, View> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = View(activity)
        // The popup is focusable, and showAtLocation on the decor view makes isShowing true before
        // each listener is called.
        val window = PopupWindow(content, 100, 100, true)
        window.showAtLocation(activity.window.decorView, 0, 0, 0)
        return window to content
    }

    @Test
    fun backKeyDismissesWithoutConsumingAndOtherKeysLeaveItOpen() {
        val (window, content) = shownPopup()
        val listener = DismissOnBackKeyListener(window)
        assertFalse(listener.onKey(content, KeyEvent.KEYCODE_ENTER, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)))
        assertTrue(window.isShowing)
        assertFalse(listener.onKey(content, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(window.isShowing)
    }

    @Test
    fun clickDismisses() {
        val (window, content) = shownPopup()
        DismissOnClickListener(window).onClick(content)
        assertFalse(window.isShowing)
    }
}
