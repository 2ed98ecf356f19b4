package com.cymedor.qlsc.utils.banner.adapter;

import com.cymedor.qlsc.core.bean.main.AdBean;

import java.util.List;

/**
 * Image-only banner page for the gallery banner: the same page as BannerImageLoader.
 */
public class ImageNetAdapter extends BannerImageLoader {

    public ImageNetAdapter(List<AdBean> mDatas) {
        super(mDatas);
    }
}
