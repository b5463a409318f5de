package com.baidu.simeji.dictionary.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.input.action.DictActions;
import com.baidu.simeji.input.language.LanguageManager;
import com.simejikeyboard.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;

import stubs.server.AppServers;
import stubs.server.StubResponse;
import stubs.server.StubServer;

/**
 * Engine side: a dictionary download from the stand-in server, md5-checked, after which
 * the language's suggestions come from the downloaded file.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryManager2Test {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    /** Records how the download ended. */
    private static class Result extends NetworkUtils.DownloadCallbackImpl {
        Boolean success;

        @Override
        public void onSuccess(NetworkUtils.DownloadInfo info) {
            DictionaryManager2.onDownloadFinished(info);
            success = true;
        }

        @Override
        public void onFailed(NetworkUtils.DownloadInfo info) {
            success = false;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = AppServers.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(Result result) throws InterruptedException {
        for (int i = 0; i < 200 && result.success == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private File germanFile() {
        return new File(app.getFilesDir(), "dict/de/main.mp3");
    }

    @Test
    public void downloadStoresTheCheckedFileBroadcastsAndServesSuggestions() throws Exception {
        Result result = new Result();
        DictionaryManager2.startDownloadWithCallback("de", "de", result);
        await(result);

        assertEquals(Boolean.TRUE, result.success);
        assertTrue(germanFile().isFile());
        boolean broadcast = false;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            broadcast |= DictActions.ACTION_DICT_DOWNLOADED.equals(intent.getAction())
                    && "de".equals(intent.getStringExtra("extra_lang"));
        }
        assertTrue(broadcast);

        LanguageManager.enableLanguage("de");
        LanguageManager.setCurrentSubtype(LanguageManager.findByCode("de"));
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        ImeDriver.type("un");
        TextView word = ime.inputView.findViewById(R.id.candidate_word_1);
        assertEquals("und", word.getText().toString());
    }

    @Test
    public void aFileWhoseMd5DiffersFromTheListIsRefused() throws Exception {
        server.route("api.example", "/smallapp/dictDispatch/androidI18n/dict/de/",
                request -> StubResponse.bytes("application/octet-stream",
                        "und\t255\n".getBytes(StandardCharsets.UTF_8)));
        Result result = new Result();
        DictionaryManager2.startDownloadWithCallback("de", "de", result);
        await(result);

        assertEquals(Boolean.FALSE, result.success);
        assertFalse(germanFile().exists());
    }
}
