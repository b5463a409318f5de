package io.presage.formats;

/**
 * An ad format that cannot be shown here; the code says why (2: video needs API 16).
 */
public class FormatException extends Exception {

    public FormatException(int code) {
        super("format error " + code);
    }
}
