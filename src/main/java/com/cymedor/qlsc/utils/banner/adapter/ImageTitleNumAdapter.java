/*
 * Banner adapter that shows the photo and title of an AdBean together with a text page counter,
 * all from the banner_image_title_num layout. The holder looks up its three views once. onBindView
 * fills them for each page, using the position and size that the banner passes in.
 */
package com.cymedor.qlsc.utils.banner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.main.AdBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageTitleNumAdapter extends BannerAdapter<AdBean, ImageTitleNumAdapter.BannerViewHolder> {
    public ImageTitleNumAdapter(List<AdBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false lets the RecyclerView attach the item itself,
        // while the view still gets the parent's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_image_title_num, parent, false);


        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, AdBean data, int position, int size) {

        ImageLoadUitls.loadImage(holder.imageView,data.getPhoto());

        holder.title.setText(data.getTitle());
        // position + 1 is worked out as integer addition before the string is joined. So position
        // 0 out of 5 pages shows "1/5".
        holder.numIndicator.setText(position + 1 + "/" + size);

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView title;
        TextView numIndicator;

        public BannerViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image);
            this.title = view.findViewById(R.id.bannerTitle);
            this.numIndicator = view.findViewById(R.id.numIndicator);
        }
    }
}
