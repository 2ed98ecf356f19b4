/*
 * Fluent builder that gathers a context, a url list and a start position, then show() starts
 * ImagePreviewActivity with them as extras.
 */
package com.cymedor.customeview.picturepreview.image;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for the full-screen image preview (ImagePreviewActivity), opened at the given position.
 */
public class ImagePreviousTools {

    /**
     * Static, so setImageLoader changes the loader for every later preview, not only for this
     * builder's.
     */
    static ImageLoaderImpl imageLoader = ImageLoaderImpl.getInstance();

    private final Context context;
    private List<String> list = new ArrayList<>();
    private int position = 0;

    private ImagePreviousTools(Context context) {
        this.context = context;
    }

    public static ImagePreviousTools with(Context context) {
        return new ImagePreviousTools(context);
    }

    public ImagePreviousTools setList(List<String> list) {
        this.list = list;
        return this;
    }

    public ImagePreviousTools setImageLoader(ImageLoaderImpl loader) {
        imageLoader = loader;
        return this;
    }

    /**
     * Not range-checked here; the preview's ViewPager clamps it to the available pages.
     */
    public ImagePreviousTools setPosition(int position) {
        this.position = position;
        return this;
    }

    public void show() {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // Copied into an ArrayList because the extra requires one; the list must be non-null.
        intent.putStringArrayListExtra(ImagePreviewActivity.EXTRA_LIST, new ArrayList<>(list));
        intent.putExtra(ImagePreviewActivity.EXTRA_POSITION, position);
        context.startActivity(intent);
    }
}
