/*
 * Tests the AbstractState object pool through a subclass that counts its create calls. The pool
 * gives back offered objects before it creates new ones. It gives them back in the order they were
 * offered and keeps at most 20.
 */
package de.fennolio.android.tabswitcher

import com.bumptech.glide.load.engine.bitmap_recycle.Poolable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class AbstractStateTest {
    private class Item : Poolable

    private class Pool : AbstractState() {
        var created = 0

        override fun create(): Poolable {
            created++
            return Item()
        }
    }

    @Test
    fun handsBackPooledObjectsAndCreatesWhenEmpty() {
        val pool = Pool()
        // An empty pool falls back on create.
        val first = pool.get()
        assertEquals(1, pool.created)

        pool.offer(first)
        // An offered object comes back as the same instance, with no new creation.
        assertSame(first, pool.get())
        assertEquals(1, pool.created)

        pool.get()
        assertEquals(2, pool.created)
    }

    @Test
    fun keepsAtMostTwenty() {
        val pool = Pool()
        val offered = List(21) { Item() }
        offered.forEach(pool::offer)

        // They come back in the order they were offered: first in, first out.
        repeat(20) { assertSame(offered[it], pool.get()) }
        assertEquals(0, pool.created)
        // The 21st was dropped, so the pool is empty again.
        pool.get()
        assertEquals(1, pool.created)
    }
}
