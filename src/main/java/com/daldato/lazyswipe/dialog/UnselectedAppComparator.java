/*
 * Orders AppInfo entries by label with a Collator for the default locale, using the same rule as
 * SelectedAppComparator.
 */
package com.daldato.lazyswipe.dialog;

import com.daldato.lazyswipe.adapter.AppInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class UnselectedAppComparator implements Comparator {
    final SilentAppDialog owner;
    Collator collator;

    UnselectedAppComparator(SilentAppDialog d) {
        owner = d;
        // The locale is read once at construction, so later locale changes do not reorder the
        // list.
        collator = Collator.getInstance(Locale.getDefault());
    }


    @Override
    public int compare(Object first, Object second) {
        return compareItems((AppInfo) first, (AppInfo) second);
    }

    public int compareItems(AppInfo a, AppInfo b) {
        return collator.compare(a.label, b.label);
    }
}
