package com.belbelix.vastparser;

/**
 * A VAST document, or a part of it, that cannot be used; errorCode is what the Error urls get.
 */
public class VastValidationException extends Exception {

    public final ErrorCodes errorCode;

    public VastValidationException(String message, ErrorCodes errorCode) {
        super(message);
        this.errorCode = errorCode == null ? ErrorCodes.UNDEFINED : errorCode;
    }
}
