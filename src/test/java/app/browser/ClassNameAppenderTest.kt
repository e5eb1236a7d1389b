/*
 * Checks that ClassNameAppender.appendClassName writes the class's full name and the suffix after
 * the builder's existing text, and returns that same combined text.
 */
package app.browser

import org.junit.Assert.assertEquals
import org.junit.Test

class ClassNameAppenderTest {
    @Test
    fun appendsClassNameAndTextAfterWhatTheBuilderHolds() {
        val builder = StringBuilder("at ")
        assertEquals("at java.lang.String: x", ClassNameAppender.appendClassName(String::class.java, builder, ": x"))
        assertEquals("at java.lang.String: x", builder.toString())
    }
}
