package com.cymedor.qlsc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Renders a laid-out view into a bitmap and adds it to the gallery; where the device has no
 * gallery it goes to the app's own Pictures folder instead. The outcome is toasted.
 */
public class SaveImageUtils {

    public static void saveBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            ToastUtils.showShortSafe("保存失败");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        Context context = view.getContext();
        String name = "img_" + System.currentTimeMillis();
        String url = null;
        try {
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, "");
        } catch (Exception e) {
            url = null;
        }
        if (url != null) {
            ToastUtils.showShortSafe("已保存到相册");
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            ToastUtils.showShortSafe("保存失败");
            return;
        }
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            ToastUtils.showShortSafe("已保存到" + file.getAbsolutePath());
        } catch (Exception e) {
            ToastUtils.showShortSafe("保存失败");
        }
    }
}
