package com.simejikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.baidu.simeji.common.push.MessageService;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.preferences.SimejiPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric creates the Application named in the manifest, which runs IMEManager.init.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardAppTest {

    @Test
    public void firstStartStoresInstallDefaultsAndStartsMessageService() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof KeyboardApp);

        assertEquals(173, SimejiMultiProcessPreference.getIntPreference(app, "key_install_version_code", 0));
        assertEquals(173, SimejiPreference.getPrevVersionCode(app));
        String recent = SimejiPreference.getStringPreference(app, "key_recently_emoji", "");
        assertEquals(14, recent.split(":::").length);

        boolean messageServiceStarted = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            messageServiceStarted |= MessageService.class.getName().equals(intent.getComponent().getClassName());
        }
        assertTrue(messageServiceStarted);
    }
}
