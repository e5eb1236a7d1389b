package de.fennolio.android.tabswitcher;

/**
 * Defines different kinds of the layout, a {@link TabSwitcher} can use.
 */
public enum Layout {

    /**
     * The layout, which is used on phone devices when running in portrait orientation.
     */
    PHONE_PORTRAIT,

    /**
     * The layout, which is used on phone devices when running in landscape orientation.
     */
    PHONE_LANDSCAPE,

    /**
     * The layout, which is used on tablet devices.
     */
    TABLET

}
