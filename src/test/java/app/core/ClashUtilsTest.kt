/*
 * Unit tests of the JSON helpers and restoreInterrupt. getJsonPrimitive returns its argument and
 * throws IllegalArgumentException for objects and arrays. getBooleanOrNull accepts only booleans
 * and lowercase "true" or "false" strings, giving null for other case or for numbers. getInt
 * parses the string "42" and throws NumberFormatException for 1.5.
 */
package app.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ClashUtilsTest {
    @Test
    fun jsonHelpersAcceptOnlyWhatTheyRead() {
        val primitive = JsonPrimitive("x")
        assertSame(primitive, getJsonPrimitive(primitive))
        assertThrows(IllegalArgumentException::class.java) { getJsonPrimitive(JsonObject(emptyMap())) }
        assertThrows(IllegalArgumentException::class.java) { getJsonPrimitive(JsonArray(emptyList())) }

        assertEquals(true, getBooleanOrNull(JsonPrimitive("true")))
        assertEquals(false, getBooleanOrNull(JsonPrimitive(false)))
        assertNull(getBooleanOrNull(JsonPrimitive("TRUE")))
        assertNull(getBooleanOrNull(JsonPrimitive(1)))

        assertEquals(42, getInt(JsonPrimitive("42")))
        assertThrows(NumberFormatException::class.java) { getInt(JsonPrimitive(1.5)) }
    }

    @Test
    fun restoreInterruptSetsTheFlagOnlyForAnInterruption() {
        try {
            IllegalStateException().restoreInterrupt()
            assertFalse(Thread.currentThread().isInterrupted)
            InterruptedException().restoreInterrupt()
            // Thread.interrupted reads and clears the flag, so this assertion also resets the
            // thread's state.
            assertTrue(Thread.interrupted())
        } finally {
            // The finally block clears the flag even when an assertion fails, so later tests on
            // this thread do not see an interrupt.
            Thread.interrupted()
        }
    }
}
