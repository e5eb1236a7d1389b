package de.fennolio.android.tabswitcher;

import android.graphics.RectF;

/**
 * A swipe gesture, which allows to switch between tabs or close tabs, if tabs are swiped horizontally (depending on the
 * current orientation and the swipe direction).
 */
public final class SwipeGesture extends DragGesture {

    /**
     * The duration of the animation, which is used for moving the dragged tabs as part of the swipe gesture, in
     * milliseconds. A duration of -1 indicates, that a default duration should be used.
     */
    public final long animationDuration;

    /**
     * Creates a new swipe gesture.
     *
     * @param threshold
     *         The threshold, the swipe gesture must use in order to be recognized as such. The threshold must be at
     *         least -1. A threshold of -1 indicates, that a default threshold should be used
     * @param touchableArea
     *         The touchable area, the tabs must be touched in, in order to use the swipe gesture, as an instance of the
     *         class {@link RectF} or null, if the touchable area shouldn't be limited
     */
    public SwipeGesture(final int threshold, final RectF touchableArea) {
        super(threshold, touchableArea);
        // This constructor always sets -1, so swipes use the default animation duration. No other
        // value can be passed through it.
        this.animationDuration = -1;
    }

}
