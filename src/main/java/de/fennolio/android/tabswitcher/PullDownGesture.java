package de.fennolio.android.tabswitcher;

import android.graphics.RectF;

/**
 * A pull down gesture, which allows to open the tab switcher, if the tabs are swiped down.
 */
public final class PullDownGesture extends DragGesture {

    /**
     * Creates a new pull down gesture.
     *
     * @param threshold
     *         The threshold, the pull down gesture must use in order to be recognized as such. The threshold must be at
     *         least -1. A threshold of -1 indicates, that a default threshold should be used
     * @param touchableArea
     *         The touchable area, the tabs must be touched in, in order to use the pull down gesture, as an instance of
     *         the class {@link RectF} or null, if the touchable area shouldn't be limited
     */
    public PullDownGesture(final int threshold, final RectF touchableArea) {
        // All validation happens in DragGesture. Thresholds below -1 throw, and a null area leaves
        // touches unrestricted.
        super(threshold, touchableArea);
    }

}
