/*
 * Loads images into views with Glide. A URL that contains neither "http:" nor "https:" is treated
 * as a path and prefixed with the fixed server host; a full URL loads as given. loadImage falls
 * back to picloaderr for both placeholder and error when called with a plain View, and
 * loadHeaderImage uses default_photo for both. Both methods crop to fill the view at high
 * priority.
 */
package com.cymedor.qlsc.utils;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.cymedor.qlsc.R;

import java.io.File;

/**
 * 图片加载统一封装
 */

public class ImageLoadUitls {
  public  static void  loadImage(View imgView, String url) {
        // Views that are not ImageViews are skipped without any message.
        if (imgView instanceof ImageView) {
            loadImage((ImageView) imgView, url, R.drawable.picloaderr ,R.drawable.picloaderr);
        }
    }

    public static void loadImage(ImageView imgView, final File imgFile) {
        // Loads the file with Glide defaults: no crop, placeholder or error image.
        Glide.with(imgView.getContext()).load(imgFile).into(imgView);
    }

    public static void loadImage(ImageView imgView, String url, int error , int placeholder) {
        // A null URL returns without starting a request, so the view keeps whatever it showed
        // before.
        if (url ==null){
            return;
        }
        // The check uses contains, not startsWith, so "a/b?u=http:x" counts as a full URL and is
        // loaded without the prefix.
        if (!url.contains("http:")&&!url.contains("https:")){
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(placeholder)
                    .error(error)
                    .priority(Priority.HIGH);
            Glide.with(imgView.getContext()).load("http://app.example/"+url).apply(requestOptions).into(imgView);
        }else {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(placeholder)
                    .error(error)
                    .priority(Priority.HIGH);
            Glide.with(imgView.getContext()).load(url).apply(requestOptions).into(imgView);
        }
    }

    public static void loadHeaderImage(ImageView imgView, String url){
        if (url ==null){
            return;
        }
        if (!url.contains("http:")&&!url.contains("https:")){
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.default_photo)
                    .error(R.drawable.default_photo)
                    .priority(Priority.HIGH);
            Glide.with(imgView.getContext()).load("http://app.example/"+url).apply(requestOptions).into(imgView);
        }else {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.default_photo)
                    .error(R.drawable.default_photo)
                    .priority(Priority.HIGH);
            Glide.with(imgView.getContext()).load(url).apply(requestOptions).into(imgView);
        }
    }
}
