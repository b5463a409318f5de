package com.belbelix.vastparser;

import java.util.ArrayList;
import java.util.List;

/**
 * VAST error codes that the SDK reports to the ad's Error urls, with the numbers the VAST
 * specification gives them.
 */
public enum ErrorCodes {
    XML_PARSING(100),
    VIDEO_DURATION(202),
    VIDEO_SIZE(203),
    WRAPPER_ERROR(300),
    WRAPPER_LIMIT(302),
    NO_ADS(303),
    NOT_FOUND_SUPPORTED_MEDIA_FILE(403),
    VIDEO_PLAYER_CANNOT_PLAY(405),
    COMPANION_ERROR(600),
    UNDEFINED(900);

    /**
     * The macro that an Error url carries in place of the code.
     */
    static final String ERROR_CODE_MACRO = "[ERRORCODE]";
    static final String ERROR_CODE_MACRO_ENCODED = "%5BERRORCODE%5D";

    private final int code;

    ErrorCodes(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Fills the error code macro of each url; a null list gives an empty one. The list returned is
     * new, so a tracker may remove the urls it has sent.
     */
    public static List<String> getURLs(List<String> urls, ErrorCodes errorCode) {
        List<String> result = new ArrayList<String>();
        if (urls != null) {
            String code = Integer.toString((errorCode == null ? UNDEFINED : errorCode).getCode());
            for (String url : urls) {
                if (url != null) {
                    result.add(url.replace(ERROR_CODE_MACRO, code).replace(ERROR_CODE_MACRO_ENCODED, code));
                }
            }
        }
        return result;
    }
}
