/*
 * Builds the same pages as BannerImageAdapter, but for AdBean entries. The holder is shared, and
 * only the URL from getImg is loaded; other AdBean fields are not shown.
 */
package com.cymedor.qlsc.utils.banner.adapter;

import android.view.ViewGroup;

import com.cymedor.qlsc.core.bean.main.AdBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Image-only banner page (BannerImageAdapter's) for banner entries.
 */
public class BannerImageLoader extends BannerAdapter<AdBean, BannerImageAdapter.ImageHolder> {

    public BannerImageLoader(List<AdBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerImageAdapter.ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Shares BannerImageAdapter's holder, so both banners build identical pages.
        return new BannerImageAdapter.ImageHolder(parent);
    }

    @Override
    public void onBindView(BannerImageAdapter.ImageHolder holder, AdBean data, int position, int size) {
        ImageLoadUitls.loadImage(holder.imageView, data.getImg());
    }
}
