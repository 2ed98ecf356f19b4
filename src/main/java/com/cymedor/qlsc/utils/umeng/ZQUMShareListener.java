/*
 * Share result listener that shows a short toast through showShortSafe on success, failure or
 * cancel, and does nothing when a share starts. Unlike SharedUtils.commonShareListener, a new
 * instance can be made for each share.
 */
package com.cymedor.qlsc.utils.umeng;

import com.cymedor.qlsc.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ZQUMShareListener implements UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA shareMedia) {

    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        ToastUtils.showShortSafe("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        ToastUtils.showShortSafe("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
        ToastUtils.showShortSafe("取消分享");
    }
}
