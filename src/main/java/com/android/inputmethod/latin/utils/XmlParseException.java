package com.android.inputmethod.latin.utils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A keyboard XML error, with the parser's position in the message.
 */
public class XmlParseException extends XmlPullParserException {
    public XmlParseException(String msg, XmlPullParser parser) {
        super(msg + " at " + parser.getPositionDescription());
    }
}
