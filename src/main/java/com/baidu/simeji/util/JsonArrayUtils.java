/*
 * Reads JSON arrays from app assets or from file paths, and copies one field index by index from
 * one array of objects into another.
 */
package com.baidu.simeji.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayUtils {

    /**
     * json合并
     *
     * @param source 只有一个valueField
     * @param valueField source中需合并的值
     * @return 合并valueField中的数据到target中
     */
    public static JSONArray mergeJsonField(JSONArray source, JSONArray target, String valueField) {
        try {
            // Arrays that are null, empty or of different lengths are skipped, and target is
            // returned unchanged.
            if (source != null && target != null && source.length() > 0 && target.length() > 0 && source.length() == target.length()) {
                for (int i = 0; i < target.length(); i++) {
                    // Example: source [{"v":"1"}] and target [{"k":"a"}] turn target into
                    // [{"k":"a","v":"1"}]. The target objects are changed in place.
                    target.getJSONObject(i).put(valueField, source.getJSONObject(i).getString(valueField));
                }
            }
        } catch (Exception e) {
            // A missing field or a non-object element throws and returns null. Objects updated
            // before the failure keep their new values.
            target = null;
        }
        return target;
    }

    /**
     * Returns null when the asset is missing, empty or not a valid JSON array.
     */
    public static JSONArray readJsonArrayFromAssets(Context context, String fileName) {
        JSONArray jsonArray = null;
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            // The reader uses the platform default charset.
            String jsonString = com.baidu.simeji.common.util.FileUtils.readString(new InputStreamReader(in));
            if (!TextUtils.isEmpty(jsonString)) {
                jsonArray = new JSONArray(jsonString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the stream is released on success and on both kinds of
            // exception.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    /**
     * A missing file throws FileNotFoundException, an IOException, so the result is null.
     */
    public static JSONArray readJsonArrayFromFile(String filePath) {
        JSONArray jsonArray = null;
        InputStream in = null;
        try {
            in = new FileInputStream(new File(filePath));
            String jsonString = com.baidu.simeji.common.util.FileUtils.readString(new InputStreamReader(in));
            if (!TextUtils.isEmpty(jsonString)) {
                jsonArray = new JSONArray(jsonString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }
}
