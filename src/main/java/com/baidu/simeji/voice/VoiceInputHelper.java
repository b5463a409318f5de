/*
 * Starts voice typing from the keyboard by one of three routes. It switches to a Google voice
 * input method if one is found; otherwise it launches VoiceInputActivity if some app handles the
 * speech recognizer intent; otherwise it shows a toast. A method is found by scanning the cached
 * input method list for a subtype in voice mode whose package name starts with com.google.android.
 * The switch uses the keyboard window's token and the first shortcut subtype listed for that
 * method. startVoiceInput records two statistic events before picking a route.
 */
package com.baidu.simeji.voice;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.IBinder;
import android.speech.RecognizerIntent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.util.ToastManager;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.util.InputMethodListCache;
import com.simejikeyboard.R;

import java.util.List;
import java.util.Map;

public class VoiceInputHelper {

	// Switch the input method to the voice input.
	public static void switchToVoiceIme(InputMethodService service) {
		InputMethodManager imm = getInputMethodManager(service);
		InputMethodInfo voiceInputMethod = findVoiceInputMethod(imm);

		if (voiceInputMethod != null) {
            // The token of the keyboard's own window identifies the caller to
            // setInputMethodAndSubtype.
            IBinder token = service.getWindow().getWindow().getAttributes().token;
			imm.setInputMethodAndSubtype(token, voiceInputMethod.getId(),
                    getVoiceSubtype(imm, voiceInputMethod));
		}
	}

	private static InputMethodManager getInputMethodManager(InputMethodService service) {
		return (InputMethodManager) service.getSystemService(
				Context.INPUT_METHOD_SERVICE);
	}

	private static InputMethodSubtype getVoiceSubtype(InputMethodManager imm, InputMethodInfo info) {
		Map<InputMethodInfo, List<InputMethodSubtype>> map =
				imm.getShortcutInputMethodsAndSubtypes();
		List<InputMethodSubtype> subtypes = map.get(info);
		// If no shortcut subtype is listed for this method, null is returned and the switch names
		// no subtype.
		if (subtypes != null && subtypes.size() > 0) {
			return subtypes.get(0);
		}
		return null;
	}

	private static InputMethodInfo findVoiceInputMethod(InputMethodManager imm) {
        for (InputMethodInfo imi : InputMethodListCache.getInputMethodList(imm)) {
			for (int i = 0; i < imi.getSubtypeCount(); i++) {
				// The first matching method in list order wins, and a method qualifies if any one
				// of its subtypes is in voice mode.
				if ("voice".equals(imi.getSubtypeAt(i).getMode())
						&& imi.getComponent().getPackageName().startsWith("com.google.android")) {
					return imi;
				}
			}
		}
		return null;
	}

	public static boolean isVoiceInputSupported(InputMethodService service) {
		// Below API level 14 this reports unsupported without querying the input method list.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return false;
		}
		InputMethodManager imm = getInputMethodManager(service);
				InputMethodInfo inputMethodInfo = findVoiceInputMethod(imm);
		if (inputMethodInfo != null && inputMethodInfo.getSubtypeCount() > 0)
			return true;
		return false;
	}

	public static boolean isSearchBoxEditor(){
		EditorInfo info = null;
		SimejiIME ime = InputViewController.getInstance().getIme();
		if (ime!=null)
			info=ime.getCurrentInputEditorInfo();
		// Only editors of the Google quick search box app match; a null keyboard or a null editor
		// info yields false.
		if (info!=null && info.packageName.equals("com.google.android.googlequicksearchbox"))
			return true;
		return false;
	}

	public static void startVoiceInput() {
		VoiceInputHelper.logVoiceInputStart();
		// The recorded description is the device form, either pad or phone.
		StatisticReporter.recordStatisticWithDesc(
				100247,
				DensityUtils.isPad() ? "pad" : "phone");
		SimejiIME ime = InputViewController.getInstance().getIme();
		if (VoiceInputHelper.isVoiceInputSupported(ime)) {
			VoiceInputHelper.switchToVoiceIme(ime);
		}
		else if (!ime.getPackageManager().queryIntentActivities(
				new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty()) {
			// Without a voice input method the device's recognizer is asked through
			// VoiceInputActivity; its phrase is committed when the keyboard comes back.
			ime.startActivity(new Intent(ime, VoiceInputActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		else {
			ToastManager.getInstance().showToast(R.string.toast_no_voice_input);
		}
	}

    public static void logVoiceInputStart() {
        // Records the package name of the app currently being typed into.
        StatisticReporter.recordStatisticWithDesc(200304,
            InputViewController.getInstance().getCurrentPackageName());
    }
}
