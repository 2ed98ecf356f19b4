/*
 * String constants shared across the app: preference keys for the stored version code and the
 * first-launch flag, and identifiers for third-party services; BasePayActivity registers WX_APP_ID
 * with the WeChat API.
 */
package com.cymedor.qlsc.config;

public class Constants {
    public static final String APP_VERSION_CODE = "APP_VERION_CODE";
    public static final String IS_FIRST_IN = "FIST_IN";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_SECRECT = "YOUR_WX_SECRET";
    public static final String LIVING_THING = "YOUR_LIVING_THING_KEY";
    public static final String WY_SHORT_MESSAGE = "YOUR_WY_SHORT_MESSAGE_ID";
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

}
