/*
 * Shows items that are not yet released, grouped by pre-sale date. Each outer row prints the date
 * and fills its own nested RecyclerView with that date's entries through a new
 * CollectionGodosAdaptre.
 */
package com.cymedor.qlsc.core.adapter.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.goods.UnissuedcollectionlistBean;

public class CalendarGoodsAdapter extends BaseQuickAdapter<UnissuedcollectionlistBean.DataBean, CalendarGoodsAdapter.ViewHolder> {

    public CalendarGoodsAdapter() {
        super(R.layout.item_list_calendar);
    }

    @Override
    protected void convert(ViewHolder binding, UnissuedcollectionlistBean.DataBean listBean) {
        binding.tv_time.setText(listBean.getPre_sale_date());
        // A fresh layout manager and child adapter are set on every bind, so a recycled row
        // replaces the previous date's entries instead of appending to them.
        binding.list_content.setLayoutManager(new LinearLayoutManager(getContext()));
        CollectionGodosAdaptre adapter = new CollectionGodosAdaptre();
        binding.list_content.setAdapter(adapter);
        adapter.addData(listBean.getList());
    }
    /**
     * ButterKnife.bind in the constructor fills both fields before convert reads them.
     */
    class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.list_content)
        RecyclerView list_content;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
