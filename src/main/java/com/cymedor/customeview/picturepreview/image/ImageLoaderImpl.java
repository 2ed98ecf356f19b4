/*
 * Shared loader that ImagePreviousTools uses by default; loadImage hands the url to Glide, which
 * fills the image view asynchronously.
 */
package com.cymedor.customeview.picturepreview.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads preview images with Glide, fitted inside the view.
 */
public class ImageLoaderImpl {

    private static final ImageLoaderImpl INSTANCE = new ImageLoaderImpl();

    public static ImageLoaderImpl getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
