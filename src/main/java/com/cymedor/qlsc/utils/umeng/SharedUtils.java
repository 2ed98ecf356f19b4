/*
 * Opens the Umeng share board for text, image or link content, listing only WeChat and WeChat
 * Moments, and hands the caller's listener the result. commonShareListener is a ready listener
 * that shows a toast on success, failure or cancel.
 */
package com.cymedor.qlsc.utils.umeng;

import android.app.Activity;

import com.cymedor.qlsc.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class SharedUtils{
    public static void sharedText(Activity activity, UMShareListener umShareListener, String content) {
        new ShareAction(activity).withText(content)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }

    public static void sharedImage(Activity activity, UMShareListener umShareListener, String content, UMImage image) {
        new ShareAction(activity).withText(content).withMedia(image).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).open();
    }

    public static void sharedLink(Activity activity, UMShareListener umShareListener, String url, String title, String desc, UMImage thumb) {
        // The link is wrapped in a UMWeb carrying its title, thumbnail and description. No plain
        // text is attached, unlike the other two methods.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setThumb(thumb);  //缩略图
        umWeb.setDescription(desc);
        new ShareAction(activity).withMedia(umWeb).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open();
    }

    /**
     * One static instance serves every caller; it keeps no state between shares.
     */
    public static UMShareListener commonShareListener = new UMShareListener() {
        // No feedback when a share begins; only the end callbacks show a toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享取消");
        }
    };
}
