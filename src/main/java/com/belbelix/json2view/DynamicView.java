package com.belbelix.json2view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Builds a view tree from a JSON layout:
 * <pre>
 * {"widget": "LinearLayout",
 *  "properties": {"id": "avo_root", "orientation": "vertical", "background": "#FFFFFF", "padding": 8},
 *  "views": [{"widget": "TextView", "properties": {"id": "avo_title", "layout_width": "match_parent",
 *             "layout_height": "wrap_content", "textSize": 18, "textColor": "#222222"}}]}
 * </pre>
 * A widget without a package is looked up in android.widget, then android.view. Sizes are
 * "match_parent", "wrap_content" or dp.
 */
public class DynamicView {

    /**
     * Creates the view under parent (not attached to it). When holderClass is given, the view's tag
     * is a new holder whose {@link DynamicViewId} fields hold the views of those ids and whose
     * HashMap field "ids" maps each JSON id to its view id.
     *
     * @return the view, or null when the JSON cannot be built
     */
    public static View createView(Context context, JSONObject layout, ViewGroup parent, Class holderClass) {
        if (context == null || layout == null) {
            return null;
        }
        HashMap<String, Integer> ids = new HashMap<String, Integer>();
        View view;
        try {
            view = create(context, layout, ids);
        } catch (Exception e) {
            return null;
        }

        if (holderClass != null) {
            try {
                Object holder = holderClass.newInstance();
                for (Field field : holderClass.getFields()) {
                    DynamicViewId viewId = field.getAnnotation(DynamicViewId.class);
                    if (viewId != null) {
                        Integer id = ids.get(viewId.id());
                        View found = id == null ? null : view.findViewById(id);
                        if (found != null && field.getType().isInstance(found)) {
                            field.set(holder, found);
                        }
                    } else if ("ids".equals(field.getName()) && field.getType().isAssignableFrom(HashMap.class)) {
                        field.set(holder, ids);
                    }
                }
                view.setTag(holder);
            } catch (Exception e) {
                return null;
            }
        }
        return view;
    }

    static View create(Context context, JSONObject json, HashMap<String, Integer> ids) throws Exception {
        View view = (View) widgetClass(json.optString("widget", "View")).getConstructor(Context.class).newInstance(context);
        JSONObject properties = json.optJSONObject("properties");
        if (properties == null) {
            properties = new JSONObject();
        }
        applyProperties(context, view, properties, ids);

        JSONArray children = json.optJSONArray("views");
        if (children != null && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < children.length(); i++) {
                JSONObject childJson = children.optJSONObject(i);
                if (childJson == null) {
                    continue;
                }
                View child = create(context, childJson, ids);
                group.addView(child, layoutParams(context, group, childJson.optJSONObject("properties")));
            }
        }
        return view;
    }

    static Class<?> widgetClass(String widget) throws ClassNotFoundException {
        if (widget.indexOf('.') >= 0) {
            return Class.forName(widget);
        }
        try {
            return Class.forName("android.widget." + widget);
        } catch (ClassNotFoundException e) {
            return Class.forName("android.view." + widget);
        }
    }

    static void applyProperties(Context context, View view, JSONObject properties, HashMap<String, Integer> ids) {
        String id = properties.optString("id", null);
        if (id != null) {
            int viewId = View.generateViewId();
            ids.put(id, viewId);
            view.setId(viewId);
        }
        if (properties.has("background")) {
            view.setBackgroundColor(Color.parseColor(properties.optString("background")));
        }
        if (properties.has("padding")) {
            int padding = dp(context, properties.optDouble("padding", 0));
            view.setPadding(padding, padding, padding, padding);
        }
        if (view instanceof LinearLayout && properties.has("orientation")) {
            ((LinearLayout) view).setOrientation("horizontal".equals(properties.optString("orientation"))
                    ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (properties.has("text")) {
                textView.setText(properties.optString("text"));
            }
            if (properties.has("textSize")) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) properties.optDouble("textSize", 14));
            }
            if (properties.has("textColor")) {
                textView.setTextColor(Color.parseColor(properties.optString("textColor")));
            }
        }
    }

    static ViewGroup.LayoutParams layoutParams(Context context, ViewGroup parent, JSONObject properties) {
        if (properties == null) {
            properties = new JSONObject();
        }
        int width = size(context, properties.optString("layout_width", "wrap_content"));
        int height = size(context, properties.optString("layout_height", "wrap_content"));
        if (parent instanceof LinearLayout) {
            return new LinearLayout.LayoutParams(width, height, (float) properties.optDouble("layout_weight", 0));
        }
        if (parent instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(width, height);
        }
        return new ViewGroup.MarginLayoutParams(width, height);
    }

    static int size(Context context, String value) {
        if ("match_parent".equals(value) || "fill_parent".equals(value)) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if ("wrap_content".equals(value)) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        try {
            return dp(context, Double.parseDouble(value.replace("dp", "")));
        } catch (NumberFormatException e) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    static int dp(Context context, double value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
