/*
 * Banner adapter for a list of image URLs. Each page is a plain ImageView built in code, and
 * onBindView loads that page's URL into it through ImageLoadUitls.
 */
package com.cymedor.qlsc.utils.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Image-only banner page, filling the banner and cropped to it.
 */
public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.ImageHolder> {

    public BannerImageAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(parent);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        ImageLoadUitls.loadImage(holder.imageView, data);
    }

    /**
     * Static and package-visible, so BannerImageLoader reuses this holder for its own data type.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImageHolder(ViewGroup parent) {
            // The ImageView is the holder's whole item view, so no layout is inflated.
            super(new ImageView(parent.getContext()));
            imageView = (ImageView) itemView;
            // Both sizes match the parent so the image fills the page. CENTER_CROP scales it to
            // cover that area, keeps its aspect ratio and trims the overflow.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
