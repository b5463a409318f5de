package com.baidu.simeji.common.util;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Resource ids looked up by name. Resources.getIdentifier is slow, so the ids are cached until
 * refresh() (the keyboard calls it when its resources may have changed).
 */
public class ResourceUtils {
    private static final Map<String, Integer> cache = new HashMap<>();

    public static synchronized int getIdentifier(Resources resources, String packageName, String type, String name) {
        String key = packageName + ":" + type + "/" + name;
        Integer id = cache.get(key);
        if (id == null) {
            id = resources.getIdentifier(name, type, packageName);
            cache.put(key, id);
        }
        return id;
    }

    public static int getIdentifier(Context context, String type, String name) {
        return getIdentifier(context.getResources(), context.getPackageName(), type, name);
    }

    /**
     * The id of a field of an R class (e.g. R.drawable.class), 0 when there is none.
     */
    public static int getResId(Class<?> rClass, String name) {
        try {
            Field field = rClass.getField(name);
            return field.getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    public static synchronized void refresh() {
        cache.clear();
    }
}
