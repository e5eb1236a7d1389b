/*
 * Launches each listed activity through Robolectric's full setup and checks that its content view
 * has a FrameLayout as its first child. The type name is the failure message, so a failing
 * activity can be identified.
 */
package com.soldemex

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiagnosticsActivitiesTest {
    @Test
    fun eachActivityStartsWithItsLayout() {
        for (type in listOf(
            com.soldemex.service.diagnostics.DiagnosticsActivity::class.java,
            com.soldemex.service.diagnostics2.DiagnosticsActivity::class.java,
            com.soldemex.service.diagnostics2.FillerActivity::class.java,
            com.soldemex.service.timing.TimingActivity::class.java,
            com.app.soldemex.ui.ContentActivity::class.java,
            com.app.soldemex.service.stubs.ContentActivity::class.java,
        )) {
            // setup() takes the activity through create, start and resume, so its layout is
            // inflated before the check.
            val activity: Activity = Robolectric.buildActivity(type).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            // The first child of android.R.id.content is the root of the layout the activity set.
            assertTrue(type.name, content.getChildAt(0) is FrameLayout)
        }
    }
}
