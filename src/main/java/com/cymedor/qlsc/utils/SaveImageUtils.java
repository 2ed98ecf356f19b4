package com.cymedor.qlsc.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

/** Renders a laid-out view into a bitmap and adds it to the gallery. The outcome is toasted. */
public class SaveImageUtils {

    public static void saveBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String url = MediaStore.Images.Media.insertImage(view.getContext().getContentResolver(), bitmap,
                "img_" + System.currentTimeMillis(), "");
        ToastUtils.showShortSafe(url != null ? "已保存到相册" : "保存失败");
    }
}
