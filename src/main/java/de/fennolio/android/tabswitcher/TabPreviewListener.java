package de.fennolio.android.tabswitcher;

import de.mrapp.android.tabswitcher.Tab;

/**
 * Defines the interface, a class, which should be notified for load custom tab previews, must implement.
 */
public interface TabPreviewListener {

    /**
     * The method, which is invoked on implementing classes to allow them to load custom tab previews.
     *
     * @param tab
     *         The tab, whose preview should be loaded, as an instance of the class {@link Tab}
     * @return True, if the custom tab preview should be loading, which might take some time, false otherwise
     */
    boolean onLoadTabPreview(Tab tab);
}
