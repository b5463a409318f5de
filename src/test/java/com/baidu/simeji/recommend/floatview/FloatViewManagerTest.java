package com.baidu.simeji.recommend.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.baidu.simeji.recommend.RecommendConfig;
import com.baidu.simeji.settings.guide.GuidingForUserActivity;
import com.simejikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * Float view: the app watches the app in front and shows its icon over the listed apps; a
 * tap on it opens the guide. IMEManager.init registers it up to API 22, below the SDKs Robolectric
 * runs (24 and up), so the test starts it with the same public call.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatViewManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void iconShowsOverAListedAppAndATapOpensTheGuide() {
        // Its switch came on through the app's data pipe at the app's start.
        FloatViewManager.getInstance(app).register();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);

        front("com.android.launcher");
        front("com.android.calculator2");
        assertTrue(windows(wm).isEmpty());

        front("com.whatsapp");
        List<View> views = windows(wm);
        assertEquals(1, views.size());
        View icon = views.get(0).findViewById(R.id.floatview);
        // The window wraps the icon, leaving the rest of the screen to the app below.
        assertEquals(icon.getWidth(), views.get(0).getWidth());
        assertEquals(icon.getHeight(), views.get(0).getHeight());

        long now = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(GuidingForUserActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(1, guide.getIntExtra("extra_entry", -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(windows(wm).isEmpty());

        // A day later, with the icon at the left edge (the app that puts it there is installed),
        // the note comes right of the icon, on screen.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.qihoo360.mobilesafe";
        shadowOf(app.getPackageManager()).installPackage(info);
        RecommendConfig.putLong(app, "fv_lastshowtime", System.currentTimeMillis() - 86400000L);
        front("com.android.launcher");
        front("com.whatsapp");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        View note = null;
        for (View view : windows(wm)) {
            if (view.findViewById(R.id.noteview) != null) {
                note = view;
            }
        }
        int x = ((WindowManager.LayoutParams) note.getLayoutParams()).x;
        assertTrue(String.valueOf(x), x >= 0);
    }

    /** Puts the package's process in front and lets the 500 ms poll see it. */
    private void front(String packageName) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = packageName;
        info.pkgList = new String[]{packageName};
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(info));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static List<View> windows(WindowManager wm) {
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }
}
