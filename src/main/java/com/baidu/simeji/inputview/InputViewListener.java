/*
 * Callbacks a keyboard view fires for key events, passing the key code plus a position, repeat
 * count or last output as each event needs.
 */
package com.baidu.simeji.inputview;

public interface InputViewListener {

    void onKeyUp(int primaryCode, boolean isFromLessRowSymbolKeyboard, int lastKeyOutput, int repeatCount);

    void onKeyLongPress(int primaryCode, int x, int y);

    void onKeyClick(int primaryCode, int x);

    void onKeyRelease(int primaryCode, int repeatCount);

    void onKeyRepeat(int primaryCode, boolean action, int lastKeyOutput, int repeatCount);

    void onKeyMove(int primaryCode, int lastKeyOutput);
}
