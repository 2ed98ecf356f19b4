// Stands in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), a sharing service: the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
