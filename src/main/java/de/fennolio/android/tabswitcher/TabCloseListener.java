package de.fennolio.android.tabswitcher;

/**
 * Defines the interface, a class, which should be notified when the tab switches should close tabs, must implement.
 */
public interface TabCloseListener {

    /**
     * The method, which is invoked on implementing classes to allow them to override a tab close event. If this method
     * is called, the actual tab close event has not yet been executed.
     *
     * @return True, if the tab close event should be overridden, false, if the tab close event should be executed
     */
    boolean onCloseTab();
}
