/*
 * Checks the range checks shared by animations, their builder and gestures. -1 and anything above
 * it is accepted and -2 throws IllegalArgumentException. It also checks the fixed values of the
 * LayoutPolicy constants.
 */
package de.fennolio.android.tabswitcher

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class DurationAndThresholdTest {
    @Test
    fun animationsAndBuildersAcceptMinusOneAndAboveOnly() {
        assertEquals(-1L, RevealAnimation(-1, null, 0f, 0f).duration)
        assertEquals(0L, PeekAnimation(0, null, 1f, 2f).duration)
        assertThrows(IllegalArgumentException::class.java) { RevealAnimation(-2, null, 0f, 0f) }
        val builder = PeekAnimation.Builder()
        // A new builder starts at -1.
        assertEquals(-1L, builder.duration)
        // setDuration returns the same builder, so calls can be chained.
        assertSame(builder, builder.setDuration(250))
        assertThrows(IllegalArgumentException::class.java) { builder.setDuration(-2) }
        // A rejected value leaves the previous duration in place.
        assertEquals(250L, builder.duration)
    }

    @Test
    fun gesturesAcceptMinusOneAndAboveOnly() {
        assertEquals(-1, PullDownGesture(-1, null).threshold)
        assertEquals(0, SwipeGesture(0, null).threshold)
        assertThrows(IllegalArgumentException::class.java) { PullDownGesture(-2, null) }
        assertThrows(IllegalArgumentException::class.java) { SwipeGesture(-2, null) }
    }

    @Test
    fun layoutPoliciesKeepTheirValues() {
        // AUTO, PHONE and TABLET map to 0, 1 and 2.
        assertEquals(listOf(0, 1, 2), listOf(LayoutPolicy.AUTO, LayoutPolicy.PHONE, LayoutPolicy.TABLET).map { it.value })
    }
}
