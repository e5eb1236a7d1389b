/*
 * Checks StatusActivity's two layouts, chosen by the integer "status" extra: 1 shows the connected
 * layout and 0 the disconnected one. For status 1 it also expects one native ad view in
 * nativeContainer and the back button to finish the screen.
 */
package app.browser

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.core.AdConfig
import app.core.AdManager
import com.obrenex.soldemex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatusActivityTest {

    private fun open(status: Int): StatusActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), StatusActivity::class.java).putExtra("status", status)
        val activity = Robolectric.buildActivity(StatusActivity::class.java, intent).setup().get()
        // Idling the main looper runs the tasks posted during setup before any view is checked.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun showsTheLayoutOfItsStatusWithAnAdAndBackCloses() {
        // Sets the home native unit id and empties the native ad cache, so the single child of
        // nativeContainer comes from a load this screen starts itself.
        AdConfig.nativeHome = "ca-app-pub-0000000000000000/0000000001"
        AdManager.nativeMap.clear()
        val connected = open(1)
        assertEquals(View.VISIBLE, connected.findViewById<View>(R.id.connectLayout).visibility)
        assertEquals(View.GONE, connected.findViewById<View>(R.id.disconnectLayout).visibility)
        // The status text is laid out on the screen, below a header that ImmersionBar sizes.
        assertTrue(connected.findViewById<ViewGroup>(R.id.connectLayout).getChildAt(0).getGlobalVisibleRect(Rect()))
        assertEquals(1, connected.findViewById<ViewGroup>(R.id.nativeContainer).childCount)
        connected.findViewById<View>(R.id.back).performClick()
        assertTrue(connected.isFinishing)

        // A second activity in the same test; for status 0 only the visibility swap is checked.
        val disconnected = open(0)
        assertEquals(View.GONE, disconnected.findViewById<View>(R.id.connectLayout).visibility)
        assertEquals(View.VISIBLE, disconnected.findViewById<View>(R.id.disconnectLayout).visibility)
    }
}
