package de.fennolio.android.tabswitcher;

/**
 * Defines different policies, a {@link TabSwitcher}'s layout can follow.
 */
public enum LayoutPolicy {

    /**
     * Automatically determines the best suitable layout for the displaying device.
     */
    AUTO(0),

    /**
     * Uses the layout, which is suitable for phone devices, regardless of the displaying device's orientation.
     */
    PHONE(1),

    /**
     * Uses the layout, which is suitable for tablet devices.
     */
    TABLET(2);

    /**
     * The value of the policy.
     */
    public final int value;

    /**
     * Creates a new layout policy, which defines different policies, a {@link TabSwitcher}'s layout can follow.
     *
     * @param value
     *         The value of the policy as an {@link Integer} value
     */
    LayoutPolicy(final int value) {
        // The value is set explicitly instead of being taken from ordinal(). Reordering the
        // constants therefore keeps AUTO at 0, PHONE at 1 and TABLET at 2.
        this.value = value;
    }

}
