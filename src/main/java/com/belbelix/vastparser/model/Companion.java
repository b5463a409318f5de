package com.belbelix.vastparser.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One Companion of a VAST ad: a static image shown when the video ends.
 */
public class Companion {

    public String imageUrl;
    public String creativeType;
    public String clickThrough;
    public List<String> clickTracking = new ArrayList<String>();
    public List<String> creativeView = new ArrayList<String>();
    public int width;
    public int height;
}
