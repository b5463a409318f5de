package com.baidu.simeji.components;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.simejikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The dialog layouts come from the app's resource apk through the generated R, with the ids that
 * public.xml pins to the hand-kept resource table.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {

    @Test
    public void createInflatesTheDefaultLayoutAndShowsWhatWasSet() {
        Dialog dialog = new DialogBuilder(RuntimeEnvironment.getApplication())
                .setTitle("Title").setOkText("Done").create();

        TextView title = (TextView) dialog.findViewById(android.R.id.title);
        assertEquals("Title", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        TextView ok = (TextView) dialog.findViewById(R.id.dialog_ok);
        assertEquals("Done", ok.getText().toString());
        assertEquals(View.VISIBLE, ok.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(android.R.id.message).getVisibility());

        Resources res = RuntimeEnvironment.getApplication().getResources();
        int expectedWidth = Math.min(res.getDisplayMetrics().widthPixels
                - 2 * res.getDimensionPixelOffset(R.dimen.dialog_default_margin),
                res.getDimensionPixelOffset(R.dimen.dialog_max_width));
        assertEquals(expectedWidth, dialog.getWindow().getAttributes().width);
        assertEquals(0x7f04004f, R.layout.dialog_default);
    }
}
