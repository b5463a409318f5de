package com.dl.shell.grid;

import com.dl.shell.grid.download.AdData;

/**
 * Entry keys name where a grid click came from: a prefix ("GEntry" grid, "DEntry" detail page),
 * the item's kind, its creative type and its position, e.g. "GEntryK1T0" + 3.
 */
public class GridEntryIds {
    public static String buildEntryKey(String prefix, int kind, int creativeType, int position) {
        return prefix + kindTag(kind) + typeTag(creativeType) + position;
    }

    public static int getCreativeType(AdData ad) {
        return ad.creativeType;
    }

    public static String kindTag(int kind) {
        return "K" + kind;
    }

    public static String typeTag(int creativeType) {
        return "T" + creativeType;
    }
}
