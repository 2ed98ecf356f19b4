// Stands in for Umeng share's PlatformConfig (com.umeng.socialize), a sharing service: with no WeChat app to hand the keys to, they are not kept.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
