package com.baidu.simeji.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;

import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.inputview.InputViewController;
import com.simejikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The FAQ shows its groups, and FaqActivity.start(n), which the keyboard calls, opens it
 * with question n expanded.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    @Test
    public void startOpensTheFaqWithTheQuestionExpanded() {
        new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        // Android's input method manager names the editor's app.
        InputViewController.getInstance().getIme().getCurrentInputEditorInfo().packageName = "com.example.notes";
        FaqActivity.start(4);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), intent.getComponent().getClassName());
        // Opened from another app's editor, it starts a task of its own.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, intent).setup().get();
        ExpandableListView groups = (ExpandableListView) faq.findViewById(R.id.elv_faq);
        assertEquals(6, groups.getExpandableListAdapter().getGroupCount());
        // Question 4 comes after the font header.
        assertTrue(groups.isGroupExpanded(5));
        assertFalse(groups.isGroupExpanded(1));
        assertFalse(groups.isGroupExpanded(4));
    }
}
