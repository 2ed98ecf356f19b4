package com.cymedor.qlsc.utils.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymedor.qlsc.core.bean.main.AdBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Image-only banner page, filling the banner and cropped to it.
 */
public class BannerImageLoader extends BannerAdapter<AdBean, BannerImageLoader.ImageHolder> {

    public BannerImageLoader(List<AdBean> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, AdBean data, int position, int size) {
        ImageLoadUitls.loadImage(holder.imageView, data.getImg());
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
