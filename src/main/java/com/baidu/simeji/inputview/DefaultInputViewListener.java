package com.baidu.simeji.inputview;

/**
 * Listener while a panel (emoji, art, symbols) replaces the keyboard: panels keep no shift or
 * symbol state, so key gestures have nothing to change.
 */
class DefaultInputViewListener implements InputViewListener {
    @Override
    public void onKeyUp(int primaryCode, boolean isFromLessRowSymbolKeyboard, int lastKeyOutput, int repeatCount) {
    }

    @Override
    public void onKeyLongPress(int primaryCode, int x, int y) {
    }

    @Override
    public void onKeyClick(int primaryCode, int x) {
    }

    @Override
    public void onKeyRelease(int primaryCode, int repeatCount) {
    }

    @Override
    public void onKeyRepeat(int primaryCode, boolean action, int lastKeyOutput, int repeatCount) {
    }

    @Override
    public void onKeyMove(int primaryCode, int lastKeyOutput) {
    }
}
