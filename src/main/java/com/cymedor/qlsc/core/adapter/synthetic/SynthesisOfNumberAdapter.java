/*
 * Holds synthesis goods in a plain RecyclerView adapter that keeps a parallel list of Boolean
 * flags, appending one false entry per item whenever data is added or set. Each row inflates
 * item_list_synthetic_num and caches its list_synthetic_item layout; binding does nothing to the
 * row.
 */
package com.cymedor.qlsc.core.adapter.synthetic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.synthesis.SynthesisGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class SynthesisOfNumberAdapter extends RecyclerView.Adapter<SynthesisOfNumberAdapter.MyViewHolder>{
    private List<SynthesisGoodsBean> list = new ArrayList<>();
    private List<Boolean> booleanlist = new ArrayList<>();
    private int defItem = -1;
    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Appends to the current list rather than replacing it, then adds one false flag per new item
     * and refreshes the whole list.
     */
    public void addData(List<SynthesisGoodsBean> items) {
        list.addAll(items);
        for (int i = 0; i < items.size(); i++) {
            booleanlist.add(false);
        }
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_list_synthetic_num, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the caller's list object itself as the data source, then appends one false flag per
     * item to the existing flags without clearing them.
     */
    public void setmEntityList(List<SynthesisGoodsBean> mEntityList) {
        this.list = mEntityList;
        for (int i = 0; i < list.size(); i++) {
            booleanlist.add(false);
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout listSyntheticItem;

        public MyViewHolder(View view) {
            super(view);
            listSyntheticItem = view.findViewById(R.id.list_synthetic_item);
        }
    }

    public interface OnItemListener{
        void onClick(MyViewHolder holder, int position);
    }
}
