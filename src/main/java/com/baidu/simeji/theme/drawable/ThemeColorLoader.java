/*
 * Turns a theme color into a ColorStateList. An inline "#" color becomes a list that matches every
 * state. Any other value names an asset under prefixPath; that asset is read with an
 * XmlPullParser, and each item inside its first selector element becomes one state set and one
 * color, kept in document order. Color references of the form "@color/name" are looked up in the
 * caller's colorMap.
 */
package com.baidu.simeji.theme.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.baidu.simeji.common.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 处理主题颜色加载到ColorStateList
 */
public class ThemeColorLoader {
    /**
     * Parallel arrays: the attribute name at index j maps to the Android state constant at the
     * same index. Only these two states are recognised on item tags.
     */
    public static final String[] stateNames = new String[]{"android:state_selected", "android:state_pressed"};
    public static final int[] stateAttrs = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};

    /**
     * Returns null when the name does not resolve to a file, or when the asset fails to open or
     * parse. A RuntimeException from an unclosed selector or an unknown color name is not caught
     * here and reaches the caller.
     */
    public static ColorStateList loadColorStateList(Context context, String prefixPath, String file, Map<String, String> colorMap) {
        ColorStateList target = null;
        // An inline color such as "#FF0000" gets a single empty state set, which matches any
        // state, so the color always shows.
        if (file.startsWith("#")) {
            final int color = Color.parseColor(file);
            target = new ColorStateList(new int[][]{
                    new int[0]
            }, new int[]{
                    color
            });
        } else {
            // The returned name is joined to prefixPath again when the asset is opened below. A
            // null result means no file, and target stays null.
            file = FileUtils.resolveFileName(context, prefixPath + File.separator + file);
            // 文件存在，判断是selector还是color格式
            if (file != null) {
                InputStream is = null;
                try {
                    is = context.getAssets().open(prefixPath + File.separator + file);
                    target = parseColorStateList(is, colorMap);
                } catch (final XmlPullParserException | IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return target;
    }

    private static ColorStateList parseColorStateList(final InputStream res, Map<String, String> colorMap)
            throws IOException, XmlPullParserException {
        final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        final XmlPullParser parser = factory.newPullParser();
        parser.setInput(res, "UTF-8");
        return parseSelector(parser, colorMap);
    }

    /**
     * Skips events until the first selector start tag and hands parsing over from that position.
     * Returns null if the document has no selector.
     */
    private static ColorStateList parseSelector(XmlPullParser parser, Map<String, String> colorMap)
            throws XmlPullParserException, IOException {
        int eventType = parser.getEventType();
        while(eventType != XmlPullParser.END_DOCUMENT){
            if(eventType == XmlPullParser.START_TAG){
                final String nodeName = parser.getName();
                switch (nodeName) {
                    case "selector":
                        return parseSelectorItems(parser, colorMap);
                    default:
                        break;
                }
            }
            eventType = parser.next();
        }
        return null;
    }

    /**
     * Gathers one state set and one color per item, in matching order. On the selector end tag it
     * copies both lists into arrays, so two items give a two-entry list. Reaching the end of the
     * document first throws.
     */
    private static ColorStateList parseSelectorItems(XmlPullParser parser, Map<String, String> colorMap)
            throws XmlPullParserException, IOException {
        final List<int[]> stateSets = new LinkedList<>();
        final List<Integer> colors = new LinkedList<>();
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name = parser.getName();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if ("item".equals(name)) {
                        parseItem(parser, stateSets, colors, colorMap);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if ("selector".equals(name)) {
                        // Both lists have the same size because parseItem appends to each of them
                        // together.
                        int[][] stateArray = new int[stateSets.size()][];
                        int[] colorArray = new int[colors.size()];
                        for (int i = 0; i < stateArray.length; i++) {
                            stateArray[i] = stateSets.get(i);
                            colorArray[i] = colors.get(i);
                        }
                        return new ColorStateList(stateArray, colorArray);
                    }
                    break;
                default:
                    break;
            }
            eventType = parser.next();
        }
        throw new RuntimeException("Parse xml failed.");
    }

    /**
     * Builds the state set from recognised attributes set to "true" and takes the color from
     * android:color, then appends both. For example, android:state_pressed="true"
     * android:color="#FF0000" gives {state_pressed} with 0xFFFF0000. An item without android:color
     * keeps color 0. An item with no recognised state gets an empty set, which matches any state.
     */
    private static void parseItem(XmlPullParser parser, final List<int[]> stateSets, final List<Integer> colors, Map<String, String> colorMap) {
        int color = 0x0;
        final int attrCount = parser.getAttributeCount();
        final List<Integer> states = new ArrayList<>();
        for (int i = 0; i < attrCount; i++) {
            String attrName = parser.getAttributeName(i);
            String attrValue = parser.getAttributeValue(i);
            if ("android:color".equals(attrName)) {
                if (attrValue.startsWith("#")) {
                    color = Color.parseColor(attrValue);
                } else {
                    // A reference like "@color/key_text" is looked up as "key_text", and its map
                    // value must be a parseable color string. A null map or a missing key throws.
                    final String colorText = attrValue.replace("@color/", "");
                    if (colorMap != null && colorMap.containsKey(colorText)) {
                        final String colorRGB = colorMap.get(colorText);
                        color = Color.parseColor(colorRGB);
                    } else {
                        throw new RuntimeException("colormap中不存在:" + attrValue);
                    }
                }
            } else {
                for (int j = 0; j < stateNames.length; j++) {
                    // Only a "true" value is recorded; "false" values and unknown attributes are
                    // dropped, so negated states cannot be expressed.
                    if (stateNames[j].equals(attrName) && "true".equals(attrValue)) {
                        states.add(stateAttrs[j]);
                        break;
                    }
                }
            }
        }
        final int[] stateSet = new int[states.size()];
        for (int i = 0; i < stateSet.length; i++) {
            stateSet[i] = states.get(i);
        }
        stateSets.add(stateSet);
        colors.add(color);
    }
}
