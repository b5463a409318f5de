package com.baidu.simeji.search;

/**
 * Receives card and hotword clicks. For a hotword it is called before the search activity opens.
 */
public interface CustomClickListener {
    void onCardClick();
}
