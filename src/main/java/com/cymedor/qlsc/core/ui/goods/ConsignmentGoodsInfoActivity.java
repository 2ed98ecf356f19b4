/*
 * Shows a consigned item's details and lets the user either put it up for consignment or cancel an
 * existing consignment. The goods id, order id and type arrive as intent extras; type "0" selects
 * the consign action and any other value selects the cancel action. initView loads the goods
 * content page into the web view, and loadDetails fills the item and author views and keeps the
 * response. onViewClicked sends the pay button either to ConsignmentGoodsActivity or to a
 * confirmation dialog that calls quXiaoJiShou. The author link reads the stored response.
 */
package com.cymedor.qlsc.core.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cymedor.customeview.zqdialog.alterview.AlertView;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.goods.GoodsDetailResultBean;
import com.cymedor.qlsc.core.ui.order.OrderInfoAcyivity;
import com.cymedor.qlsc.core.ui.user.UserHomeActivity;
import com.cymedor.qlsc.http.server.GoodsoutServer;
import com.cymedor.qlsc.http.server.OrderInServer;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.click.AntiShake;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 寄售详情
 */

public class ConsignmentGoodsInfoActivity extends BaseActivity {
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    private String goodsId = null;
    private String type = "0";
    private String orderId = "0";
    private String purchaseStatus = "";

    /**
     * Stays null until loadDetails succeeds; the user-home click reads the author from it.
     */
    private GoodsDetailResultBean goodsDetailResultBean = null;

    /**
     * Pass type "0" to offer consignment; any other value offers cancellation.
     */
    public static void start(Context context, String goodsId, String orderId, String type) {
        Intent starter = new Intent(context, ConsignmentGoodsInfoActivity.class);
        starter.putExtra("goodsId", goodsId);
        starter.putExtra("orderId", orderId);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignment_goods_info);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadDetails();
    }

    /**
     * All three extras overwrite the field defaults, and the web view loads a content page whose
     * query carries goodsId.
     */
    private void initView() {
        goodsId = getIntent().getStringExtra("goodsId");
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");

        String url = "http://app.example/" +
                "/index.php/M/Goods/content?id=" + goodsId;
        webView.loadUrl(url);
    }

    private void initData() {
        // Both branches mark the button selected; only the label differs, "consign now" for "0"
        // and "cancel consignment" otherwise.
        if (type.equals("0")) {
            tvPay.setSelected(true);
            tvPay.setText("立即寄售");
        } else {
            tvPay.setSelected(true);
            tvPay.setText("取消寄售");
        }
    }

    private void initEvent() {

    }


    @OnClick({R.id.tv_pay, R.id.tv_user_home})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {     //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_pay:
                if (type.equals("0")) {
                    // Opens the price form for the same orderId; this screen stays open underneath
                    // it.
                    ConsignmentGoodsActivity.start(mContext, orderId);
                } else {
                    // Cancellation runs only after the user confirms in the dialog.
                    new AlertView(mContext)
                            .setText("确定取消寄售吗？")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    quXiaoJiShou();

                                }
                            })
                            .show();
                }
                break;
            case R.id.tv_user_home:
                // Passes the author from the last loaded detail response.
                UserHomeActivity.start(mContext, goodsDetailResultBean.getAuthor());
                break;
        }
    }

    /**
     * Cancels the sell order for orderId. On success it finishes this screen and opens the order
     * info screen, using the returned string as its argument.
     */
    private void quXiaoJiShou() {
        Subscription subscription = OrderInServer.Builder
                .getServer()
                .cancelSellOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        ConsignmentGoodsInfoActivity.this.finish();
                        OrderInfoAcyivity.start(mContext, result);
                    }

                });
        addSubscription(subscription);
    }

    private void loadDetails() {
        // Placing observeOn before subscribeOn does not change the threading: the request still
        // runs on io and results arrive on the main thread.
        Subscription subscription = GoodsoutServer.Builder.getServer()
                .detail(goodsId, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<GoodsDetailResultBean>(mContext) {
                    @Override
                    public void handleSuccess(GoodsDetailResultBean result) {
                        goodsDetailResultBean = result;
                        ImageLoadUitls.loadImage(goodsImg, result.getGoods().getThumb());
                        tvGoodsName.setText(result.getGoods().getName());
                        // Appends a unit suffix, so an issue count of 100 displays as "100份".
                        tvNum.setText(result.getGoods().getIssues_number() + "份");

                        ImageLoadUitls.loadImage(ivUserPhoto, result.getAuthor().getHeadimgurl());
                        tvName.setText(result.getAuthor().getName());
                        tvGoodsPrice.setText(result.getGoods().getPrice());
                        purchaseStatus = result.getGoods().getPurchase_status();

                    }

                });
        addSubscription(subscription);
    }
}
