// Stands in for Umeng share's UMWeb (com.umeng.socialize.media), a sharing service: a link card, which no share here ever sends, so its parts are not kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
