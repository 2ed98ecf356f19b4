/*
 * Base screen for picking one image, cropping it to a tall 9:16 frame with uCrop and handing a
 * compressed file to the subclass through selOk. selImg stores the caller's id and ratio, requests
 * storage and camera permissions and, when they are granted, opens the source chooser.
 * onActivityResult sends gallery or camera images to the cropper, then compresses the crop output
 * and delivers it. Only one selection can be pending, because the id is a shared field that a
 * later selImg call overwrites.
 */
package com.cymedor.qlsc.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.customeview.MyRxDialogChooseImage;
import com.cymedor.qlsc.utils.ToastUtils;
import com.vondear.rxtool.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class BaseLongImgActivity extends BaseActivity {

    /**
     * 请求特征码
     */
    private int imgBtnId;
    /**
     * These are set by selImg, but in this class the crop always uses 9:16 whatever they hold.
     */
    public int aspectX = 0;
    public int aspectY = 0;

 /**
     * 用于选择图片
     */
    protected void selImg(View view) {
        // Uses the view's id as the selection id; the 1:1 pair is stored but does not change the
        // crop here.
        selImg(view, 1, 1);
    }

    /**
     * 用于选择图片
     */
    protected void selImg(View view,  int aspectX, int aspectY) {
        selImg(view.getId(),  aspectX, aspectY);
    }

    /**
     * 用于选择图片
     */
    protected void selImg( int id) {
        selImg(id, 1, 1);
    }

    /**
     * 用于选择图片
     */
    protected void selImg(int id, int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.imgBtnId = id;
        requestPermiss();

    }


    /**
     * Called with the id passed to selImg once a crop has been compressed; it is not called when
     * the crop is cancelled or compression throws.
     */
    protected abstract void selOk(int id, File file);


    /**
     * 请求存储，相机权限
     */
    private void requestPermiss() {
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The chooser dialog gets this activity, since onCreate sets mContext to
                        // this.
                        MyRxDialogChooseImage selDialog = new MyRxDialogChooseImage((Activity) mContext);
                        selDialog.show();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Denial shows a toast and starts no selection.
                        ToastUtils.showShortSafe(R.string.stroge_camera_permiss_ask);
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE:
                // A gallery pick carries its Uri in the Intent, so a null Intent is skipped.
                if (resultCode == RESULT_OK && null != data) {
                    Uri selectedImage = data.getData();
                    initUCrop(selectedImage);
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA:
                if (resultCode == RESULT_OK) {
                    // Camera output goes to the Uri held by RxPhotoTool, so the Intent is not
                    // read.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK && null != data) {
                    Uri uri = UCrop.getOutput(data);
                    try {
                        // The cropped file is compressed before selOk. On IOException, the user
                        // is told and selOk is not called.
                        File compressedFile = new Compressor(this).compressToFile(getImgFile(uri));
                        selOk(imgBtnId, compressedFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showShortSafe("图片处理失败");
                    }
                }
                break;

        }
    }


    private File getImgFile(Uri uri) {
        // Compressor needs a File, so the crop Uri is mapped to an absolute path first.
        String realFilePath = RxPhotoTool.getImageAbsolutePath(this, uri);
        return new File(realFilePath);
    }

    /**
     * 裁剪图片
     */
    private void initUCrop(Uri sourceUri) {

        // Names have one-second resolution, so two crops started in the same second write to the
        // same cache file.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));
        //裁剪后图片的绝对路径
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();

        // Allowed gestures for the scale, rotate and aspect-ratio tabs, in that order.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.background_dark));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.background_dark));

        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        options.setCropGridColumnCount(3);
        options.setCropGridRowCount(3);

        // Either branch locks the crop to 9:16 width to height, for example 900 by 1600, and
        // neither sets the 1000 by 1000 output cap that BaseImgActivity uses.
        if (aspectX == 0 && aspectY == 0) {
            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(9, 16)//图片宽高比例
                    .withOptions(options)
                    .start(this);
        } else {
            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(9, 16)//图片宽高比例
                    .withOptions(options)
                    .start(this);
        }

    }

}
