package com.baidu.simeji.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.speech.RecognizerIntent;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.baidu.simeji.ImeDriver;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.util.InputMethodListCache;
import com.simejikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Holding the comma starts voice input, which switches to an installed voice input method,
 * else opens VoiceInputActivity on the device's speech recognizer, or says there is none; a phrase
 * chosen in VoiceInputActivity is committed when the keyboard comes back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VoiceInputLauncherTest.SwitchingInputMethodManager.class)
public class VoiceInputLauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The system's input method switching, which Robolectric leaves out. */
    @Implements(InputMethodManager.class)
    public static class SwitchingInputMethodManager extends ShadowInputMethodManager {
        static String switchedTo;
        static InputMethodSubtype switchedSubtype;

        @Implementation
        protected Map<InputMethodInfo, List<InputMethodSubtype>> getShortcutInputMethodsAndSubtypes() {
            for (InputMethodInfo info : getInputMethodList()) {
                for (int i = 0; i < info.getSubtypeCount(); i++) {
                    if ("voice".equals(info.getSubtypeAt(i).getMode())) {
                        return Collections.singletonMap(info,
                                Collections.singletonList(info.getSubtypeAt(i)));
                    }
                }
            }
            return Collections.emptyMap();
        }

        @Implementation
        protected void setInputMethodAndSubtype(IBinder token, String id, InputMethodSubtype subtype) {
            switchedTo = id;
            switchedSubtype = subtype;
        }
    }

    private static InputMethodInfo voiceInputMethod(InputMethodSubtype voice) {
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = new ServiceInfo();
        resolveInfo.serviceInfo.packageName = "com.google.android.voicesearch";
        resolveInfo.serviceInfo.name = "com.google.android.voicesearch.VoiceIme";
        return ReflectionHelpers.callConstructor(InputMethodInfo.class,
                ClassParameter.from(ResolveInfo.class, resolveInfo),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(String.class, null),
                ClassParameter.from(List.class, Collections.singletonList(voice)),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(boolean.class, false));
    }

    @Test
    public void commaHoldSwitchesToAVoiceImeOrOpensTheRecognizerOrToastsAndAPhraseFollowsTheTypedWord() {
        ImeDriver ime = new ImeDriver(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        SimejiIME service = InputViewController.getInstance().getIme();
        // Android names the editor's package in its EditorInfo.
        service.getCurrentInputEditorInfo().packageName = app.getPackageName();

        ImeDriver.longPress(',');
        assertEquals(app.getString(R.string.toast_no_voice_input), ShadowToast.getTextOfLatestToast());
        assertNull(SwitchingInputMethodManager.switchedTo);

        // A speech recognizer but no voice input method: VoiceInputActivity asks the recognizer.
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.example.speech";
        recognizer.activityInfo.name = "com.example.speech.Recognize";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        ShadowToast.reset();
        ImeDriver.longPress(',');
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceInputActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(0, ShadowToast.shownToastCount());

        InputMethodSubtype voice = new InputMethodSubtype.InputMethodSubtypeBuilder()
                .setSubtypeMode("voice").build();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        ((ShadowInputMethodManager) shadowOf(imm)).setInputMethodInfoList(
                new ArrayList<>(Arrays.asList(voiceInputMethod(voice))));
        ShadowToast.reset();
        // The list of input methods is kept for half a second of wall time; a new one is read
        // after an install.
        ReflectionHelpers.setStaticField(InputMethodListCache.class, "inputMethodListRef", null);
        ImeDriver.longPress(',');
        assertEquals("com.google.android.voicesearch/.VoiceIme", SwitchingInputMethodManager.switchedTo);
        assertEquals(voice, SwitchingInputMethodManager.switchedSubtype);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("", ime.text());

        // The phrase goes after the word typed before, and the cursor after the phrase.
        ImeDriver.type("call");
        ActivityController<VoiceInputActivity> controller =
                Robolectric.buildActivity(VoiceInputActivity.class, started).setup();
        VoiceInputActivity activity = controller.get();
        Intent recognize = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognize.getAction());
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("hello word", "hello world")));
        shadowOf(activity).receiveResult(recognize, Activity.RESULT_OK, heard);
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choices).clickOnItem(1);
        ImeDriver.idle();
        assertTrue(activity.isFinishing());

        ime.returnToEditor();
        assertEquals("callhello world", ime.text());
        assertEquals(15, ime.editText.getSelectionStart());
    }

    @Test
    public void anEmptyResultClosesVoiceInput() {
        VoiceInputActivity activity = Robolectric.buildActivity(VoiceInputActivity.class).setup().get();
        Intent recognize = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(recognize, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>()));
        assertTrue(activity.isFinishing());
    }
}
