/*
 * Connects BlindBoxGoodsInfoActivity to its layout for ButterKnife. The constructor looks up each
 * required view by id, assigns it to the activity's bound fields and routes back-button clicks to
 * onViewClicked through a debouncing listener. unbind undoes all of it.
 */
package com.cymedor.qlsc.core.ui.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class BlindBoxGoodsInfoActivity_ViewBinding implements Unbinder {
    private BlindBoxGoodsInfoActivity target;

    private View ivBacksView;

    /**
     * The window's decor view is used as the root, so the content view must already be set, as
     * onCreate does before ButterKnife.bind.
     */
    public BlindBoxGoodsInfoActivity_ViewBinding(BlindBoxGoodsInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BlindBoxGoodsInfoActivity_ViewBinding(final BlindBoxGoodsInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
        // layout or has another view type.
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_backs, "method 'onViewClicked'");
        ivBacksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BlindBoxGoodsInfoActivity target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPay = null;
        target.goodsImg = null;
        target.tvGoodsName = null;
        target.tvNum = null;
        target.webView = null;
        target.tvGoodsPrice = null;

        // Removing the listener means the back view no longer holds the captured activity.
        ivBacksView.setOnClickListener(null);
        ivBacksView = null;
    }
}
