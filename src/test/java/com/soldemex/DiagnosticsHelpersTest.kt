/*
 * Finds every public method of the helper classes under three class-output directories, groups
 * them into kinds and runs each one reflectively. Each kind has its own expectation about what
 * gets printed, what is thrown, or the Date returned. byKind is built lazily the first time a kind
 * is asked for. run captures System.out around each call and gives the original stream back.
 */
package com.soldemex

import com.soldemex.service.timing.ClockProbe
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Every public method of the Java helpers under com/soldemex, com/app/soldemex and service/timing, by kind. */
class DiagnosticsHelpersTest {
    /**
     * These are paths relative to the class-output root, not package names.
     */
    private val packages = listOf("com/soldemex", "com/app/soldemex", "com/obrenex/soldemex/service/timing")
    /**
     * The name patterns are full matches, so they act as prefixes; the first kind whose pattern
     * matches wins.
     */
    private val kinds = listOf(
        "fail" to Regex("(force|throw|raise|wrap|fail|crash|rethrow|signal|propagate).*"),
        "clock" to Regex("(check|compare|log|report|trace|verify|sample|print).*"),
        "idle" to Regex("(busy|count|cycle|delay|hold|idle|loop|pause|poll|repeat|scan|spin|stall|step|wait).*"),
    )

    private val byKind: Map<String, List<Method>> by lazy {
        // The root is the output directory that holds ClockProbe, found through its code source.
        val root = File(ClockProbe::class.java.protectionDomain.codeSource.location.toURI())
        packages.flatMap { dir ->
            root.resolve(dir).walk()
                .filter { it.extension == "class" && '$' !in it.name && !it.name.endsWith("Activity.class") }
                .map { Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
                .flatMap { c -> c.declaredMethods.filter { Modifier.isPublic(it.modifiers) && !it.isSynthetic } }
                .toList()
        }.groupBy { m ->
            when {
                // The return type is checked first, then a lone String[] parameter, and the name
                // only after that; a name that matches no kind throws in first{}.
                m.returnType == Date::class.java -> "date"
                m.parameterTypes.contentEquals(arrayOf(Array<String>::class.java)) -> "greeting"
                else -> kinds.first { it.second.matches(m.name) }.first
            }
        }
    }

    /**
     * getValue throws if a kind has no methods, and each kind must have more than 100 methods.
     */
    private fun methods(kind: String) = byKind.getValue(kind).also { assertTrue(it.size > 100) }

    /**
     * Static methods are called without a receiver; instance methods are called on a new instance
     * made with the no-argument constructor.
     */
    private fun call(m: Method): Any? =
        if (Modifier.isStatic(m.modifiers)) m.invoke(null, null) else m.invoke(m.declaringClass.getDeclaredConstructor().newInstance())

    /** What the call printed, and what it threw (null if it returned). */
    private fun run(m: Method): Pair<String, Throwable?> {
        val out = ByteArrayOutputStream()
        val old = System.out
        System.setOut(PrintStream(out, true))
        // The helper's own exception is taken out of InvocationTargetException; other reflection
        // errors propagate after System.out is restored.
        val thrown = try { call(m); null } catch (e: InvocationTargetException) { e.cause } finally { System.setOut(old) }
        return out.toString() to thrown
    }

    @Test
    fun greetingsPrintHelloOnce() {
        // Each greeting prints "Hello" followed by the line separator and returns normally.
        for (m in methods("greeting")) assertEquals(m.toString(), "Hello" + System.lineSeparator() to null, run(m))
    }

    @Test
    fun clockReportsPrintOneDirectionLine() {
        val lines = setOf("Time travelling, woo hoo!", "Time stood still!", "Ok, time still moving forward")
        for (m in methods("clock")) {
            val (out, thrown) = run(m)
            // Blank lines are ignored; exactly one printed line must be one of the three known
            // messages.
            assertTrue("$m printed $out / threw $thrown", thrown == null && out.lines().filter { it.isNotEmpty() }.single() in lines)
        }
    }

    @Test
    fun wrappedFailuresCarryTheCheckedFailedException() {
        for (m in methods("fail")) {
            val (out, thrown) = run(m)
            val cause = thrown?.cause
            // Exactly a RuntimeException, not a subclass, wrapping a plain Exception whose message
            // is "Failed", with nothing printed.
            assertTrue("$m threw $thrown", out.isEmpty() && thrown?.javaClass == RuntimeException::class.java &&
                cause?.javaClass == Exception::class.java && cause.message == "Failed")
        }
    }

    @Test
    fun datesAreFreshAndNearNow() {
        for (m in methods("date")) {
            val before = System.currentTimeMillis()
            val first = call(m) as Date
            val second = call(m) as Date
            val after = System.currentTimeMillis()
            assertNotSame(m.toString(), first, second)
            // Two calls give distinct Date objects with non-decreasing times between before and
            // after.
            assertTrue(m.toString(), first.time in before..second.time && second.time <= after)
        }
    }

    @Test
    fun idleLoopsReturnWithoutEffect() {
        for (m in methods("idle")) assertEquals(m.toString(), "" to null, run(m))
    }
}
