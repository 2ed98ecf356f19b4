/*
 * Wraps Umeng share actions for WeChat. Most methods open the share board listing WeChat and
 * WeChat Moments and let the user pick. sharedImageWeixin and sharedImageWeixinCircle skip the
 * board and share straight to one platform. Each method passes the caller's listener for the
 * result.
 */
package com.cymedor.qlsc.utils.umeng;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UMShareUtils {

    public static void sharedText(Activity activity, UMShareListener umShareListener, String content) {
        new ShareAction(activity).withText(content).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).open();
    }

    public static void sharedImage(Activity activity, UMShareListener umShareListener, String content, UMImage image) {
        new ShareAction(activity).withText(content).withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open();
    }
    /**
     * Uses setPlatform with share() rather than a display list with open(), so no chooser appears.
     */
    public static void sharedImageWeixin(Activity activity, UMShareListener umShareListener, String content, UMImage image) {
        new ShareAction(activity).withText(content).withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).share();
    }
    public static void sharedImageWeixinCircle(Activity activity, UMShareListener umShareListener, String content, UMImage image) {
        new ShareAction(activity).withText(content).withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).share();
    }

    /**
     * Unlike SharedUtils.sharedLink, the listener comes last here, so callers must match this
     * order.
     */
    public static void sharedLink(Activity activity, String url, String title, String desc, UMImage thumb,UMShareListener umShareListener) {
        // The title, thumbnail and description travel on the UMWeb; no text is attached.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setThumb(thumb);  //缩略图
        umWeb.setDescription(desc);
        new ShareAction(activity).withMedia(umWeb).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open();

    }

}
