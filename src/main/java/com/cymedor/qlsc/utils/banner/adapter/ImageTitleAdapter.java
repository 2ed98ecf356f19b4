/*
 * Banner adapter that shows the photo and title of an AdBean using the banner_image_title layout.
 * onCreateHolder inflates the layout and stores the image and title views in the holder.
 * onBindView then fills those views for each position the banner displays.
 */
package com.cymedor.qlsc.utils.banner.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.main.AdBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Des: 图片+标题 Holder
 */

public class ImageTitleAdapter extends BannerAdapter<AdBean, ImageTitleAdapter.ImageTitleHolder> {

    public ImageTitleAdapter(List<AdBean> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.banner_image_title));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, AdBean data, int position, int size) {
        // Image loading is handed to ImageLoadUitls. The title is set directly, so a null title
        // leaves the TextView empty.
        ImageLoadUitls.loadImage(holder.imageView,data.getPhoto());

        holder.title.setText(data.getTitle());
    }

    class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;

        public ImageTitleHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            title = view.findViewById(R.id.bannerTitle);

        }
    }


}
