package de.fennolio.android.tabswitcher;

import com.bumptech.glide.load.engine.bitmap_recycle.Poolable;

import java.util.ArrayDeque;

/**
 * An abstract pool data structure, which can be used to create and dispose reusable objects.
 */
public abstract class AbstractState {

    /**
     * The maximum size of the pool reflected by the value 20. A large value may boost the performance, but will also
     * increase the memory consumption of an application.
     */
    private static final int MAXIMUM_SIZE = 20;

    /**
     * The pool. It contains reusable objects.
     */
    public final ArrayDeque<Poolable> pool;

    /**
     * Creates and returns a new object, which can be added to the pool.
     *
     * @return The object, which has been created, as an instance of the type {@link Poolable}. The object must not be
     * null
     */
    public abstract Poolable create();

    /**
     * Creates a new pool data structure, which can be used to create and dispose reusable objects.
     */
    public AbstractState() {
        // 20 is only the initial capacity of the deque; the size limit is enforced in offer.
        this.pool = new ArrayDeque<>(MAXIMUM_SIZE);
    }

    /**
     * Hands out a pooled object when one is available. When the pool is empty, poll returns null
     * and the method falls back to create().
     */
    public final Poolable get() {
        Poolable element;
        if ((element = pool.poll()) == null) {
            element = create();
        }
        return element;
    }

    /**
     * Once the pool holds MAXIMUM_SIZE (20) objects, further offered objects are dropped rather
     * than growing the deque.
     */
    public final void offer(Poolable element) {
        if (pool.size() < MAXIMUM_SIZE) {
            pool.offer(element);
        }
    }

}
