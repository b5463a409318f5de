package com.duapps.search;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.simeji.common.data.impl.fetchers.StringFetcher;
import com.baidu.simeji.common.util.WorkerThreadPool;
import com.duapps.ad.base.LogHelper;
import com.duapps.search.internal.data.SearchDataManager;
import com.duapps.search.internal.listener.SearchCardListener;
import com.duapps.search.internal.session.SearchSessionManager;
import com.duapps.search.internal.utils.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The search SDK's entry for the keyboard: hot words from the search server, as ready-made
 * TextViews (a word with its own result URL carries it under R.id.hotword_item_url_id).
 */
public class DuSearchSdk {
    private static final String TAG = "DuSearchSdk";

    static final String HOT_WORDS_URL = "https://search.example/hotwords";
    static final String SUGGEST_URL = "https://search.example/suggest";

    /**
     * Status passed to onLoadFailed: no network, no reply, a reply that is not the expected JSON,
     * or no words in it.
     */
    public static final int ERROR_NO_NETWORK = 1;
    public static final int ERROR_NO_REPLY = 2;
    public static final int ERROR_BAD_REPLY = 3;
    public static final int ERROR_NO_WORDS = 4;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Fetches the hot words on a worker thread, keeps them, and hands their views to the listener
     * on the main thread.
     */
    public static void loadHotWords(final Context context, final SearchCardListener listener) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        WorkerThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final int status = fetchHotWords(app);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (status == 0) {
                            listener.onCardsLoaded(getHotWordViews(app));
                        } else {
                            listener.onLoadFailed(status);
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches and keeps the hot words for a later getHotWordViews.
     */
    public static void prefetchHotWords(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        WorkerThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                fetchHotWords(app);
            }
        });
    }

    /**
     * Views of the kept hot words, in the server's order; empty before a successful fetch.
     */
    public static List<TextView> getHotWordViews(Context context) {
        List<TextView> views = new ArrayList<>();
        for (SearchDataManager.HotWord hotWord : SearchDataManager.getInstance(context).getHotWords()) {
            TextView view = new TextView(context);
            view.setText(hotWord.word);
            view.setSingleLine(true);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (!TextUtils.isEmpty(hotWord.url)) {
                view.setTag(R.id.hotword_item_url_id, hotWord.url);
            }
            views.add(view);
        }
        return views;
    }

    /**
     * Where the kept hot words come from, as the server names it; for statistics.
     */
    public static String getHotWordSource(Context context) {
        return SearchDataManager.getInstance(context).getHotWordSource();
    }

    /**
     * Drops the kept hot words and ends the search session.
     */
    public static void release(Context context) {
        SearchDataManager.getInstance(context).release();
        SearchSessionManager.getInstance(context).endSession();
    }

    /**
     * GET SUGGEST_URL?engine=..&q=.. → ["...", ...]: the server's completions of a typed query,
     * empty when offline or on a bad reply. Runs on the calling thread.
     */
    public static List<String> fetchSuggestions(Context context, String query) {
        List<String> suggestions = new ArrayList<>();
        if (TextUtils.isEmpty(query) || !NetworkUtils.isNetworkAvailable(context)) {
            return suggestions;
        }
        String url = SUGGEST_URL + "?engine=" + Uri.encode(SearchSessionManager.getInstance(context).getSearchEngine())
                + "&q=" + Uri.encode(query);
        String reply = new StringFetcher(url).fetch();
        if (TextUtils.isEmpty(reply)) {
            return suggestions;
        }
        try {
            JSONArray array = new JSONArray(reply);
            for (int i = 0; i < array.length(); i++) {
                if (!TextUtils.isEmpty(array.optString(i))) {
                    suggestions.add(array.optString(i));
                }
            }
        } catch (JSONException e) {
            LogHelper.d(TAG, "bad suggestions reply: " + e);
        }
        return suggestions;
    }

    /**
     * GET HOT_WORDS_URL?engine=..&lang=.. → {"source": "...", "words": [{"word": "...", "url": "..."}]}.
     * Returns 0 when words were kept, else an ERROR_ status.
     */
    static int fetchHotWords(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return ERROR_NO_NETWORK;
        }
        String url = HOT_WORDS_URL + "?engine=" + Uri.encode(SearchSessionManager.getInstance(context).getSearchEngine())
                + "&lang=" + Uri.encode(Locale.getDefault().getLanguage());
        String reply = new StringFetcher(url).fetch();
        if (TextUtils.isEmpty(reply)) {
            return ERROR_NO_REPLY;
        }
        try {
            JSONObject root = new JSONObject(reply);
            JSONArray words = root.optJSONArray("words");
            List<SearchDataManager.HotWord> hotWords = new ArrayList<>();
            for (int i = 0; words != null && i < words.length(); i++) {
                JSONObject item = words.optJSONObject(i);
                String word = item == null ? null : item.optString("word");
                if (!TextUtils.isEmpty(word)) {
                    hotWords.add(new SearchDataManager.HotWord(word, item.optString("url")));
                }
            }
            if (hotWords.isEmpty()) {
                return ERROR_NO_WORDS;
            }
            SearchDataManager.getInstance(context).setHotWords(hotWords, root.optString("source"));
            return 0;
        } catch (JSONException e) {
            LogHelper.d(TAG, "bad hot words reply: " + e);
            return ERROR_BAD_REPLY;
        }
    }
}
