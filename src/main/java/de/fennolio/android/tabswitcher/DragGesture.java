package de.fennolio.android.tabswitcher;

import android.graphics.RectF;

/**
 * The base class for all types drag gestures.
 */
public abstract class DragGesture {

    /**
     * The threshold, the drag gesture must use in order to be recognized as such.
     */
    public final int threshold;

    /**
     * The touchable area, the tabs must be touched in, in order to use the drag gesture, as an instance of the class
     * {@link RectF} or null, if the touchable area shouldn't be limited.
     */
    public final RectF touchableArea;

    /**
     * Creates a new drag gesture.
     *
     * @param threshold
     *         The threshold, the drag gesture must use in order to be recognized as such. The threshold must be at least
     *         -1. A threshold of -1 indicates, that a default threshold should be used
     * @param touchableArea
     *         The touchable area, the tabs must be touched in, in order to use the drag gesture, as an instance of the
     *         class {@link RectF} or null, if the touchable area shouldn't be limited
     */
    public DragGesture(final int threshold, final RectF touchableArea) {
        // -1 is the lowest allowed threshold and selects the default; 0 is accepted. Any smaller
        // value throws, so no gesture is ever built with a threshold below -1.
        if (threshold >= -1) {
            this.threshold = threshold;
            // Null is stored as given and means the touchable area is not limited.
            this.touchableArea = touchableArea;
        } else {
            throw new IllegalArgumentException("The threshold must be at least -1");
        }
    }

}
