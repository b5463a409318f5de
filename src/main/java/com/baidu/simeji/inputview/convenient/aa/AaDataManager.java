/*
 * Loads and refreshes the AA strings for each category. fetchRemoteData requests a new list at
 * most once per REFRESH_INTERVAL, only when the network is up, and sends the saved md5. saveData
 * writes the list from an accepted response to a file and records the md5 and the request time.
 * loadData reads that file, falls back to the bundled asset, and parses the text into the shared
 * category map. Along the way, parseWords fills a static map from each item's key to its category
 * and position.
 */
package com.baidu.simeji.inputview.convenient.aa;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.simeji.DebugConfig;
import com.baidu.simeji.common.data.impl.fetchers.JsonObjectFetcher;
import com.baidu.simeji.common.data.impl.fetchers.StringFetcher;
import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.common.util.ErrorReporter;
import com.baidu.simeji.common.util.FileUtils;
import com.baidu.simeji.common.util.IoUtils;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AaDataManager {
    /**
     * Two minutes in debug builds, two days otherwise.
     */
    public static final long REFRESH_INTERVAL = DebugConfig.DEBUG
        ? 2 * 60 * 1000L
        : 2 * 24 * 60 * 60 * 1000L;

    /**
     * Reused across loads: parseCategories adds to it, so categories missing from a later file
     * keep their earlier words.
     */
    private Map<AaCategory, List<String>> wordsByCategory;

    private static AaDataManager instance;

    //<表情<分类，标签index>>
    private static HashMap<String,AaEntry> entryMap = new HashMap<String, AaEntry>();

    private AaDataManager() {
        wordsByCategory = new HashMap<AaCategory, List<String>>();
    }

    /**
     * Lazily creates the single shared manager.
     */
    public static AaDataManager getInstance() {

        if (instance == null) {
            synchronized (AaDataManager.class) {
                if (instance == null) {
                    instance = new AaDataManager();
                }
            }
        }
        return instance;
    }

    public JSONObject fetchRemoteData(Context context) {
        JSONObject result = null;
        // A missing time reads as 0, so the interval check passes on the first call.
        long requestTime = SimejiMultiProcessPreference.getLongPreference(context, "key_aa_data_request_time", 0);

        if (System.currentTimeMillis() - requestTime >= REFRESH_INTERVAL ) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                // An empty md5 is left out of the request URL by buildListUrl.
                String md5 = SimejiMultiProcessPreference.getStringPreference(context,
                        "key_aa_data_md5", "");

                final String url = AaUrls.buildListUrl(md5);

                StringFetcher mDataFetcher = new StringFetcher(url);

                JsonObjectFetcher dataFetcher =
                    new JsonObjectFetcher(mDataFetcher);

                result = (JSONObject) dataFetcher.fetch();
            }
        }

        // Null when the interval has not passed or no network is available.
        return result;
    }

    public boolean saveData(Context context, JSONObject aa) {
        boolean ret = false;

        if (aa != null) {
            JSONObject data = aa.optJSONObject("data");

            if (data != null) {
                String md5 = data.optString("umd5");
                JSONArray list = data.optJSONArray("list");

                // Only a response with a non-empty md5 and exactly six list entries is stored; any
                // other response leaves the file and the preferences unchanged.
                if (!TextUtils.isEmpty(md5) && list != null && list.length() == 6) {
                    try {
                        FileUtils.writeString(AaUrls.getDataFilePath(context), list.toString());
                    } catch (Exception e) {
                        String error = "AA文件无法创建:----原因:" + e.toString();
                        ErrorReporter.report(error);
                        // On a write failure the md5 and the time are not saved, so the interval
                        // check still passes on the next call.
                        return ret;
                    }
                    SimejiMultiProcessPreference.saveStringPreference(context,
                            "key_aa_data_md5", md5);
                    SimejiMultiProcessPreference.saveLongPreference(context,
                            "key_aa_data_request_time", System.currentTimeMillis());
                    ret = true;
                }
            }
        }

        return ret;
    }

    private Map<AaCategory, List<String>> parseCategories(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jaa = jsonArray.optJSONObject(i);
            // Parsing stops at the first entry that is not an object, and all later entries are
            // dropped.
            if(jaa == null) break;

            // An unknown tag gives a null category, which HashMap still stores as a key.
            AaCategory category = AaCategory.fromLabel(jaa.optString("tag"));
            List<String> words = parseWords(jaa.optJSONArray("list"), category);
            wordsByCategory.put(category, words);
        }
        return wordsByCategory;
    }

    public Map<AaCategory, List<String>> loadData(Context context) {
        String packageDataJson = "";

        // The downloaded file takes precedence over the bundled asset.
        if (FileUtils.fileExists(AaUrls.getDataFilePath(context))) {
            packageDataJson = FileUtils.readString(AaUrls.getDataFilePath(context));
        }

        if (TextUtils.isEmpty(packageDataJson)) {
            try {
                InputStream is = context.getAssets().open("aa/aa.txt");
                if(is != null) {
                    packageDataJson = readAll(new InputStreamReader(is, Charset.forName("UTF-8")));
                }

            } catch (IOException ex) {
               ex.printStackTrace();
            }
            // Clearing the md5 after the fallback means the next request URL carries no umd5.
            SimejiMultiProcessPreference.saveStringPreference(context,
                    "key_aa_data_md5", "");

        }

        try
        {
            JSONArray result = new JSONArray(packageDataJson);
            return parseCategories(result);
        } catch (JSONException e)
        {
            e.printStackTrace();
            // Unparseable text returns an empty map instead of an exception.
            return new HashMap<AaCategory,List<String>>(6);
        }
    }

    public HashMap<String,AaEntry> getEntryMap(){
        return entryMap;
    }
    // 读取一个分类的表情，并记录每个key所在的分类和位置
    private List<String> parseWords(JSONArray jay, AaCategory category) {
        List<String> words = new ArrayList<String>();
        if (jay != null && jay.length() != 0) {
            JSONObject jaa;
            for (int i = 0; i < jay.length(); i++) {
                try {
                    jaa = jay.getJSONObject(i);
                    String word = jaa.getString("word");
                    String key = jaa.getString("key");
                    // Each key is stored in both lowercase and original form so either can be
                    // looked up. The index i counts every entry, including those with blank words,
                    // so it can differ from the word's position in the returned list.
                    if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(key.trim())){
                        AaEntry entry = new AaEntry(this,category,i);
                        entryMap.put(key.toLowerCase(),entry);
                        entryMap.put(key,entry);
                    }
                    if(!TextUtils.isEmpty(word) && !TextUtils.isEmpty(word.trim())){
                        words.add(word);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return words;
    }



    /**
     * The reader is closed in every case, including when reading throws.
     */
    private static String readAll(Reader reader) throws IOException
    {
        try
        {
            StringWriter writer = new StringWriter();

            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1)
            {
                writer.write(buffer, 0, n);
            }

            return writer.toString();
        }
        finally
        {
            IoUtils.closeQuietly(reader);
        }
    }
}
