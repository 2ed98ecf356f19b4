/*
 * Lists the feedback types with a name and icon for each. One row can be marked as selected
 * through setDefSelect. onBindViewHolder gives the selected row a highlight background and every
 * other row the plain card background. Row taps go to an OnItemListener registered from outside,
 * which is wired in each holder's constructor.
 */
package com.cymedor.qlsc.core.adapter.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.feedback.TypeListBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

public class TypeListAdapter extends BaseQuickAdapter<TypeListBean, TypeListAdapter.ViewHolder> {

    private OnItemListener onItemListener;
    // -1 means no item is highlighted
    private int defItem = -1;
    public TypeListAdapter() {
        super(R.layout.item_list_feedback_type);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Stores the selected position and redraws every row so the old and new selection both
     * refresh. For example, changing from 0 to 2 restyles row 0 as a card and row 2 as
     * highlighted.
     */
    public void setDefSelect(int defItem) {
        this.defItem = defItem;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(TypeListAdapter.ViewHolder helper, TypeListBean item) {
        helper.tv_item_name.setText(item.getName());
        ImageLoadUitls.loadImage(helper.iv_image,item.getIcon());
    }

    /**
     * The base call runs convert for the text and icon first, and the selection styling is then
     * applied on top.
     */
    @Override
    public void onBindViewHolder(TypeListAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // While the value is -1 the background is left untouched. Once a real position is set,
        // every bound row gets one of the two backgrounds.
        if (defItem != -1) {
            if (defItem == position) {
                holder.ll_FlashBackPage.setBackgroundResource(R.drawable.bg_7e52da_1d35d7_7);
            } else {
                holder.ll_FlashBackPage.setBackgroundResource(R.drawable.card_29303b_7);
            }
        }
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.ll_FlashBackPage)
        LinearLayout ll_FlashBackPage;
        @BindView(R.id.tv_item_name)
        TextView tv_item_name;
        @BindView(R.id.iv_image)
        ImageView iv_image;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The click listener is attached once per holder, not on every bind. It reads the
            // listener field when the click happens, so a listener set after the holders exist is
            // still used.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        // The position passed on is the holder's current layout position at the
                        // moment of the click.
                        onItemListener.onClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface OnItemListener {
        void onClick(View v, int position);
    }
}
