/*
 * Names the content Uris that PresageProvider.buildUri can build; each constant maps to one path.
 */
package io.presage.provider;

public enum PresageProvider$UriType {
    SDK_VERSION,
    SDK_BUILD,
    PROFIG,
    ADS_TIMEOUT,
    DATA_OPTIN_ABOVE_V_2_1,
    DATA_OPTION,
    PROFIG_JSON,
    AAID,
    ADS_OPTIN,
    LAUNCH_OPTIN,
    MY_PROFIG_APIKEY,
    SETTING,
    APIKEY;
}
