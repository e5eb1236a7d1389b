package de.fennolio.android.tabswitcher;

import android.view.animation.Interpolator;

/**
 * A dynamic animation, which peeks the tab switcher to a specific location (x, y) inside the tab switcher's container
 * view.
 */
public final class PeekAnimation extends Animation {

    /**
     * A builder, which allows to configure and create dynamic animations, which peek the tab switcher to a specific
     * location (x, y) inside the tab switcher's container view.
     */
    public static final class Builder extends Animation.Builder<PeekAnimation, Builder> {

        /**
         * The y-coordinate of the location, the tab switcher is peeked to.
         */
        public float y = 0;

    }

    /**
     * The x-coordinate of the location, the tab switcher is peeked to.
     */
    public final float x;

    /**
     * The y-coordinate of the location, the tab switcher is peeked to.
     */
    public final float y;

    /**
     * Creates a new dynamic animation, which peeks the tab switcher to a specific location (x, y) inside the tab
     * switcher's container view.
     *
     * @param duration
     *         The duration of the animation in milliseconds. A duration of -1 indicates, that a default duration should
     *         be used
     * @param interpolator
     *         The interpolator, which defines the animation interpolation, or null, if a default interpolator should be
     *         used
     * @param x
     *         The x-coordinate of the location, the tab switcher should be peeked to, in pixels as a {@link Float}
     *         value
     * @param y
     *         The y-coordinate of the location, the tab switcher should be peeked to, in pixels as a {@link Float}
     *         value
     */
    public PeekAnimation(final long duration, final Interpolator interpolator, final float x,
                         final float y) {
        // The superclass rejects durations below -1 with an IllegalArgumentException, which
        // happens before x and y are assigned.
        super(duration, interpolator);
        // The coordinates are stored without any check, so any float is accepted, including
        // negative values.
        this.x = x;
        this.y = y;
    }

}
