// Stand-in for the Play-services exception, not the real SDK.
package com.google.android.gms.common;

/**
 * Play services are missing or unusable on the device.
 */
public class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
