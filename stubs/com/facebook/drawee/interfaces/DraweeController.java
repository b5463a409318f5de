// Stand-in for Fresco's DraweeController, not the real library.
package com.facebook.drawee.interfaces;

import android.widget.ImageView;

/**
 * Drives what one view shows: attached, it loads and shows its image; detached, it stops.
 */
public interface DraweeController {
    void onAttach(ImageView view);

    void onDetach();
}
