package com.belbelix.vastparser;

/**
 * A VAST ad that the SDK cannot play: no linear ad, no media file, or a media file too large.
 */
public class BelbelixVastValidationException extends VastValidationException {

    public BelbelixVastValidationException(String message, ErrorCodes errorCode) {
        super(message, errorCode);
    }
}
