package com.daldato.lazyswipe.dialog;

import java.util.List;

/**
 * Gets the packages picked in AppPickerDialog when OK is pressed.
 */
public interface AppPickerListener {
    void onAppsPicked(List<String> apps);
}
