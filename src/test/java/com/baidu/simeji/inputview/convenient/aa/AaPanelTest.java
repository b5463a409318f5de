package com.baidu.simeji.inputview.convenient.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.common.push.MessageService;
import com.baidu.simeji.common.util.FileUtils;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.ConvenientLayout;
import com.simejikeyboard.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

/**
 * The text-art panel from its tab; a tap commits the art and keeps it under "frequently".
 */
@RunWith(RobolectricTestRunner.class)
public class AaPanelTest {

    @Test
    public void aaTabOpensPanelAndATapCommitsTheArtAndKeepsItFrequently() throws Exception {
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        ImeDriver.tap(-11);
        ConvenientLayout layout = InputViewController.getInstance().getConvenientLayout();
        layout.findViewById(R.id.control_aa_group).performClick();
        ImeDriver.idle();
        assertTrue(InputViewController.getInstance().isViewType(3));
        ViewPager pager = (ViewPager) layout.findViewById(R.id.symbol_view_pager);
        layout.getConvenientCategoryView().findViewWithTag(1).performClick();
        ImeDriver.idle();
        assertEquals(1, pager.getCurrentItem());
        View art = ((ViewGroup) ((ListView) ImeDriver.shownPage()).getChildAt(1)).getChildAt(0);
        String text = (String) art.getTag();
        art.performClick();
        ImeDriver.idle();
        assertEquals(text, ime.text());

        layout.findViewById(R.id.symbol_view_back).performClick();
        ImeDriver.idle();
        assertTrue(ImeDriver.keyboardView().isShown());

        // Next time the frequently page leads with it, and the file holds it.
        ImeDriver.tap(-11);
        layout.findViewById(R.id.control_aa_group).performClick();
        ImeDriver.idle();
        layout.getConvenientCategoryView().scrollToPosition(0);
        ImeDriver.idle();
        layout.getConvenientCategoryView().findViewWithTag(0).performClick();
        ImeDriver.idle();
        assertEquals(0, pager.getCurrentItem());
        String saved = FileUtils.readString(new InputStreamReader(IMEManager.app.openFileInput("aa_recently")));
        assertTrue(saved.startsWith(text + "\n====----****----====\n"));
        ListView frequently = (ListView) ((ViewGroup) ImeDriver.shownPage()).getChildAt(0);
        View again = ((ViewGroup) ((ViewGroup) frequently.getChildAt(1)).getChildAt(0)).getChildAt(0);
        assertEquals(text, again.getTag());
        again.performClick();
        ImeDriver.idle();
        assertEquals(text + text, ime.text());
    }

    /** The list refresh that MessageService runs: from the stand-in server into Aa/data.dat, which loading then reads. */
    @Test
    public void messageServiceRefreshesTheListFromTheServerAndItIsReadFromItsFile() throws Exception {
        Map<AaCategory, List<String>> bundled = AaDataManager.getInstance().loadData(IMEManager.app);
        assertEquals("(╯°□°）╯︵ ┻━┻", bundled.get(AaCategory.FUN).get(0));

        Intent intent = new Intent(IMEManager.app, MessageService.class).putExtra("data", "[]");
        Robolectric.buildIntentService(MessageService.class, intent).create().handleIntent();
        File file = new File(AaUrls.getDataFilePath(IMEManager.app));
        JSONArray served = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/data/aa/list.json")), StandardCharsets.UTF_8));
        assertEquals(served.toString(), FileUtils.readString(file.getPath()));
        Map<AaCategory, List<String>> refreshed = AaDataManager.getInstance().loadData(IMEManager.app);
        assertEquals(served.getJSONObject(0).getJSONArray("list").getJSONObject(0).getString("word"), refreshed.get(AaCategory.FUN).get(0));
    }
}
