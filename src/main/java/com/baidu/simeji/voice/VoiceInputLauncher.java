/*
 * Entry point for voice typing: it notifies the ad proxy, then shows a refusal toast in the Google
 * quick search box or hands off to VoiceInputHelper.startVoiceInput.
 */
package com.baidu.simeji.voice;

import com.baidu.simeji.util.ToastManager;
import com.simejikeyboard.ad.AdProxy;

public class VoiceInputLauncher {

    public static void launch(){
        AdProxy.getInstance().onVoiceServiceStart();
        if(VoiceInputHelper.isSearchBoxEditor()){
            ToastManager.getInstance().showToast("The TextBox can’t support Voice Type.");
        }else{
            VoiceInputHelper.startVoiceInput();
        }
    }
}
