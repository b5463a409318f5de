package com.belbelix.androidsdk;

import com.belbelix.vastparser.ErrorCodes;

import java.util.List;

/**
 * Wraps an {@link Exception} together with the urls used to notify the ad server that an error occurred
 */
public class TrackException extends Exception
{
    /**
     * the exception that occured
     */
    final Exception exception;

    /**
     * a list of tracking URLS for the error codes
     */
    final List<String> trackers;

    /**
     * Contains ErrorCodes and the Errors they occured
     */
    final ErrorCodes errorCodes;

    public TrackException(Exception exception, List<String> trackingUrls, ErrorCodes errorCodes)
    {
        // exception must be non-null.
        super(exception.getMessage());

        this.exception = exception;
        // Stores the urls built from trackingUrls and errorCodes, not the list as given.
        this.trackers = ErrorCodes.getURLs(trackingUrls, errorCodes);
        this.errorCodes = errorCodes;
    }
}
