package de.fennolio.android.tabswitcher;

import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

/**
 * Defines the interface, a class, which should be notified for changes of a {@link TabSwitcher}, must implement.
 */
public interface TabSwitcherListener {

    /**
     * The method, which is invoked on implementing classes when a tab has been added to a specific tab switcher.
     *
     * @param tabSwitcher
     *         The tab switcher, the tab has been added to, as an instance of the class {@link TabSwitcher}. The tab
     *         switcher may not be null
     */
    void onTabAdded(TabSwitcher tabSwitcher);

    /**
     * The method, which is invoked on implementing classes when a tab has been removed from a specific tab switcher.
     *
     * @param tabSwitcher
     *         The tab switcher, the tab has been removed from, as an instance of the class {@link TabSwitcher}. The tab
     *         switcher may not be null
     * @param index
     *         The index of the removed tab as an {@link Integer} value
     * @param tab
     *         The tab, which has been removed, as an instance of the class {@link Tab}
     */
    void onTabRemoved(TabSwitcher tabSwitcher, int index, Tab tab);

    /**
     * The method, which is invoked on implementing classes when all tabs has been removed from a specific tab switcher.
     *
     * @param tabSwitcher
     *         The tab switcher, the tabs has been removed from, as an instance of the class {@link TabSwitcher}. The
     *         tab switcher may not be null
     * @param tabs
     *         The tabs, which have been removed, as an array of the type {@link Tab}
     */
    void onAllTabsRemoved(TabSwitcher tabSwitcher, Tab[] tabs);

    /**
     * The method, which is invoked on implementing classes when the tab switcher has been shown.
     */
    void onSwitcherShown();

    /**
     * The method, which is invoked on implementing classes when the tab switcher has been hidden.
     */
    void onSwitcherHidden();

    /**
     * The method, which is invoked on implementing classes when the selected tab has been changed.
     */
    void onSelectionChanged();

}
