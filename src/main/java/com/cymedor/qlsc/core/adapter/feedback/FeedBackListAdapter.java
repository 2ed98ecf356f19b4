/*
 * Shows the list of feedback entries. Each row fills in the author, time, avatar and text, then
 * builds two nested lists: a four-column image grid and a vertical list of replies. These use
 * FeedBackListImgAdapter and FeedBAckMagListAdapter. Child views are found through the
 * ButterKnife-bound ViewHolder, not through BaseViewHolder lookups.
 */
package com.cymedor.qlsc.core.adapter.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.feedback.FeedBackListBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackListBean.DataBean, FeedBackListAdapter.ViewHolder> {
    public FeedBackListAdapter() {
        super(R.layout.item_list_feedback);
        // Clicks on the "more" text are sent to whatever child-click listener the host screen sets
        // on this adapter. The adapter itself does not handle them.
        addChildClickViewIds(R.id.tv_more_list);
    }

    @Override
    protected void convert( ViewHolder binding, FeedBackListBean.DataBean listBean) {
        binding.tv_name.setText(listBean.getUsername());
        binding.tv_time.setText(listBean.getCreate_time());
        ImageLoadUitls.loadHeaderImage(binding.iv_user_photo,listBean.getUser_avatar());
        binding.tv_content.setText(listBean.getContent());
        // Turning off focus on both nested RecyclerViews stops them from taking focus from the
        // outer list when their content is bound.
        binding.list_img.setFocusableInTouchMode(false);
        binding.list_img.setFocusable(false);
        binding.list_msg_list.setFocusableInTouchMode(false);
        binding.list_msg_list.setFocusable(false);
        // With four columns, an entry with six images fills one full row and a second row holding
        // two.
        binding.list_img.setLayoutManager(new GridLayoutManager(getContext(),4));
        // Each bind creates fresh layout managers and adapters. A recycled row therefore shows
        // only the current entry's images and replies, never leftovers from an earlier entry.
        FeedBackListImgAdapter imgAdapter = new FeedBackListImgAdapter();
        binding.list_img.setAdapter(imgAdapter);
        imgAdapter.addData(listBean.getImg_arr());
        binding.list_msg_list.setLayoutManager(new LinearLayoutManager(getContext()));
        FeedBAckMagListAdapter replyAdapter = new FeedBAckMagListAdapter();
        binding.list_msg_list.setAdapter(replyAdapter);
        replyAdapter.addData(listBean.getNew_reply());
    }


    /**
     * Holds the row's views as fields that ButterKnife fills in the constructor, so convert can
     * use them directly.
     */
    class ViewHolder extends BaseViewHolder {

            @BindView(R.id.iv_user_photo)
            CircleImageView iv_user_photo;
            @BindView(R.id.tv_name)
            TextView tv_name;
            @BindView(R.id.tv_time)
            TextView tv_time;
            @BindView(R.id.tv_content)
            TextView tv_content;
            @BindView(R.id.list_img)
            RecyclerView list_img;
            @BindView(R.id.list_msg_list)
            RecyclerView list_msg_list;
            @BindView(R.id.tv_more_list)
            TextView tv_more_list;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }


    public interface OnEditBtnClickListener {
        void onClick(int position);
    }
}
