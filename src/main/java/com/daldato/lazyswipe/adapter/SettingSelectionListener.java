package com.daldato.lazyswipe.adapter;

/**
 * Menu listener.
 *
 */
public interface SettingSelectionListener {
    /**
     * Called when the user select one of the items.
     *
     * @param position the view type of the selected item
     */
    void onMenuItemSelected(int position);
}
