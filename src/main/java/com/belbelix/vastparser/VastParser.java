package com.belbelix.vastparser;

import android.text.TextUtils;

import com.belbelix.androidsdk.DynamicConfiguration;
import com.belbelix.androidsdk.TrackException;
import com.belbelix.vastparser.model.Companion;
import com.belbelix.vastparser.model.MediaFile;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads a VAST tag (the XML itself or the url of it), following Wrapper ads up to maxRedirections
 * times, into a {@link Vast}.
 */
public class VastParser {

    final int maxRedirections;

    public VastParser(int maxRedirections) {
        this.maxRedirections = maxRedirections;
    }

    /**
     * @throws TrackException when a document cannot be had or read, holds no ad, or wraps too many
     *                        times; its trackers are the Error urls met so far
     */
    public Vast parse(String tag) throws TrackException {
        Vast vast = new Vast();
        String current = tag == null ? "" : tag.trim();
        int redirections = 0;
        while (true) {
            String xml;
            try {
                xml = current.startsWith("<") ? current : download(current);
            } catch (Exception e) {
                throw new TrackException(e, vast.errors, redirections > 0 ? ErrorCodes.WRAPPER_ERROR : ErrorCodes.UNDEFINED);
            }

            Element root;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
                root = document.getDocumentElement();
            } catch (Exception e) {
                throw new TrackException(e, vast.errors, ErrorCodes.XML_PARSING);
            }

            Element ad = child(root, "Ad");
            if (ad == null) {
                throw new TrackException(new Exception("VAST without an Ad"), vast.errors, ErrorCodes.NO_ADS);
            }
            Element inLine = child(ad, "InLine");
            Element wrapper = child(ad, "Wrapper");
            Element body = inLine != null ? inLine : wrapper;
            if (body == null) {
                throw new TrackException(new Exception("Ad without InLine or Wrapper"), vast.errors, ErrorCodes.NO_ADS);
            }

            readCommon(body, vast);
            if (inLine != null) {
                readInLine(inLine, vast);
                return vast;
            }

            redirections++;
            if (redirections > maxRedirections) {
                throw new TrackException(new Exception("Too many VAST wrappers"), vast.errors, ErrorCodes.WRAPPER_LIMIT);
            }
            current = text(child(wrapper, "VASTAdTagURI"));
        }
    }

    String download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            Integer timeout = DynamicConfiguration.getIntFallbackToDefault("general", DynamicConfiguration.Settings.vastLoadTimeout);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (connection.getResponseCode() >= 400) {
                throw new Exception("VAST server response " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            try {
                return new String(com.belbelix.androidsdk.Utils.readStream(in), "UTF-8");
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Error, Impression, Tracking and ClickTracking urls, which Wrapper and InLine ads both carry.
     */
    void readCommon(Element body, Vast vast) {
        addTexts(body, "Error", vast.errors);
        addTexts(body, "Impression", vast.impressions);
        Element linear = linear(body);
        if (linear != null) {
            Element events = child(linear, "TrackingEvents");
            for (Element tracking : children(events, "Tracking")) {
                String event = tracking.getAttribute("event");
                if (TextUtils.isEmpty(event)) {
                    continue;
                }
                if (VideoEvents.progress.name().equals(event)) {
                    event = event + "_" + tracking.getAttribute("offset");
                }
                List<String> urls = vast.trackers.get(event);
                if (urls == null) {
                    urls = new ArrayList<String>();
                    vast.trackers.put(event, urls);
                }
                addText(tracking, urls);
            }
            addTexts(child(linear, "VideoClicks"), "ClickTracking", vast.clickTracking);
        }
    }

    void readInLine(Element inLine, Vast vast) {
        Element linear = linear(inLine);
        if (linear != null) {
            vast.hasLinear = true;
            vast.duration = Utils.convertDuration(text(child(linear, "Duration")));
            String clickThrough = text(child(child(linear, "VideoClicks"), "ClickThrough"));
            vast.clickThrough = TextUtils.isEmpty(clickThrough) ? null : clickThrough;
            for (Element file : children(child(linear, "MediaFiles"), "MediaFile")) {
                vast.mediaFiles.add(new MediaFile(text(file), file.getAttribute("type"),
                        file.hasAttribute("delivery") ? file.getAttribute("delivery") : null,
                        number(file.getAttribute("width")), number(file.getAttribute("height")),
                        number(file.getAttribute("bitrate"))));
            }
        }
        for (Element creative : children(child(inLine, "Creatives"), "Creative")) {
            for (Element item : children(child(creative, "CompanionAds"), "Companion")) {
                Element resource = child(item, "StaticResource");
                if (resource == null) {
                    continue;
                }
                Companion companion = new Companion();
                companion.imageUrl = text(resource);
                companion.creativeType = resource.getAttribute("creativeType");
                companion.width = number(item.getAttribute("width"));
                companion.height = number(item.getAttribute("height"));
                String clickThrough = text(child(item, "CompanionClickThrough"));
                companion.clickThrough = TextUtils.isEmpty(clickThrough) ? null : clickThrough;
                addTexts(item, "CompanionClickTracking", companion.clickTracking);
                for (Element tracking : children(child(item, "TrackingEvents"), "Tracking")) {
                    if (VideoEvents.creativeView.name().equals(tracking.getAttribute("event"))) {
                        addText(tracking, companion.creativeView);
                    }
                }
                vast.companions.add(companion);
            }
        }
    }

    /**
     * The first Linear creative of an InLine or Wrapper ad.
     */
    Element linear(Element body) {
        for (Element creative : children(child(body, "Creatives"), "Creative")) {
            Element linear = child(creative, "Linear");
            if (linear != null) {
                return linear;
            }
        }
        return null;
    }

    static Element child(Element parent, String name) {
        List<Element> all = children(parent, name);
        return all.isEmpty() ? null : all.get(0);
    }

    static List<Element> children(Element parent, String name) {
        List<Element> result = new ArrayList<Element>();
        if (parent != null) {
            NodeList nodes = parent.getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (node instanceof Element && name.equals(node.getNodeName())) {
                    result.add((Element) node);
                }
            }
        }
        return result;
    }

    static void addTexts(Element parent, String name, List<String> target) {
        for (Element element : children(parent, name)) {
            addText(element, target);
        }
    }

    static void addText(Element element, List<String> target) {
        String value = text(element);
        if (!TextUtils.isEmpty(value)) {
            target.add(value);
        }
    }

    /**
     * The element's text (CDATA included), trimmed; "" for a null element.
     */
    static String text(Element element) {
        return element == null ? "" : element.getTextContent().trim();
    }

    static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
