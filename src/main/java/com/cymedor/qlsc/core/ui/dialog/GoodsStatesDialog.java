/*
 * Shows a bottom sheet that lists the entries of a MeCollectionNoListBean in one horizontal row,
 * with the first entry's name and a count of entries, and reports a tapped entry's id through
 * CallBack. setData must run before the first show, because onCreate builds the list from that
 * data. The list must also hold at least one entry, since the title reads index 0.
 */
package com.cymedor.qlsc.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.adapter.goods.GoodsStatesAdapter;
import com.cymedor.qlsc.core.bean.goods.MeCollectionNoListBean;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;

public class GoodsStatesDialog extends Dialog {

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onNumber(String id);
    }

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    GoodsStatesAdapter goodsStatesAdapter = null;
    /**
     * Null until setData; initData reads it during onCreate.
     */
    private MeCollectionNoListBean data = null;

    public GoodsStatesDialog(Context context) {
        super(context, R.style.BottomDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_goods_states, null);

        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }

        // Full display width; measure(0, 0) uses UNSPECIFIED specs, so the height is the content's
        // natural height.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        contentView.measure(0, 0);
        lp.height = contentView.getMeasuredHeight();
        lp.alpha = 9.0f;

        dialogWindow.setAttributes(lp);

        initViews();
        initData();
        initEvent();
    }


    private void initViews() {
        // One span laid out horizontally gives a single row that scrolls sideways.
        listContent.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
    }

    private void initData() {

        goodsStatesAdapter = new GoodsStatesAdapter();
        listContent.setAdapter(goodsStatesAdapter);
        // Rows are added once, when the dialog is created; a later setData call does not change
        // what is shown.
        goodsStatesAdapter.addData(data.getData());

        tvGoodsName.setText(data.getData().get(0).getCollection_name());

        // For three entries the label reads "3/个".
        int size = data.getData().size();
        String num = String.valueOf(size);
        tvGoodsNum.setText((num + "/" + "个"));
    }

    private void initEvent() {

        ivDismiss.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        goodsStatesAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's items, which are the entries added in
                // initData.
                callBack.onNumber(goodsStatesAdapter.getItem(position).getId());
            }
        });

    }

    public void setData(MeCollectionNoListBean data) {
        this.data = data;
    }

    @Override
    public void show() {
        super.show();
    }


}
