/*
 * Shows one blind-box collectible and runs its purchase. On create it fetches the item's details
 * and fills the name, image, count, price and an embedded detail page, then sets the pay button
 * from the sale status. Every request is a form map of fixed parameters plus a method name, a
 * timestamp, the token and ids, signed with MD5 over name+value fragments in name order, wrapped
 * in the user key. Pressing pay on an item that is on sale first checks login and verification,
 * then asks for a queue key and polls the order result every two seconds. A successful result
 * builds an order from the cached detail bean and opens the order confirmation screen.
 */
package com.cymedor.qlsc.core.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.goods.CollectionclassdetailBean;
import com.cymedor.qlsc.core.bean.order.GetOrderBean;
import com.cymedor.qlsc.core.bean.order.MakeOrderBean;
import com.cymedor.qlsc.core.bean.order.MakeOrderGoodsBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.login.FaceRecognitionActivity;
import com.cymedor.qlsc.core.ui.login.LoginActivity;
import com.cymedor.qlsc.core.ui.pay.ConfirmOrderAcyivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.AntiShake;
import com.cymedor.qlsc.utils.click.PayClickListener;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The callbacks share state through these fields: goodsId and key go into every request, and the
 * detail call fills goodsDetailResultBean and purchaseStatus, which the buy flow reads later.
 */
public class BlindBoxGoodsInfoActivity extends BaseActivity {

    /**
     * The bound views are assigned by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    /**
     * Read from the "goodsId" intent extra. It is sent as "id" to the detail call and as
     * "blind_box_id" to the grab, poll and purchase calls.
     */
    private String goodsId = null;
    private String orderId = null;
    /**
     * Holds the detail's is_sell_out value. The buy click goes on to the grab request only when
     * this equals "0".
     */
    private String purchaseStatus = "";
    /**
     * Cached from the detail response so that a later order bean can take its image, price and
     * name without another fetch.
     */
    private CollectionclassdetailBean goodsDetailResultBean = null;
    /**
     * Each of these holds a parameter name directly followed by its value, for example "verX" for
     * name ver and value X. This is the form the signature concatenates, and it mirrors the plain
     * values put into each request map.
     */
    String timezone = "timezone" + "Asia/Shanghai";
    String format = "format" + "json";
    String ver = "ver" + "1.0";
    String sign_method = "sign_method" + "md5";
    /**
     * Read once when the activity instance is created. It is placed at both ends of every signed
     * string.
     */
    String key = UserManager.getInstance().getKey();
    /**
     * One value feeds both the sign and the "timestamp" parameter of the same request. Grab and
     * each poll refresh it first, while the detail load uses the value set in initView.
     */
    private String now_date;
    /**
     * Set from the grab response and passed unchanged to every poll.
     */
    String queue_key = "";

    /**
     * The id travels as the "goodsId" extra, which initView reads back.
     */
    public static void start(Context context, String goodsId) {
        Intent starter = new Intent(context, BlindBoxGoodsInfoActivity.class);
        starter.putExtra("goodsId", goodsId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: binding must come before the views are touched, initView sets goodsId
        // and now_date before loadDetails signs with them, and initWebView configures the WebView
        // before the detail response loads a URL into it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blind_box_goods_info);
        ButterKnife.bind(this);
        initView();
        initWebView();
        initData();
        initEvent();
        loadDetails();
    }

    private void initView() {
        now_date = DateUtils.now_date();
        goodsId = getIntent().getStringExtra("goodsId");
    }

    private void initData() {
    }

    private void initEvent() {
    }

    @OnClick({R.id.iv_backs})
    public void onViewClicked(View view) {
        // AntiShake.check decides, by view id, whether to ignore this click; a true result drops
        // it.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_backs:
                finish();
                break;
        }
    }


    /**
     * Fetches the blind-box details and fills the screen on success. When the status is "2", it
     * also attaches the pay click handler that starts the grab-and-poll flow.
     */
    private void loadDetails() {
        String method = "method" + "shuniu.collection.blindboxdetail";
        String timestamp = "timestamp" + now_date;
        String id = "id" + goodsId;
        // Fragments go in parameter-name order: format, id, method, sign_method, timestamp,
        // timezone, ver. With goodsId "7" and timestamp T, the hashed string is key + "formatjson"
        // + "id7" + "methodshuniu.collection.blindboxdetail" + "sign_methodmd5" + "timestampT" +
        // "timezoneAsia/Shanghai" + "ver1.0" + key.
        String sign = RxTool.Md5(key + format + id + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap(6);
        fileds.put("method", "shuniu.collection.blindboxdetail");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        // The token is sent but is not part of the signed string.
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);

        fileds.put("id", goodsId);
        Subscription subscription = APIService.Builder.getServer().blindboxdetail(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<CollectionclassdetailBean>() {
                    @Override
                    public void handleSuccess(CollectionclassdetailBean result) {
                        // Cached here so that getblindboxorder and makeOrder can read it later.
                        goodsDetailResultBean = result;
                        ImageLoadUitls.loadImage(goodsImg, result.getImg());
                        tvGoodsName.setText(result.getName());
                        // The total count is shown with a unit character appended, for example 50
                        // becomes "50份".
                        tvNum.setText(result.getTotal_num() + "份");
                        tvGoodsPrice.setText(result.getPrice());
                        purchaseStatus = result.getIs_sell_out();
                        webView.loadUrl(result.getDetail_url());
                        // Status "2" means on sale: the button is selected, shows the buy label
                        // and gets white text. "1" shows not started, and "3" shows sold out, both
                        // unselected. Any other value leaves the button as it is.
                        if (result.getStatus().equals("2")) {
                            tvPay.setSelected(true);
                            tvPay.setText("立即购买");
                            tvPay.setTextColor(Color.parseColor("#ffffff"));
                        } else if (result.getStatus().equals("1")) {
                            tvPay.setSelected(false);
                            tvPay.setText("未开始");
                        } else if (result.getStatus().equals("3")) {
                            tvPay.setSelected(false);
                            tvPay.setText("已售罄");
                        }
                        // Only the on-sale status gets this click handler, so the button does
                        // nothing of this kind in the other states.
                        if (result.getStatus().equals("2")) {
                            tvPay.setOnClickListener(new PayClickListener("2") {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    // Users who are not logged in are sent to login, and the
                                    // purchase stops there.
                                    if (!UserManager.getInstance().isLogin()) {
                                        toActivity(LoginActivity.class);
                                        return;
                                    }
                                    // Users without real-name verification get a toast and are
                                    // sent to face recognition. skipActivity is used here rather
                                    // than toActivity.
                                    if (!UserManager.getInstance().isSmrz()) {
                                        ToastUtils.showLongSafe("请先实名认证！");
                                        RxActivityTool.skipActivity(BlindBoxGoodsInfoActivity.this, FaceRecognitionActivity.class);

                                        return;
                                    }
                                    // Only an is_sell_out of "0" proceeds; any other value makes
                                    // the tap do nothing.
                                    if (purchaseStatus.equals("0")) {
                                        graborderblind();
                                    }
                                }
                            });
                        }


                    }

                });

        addSubscription(subscription);
    }


    /**
     * Requests a place in the purchase queue. The string result is a queue key, which drives the
     * polling in getblindboxorder.
     */
    private void graborderblind() {
        // The timestamp is refreshed so that this request carries the current time rather than the
        // time the screen opened.
        now_date = DateUtils.now_date();
        String method = "method" + "shuniu.collection.graborderblind";
        String timestamp = "timestamp" + now_date;
        String blind_box_id = "blind_box_id" + goodsId;
        // blind_box_id sorts first, so it comes straight after the leading key, ahead of format.
        String sign = RxTool.Md5(key + blind_box_id + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap(6);
        fileds.put("method", "shuniu.collection.graborderblind");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("blind_box_id", goodsId);
        Subscription subscription = APIService.Builder.getServer().graborder(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        queue_key = result;
                        // The progress indicator is shown before the first poll and is hidden only
                        // when a poll returns a final status.
                        showProgress();
                        // 2秒后按排队号查询抢购结果
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getblindboxorder(queue_key);
                            }
                        }, 2000);


                    }
                });
        addSubscription(subscription);
    }

    /**
     * Polls the queue result for queue_key. Status "1" turns the result into an order and leaves
     * this screen; "2" schedules another poll; "3", "4" and "5" end polling with a toast.
     */
    private void getblindboxorder(String queue_key) {
        now_date = DateUtils.now_date();
        String method = "method" + "shuniu.collection.getblindboxorder";
        String timestamp = "timestamp" + now_date;
        String blind_box_id = "blind_box_id" + goodsId;
        String queue_keys = "queue_key" + queue_key;
        // queue_key sorts between method and sign_method, so its fragment sits there in the signed
        // string.
        String sign = RxTool.Md5(key + blind_box_id + format + method + queue_keys + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap(6);
        fileds.put("method", "shuniu.collection.getblindboxorder");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("queue_key", queue_key);
        fileds.put("blind_box_id", goodsId);
        Subscription subscription = APIService.Builder.getServer().getorder(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<GetOrderBean>(mContext) {
                    @Override
                    public void handleSuccess(GetOrderBean result) {
                        // "1" means the grab succeeded and result.getId() is the new order id.
                        if (result.getIs_status().equals("1")) {
                            hideProgress();
                            // goodsDetailResultBean is set by now, because the pay handler that
                            // leads here is attached only inside the detail success callback.
                            LogUtils.d("goodsDetailResultBean.getName()" + goodsDetailResultBean.getName());
                            LogUtils.d("goodsDetailResultBean.getImg()" + goodsDetailResultBean.getImg());
                            LogUtils.d("goodsDetailResultBean.getPrice()" + goodsDetailResultBean.getPrice());
                            LogUtils.d("result" + result);
                            MakeOrderBean bean = new MakeOrderBean();
                            MakeOrderGoodsBean makeOrderGoodsBean = new MakeOrderGoodsBean();
                            makeOrderGoodsBean.setThumb(goodsDetailResultBean.getImg());
                            makeOrderGoodsBean.setMoney(goodsDetailResultBean.getPrice());
                            makeOrderGoodsBean.setGoods_name(goodsDetailResultBean.getName());
                            // Order type "0" is set the same way as in makeOrder.
                            makeOrderGoodsBean.setOrder_type("0");
                            bean.setGoods(makeOrderGoodsBean);
                            bean.setOrder_id(result.getId());
                            ConfirmOrderAcyivity.start(mContext, bean);
                            // Finishing removes this screen from the back stack once confirmation
                            // opens.
                            finish();
                        } else if (result.getIs_status().equals("2")) {
                            // 仍在排队，2秒后再次查询
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getblindboxorder(queue_key);
                                }
                            }, 2000);

                        } else if (result.getIs_status().equals("3")) {
                            // Statuses "3", "4" and "5" are final: each shows its own toast and
                            // hides the progress indicator, so no further poll is posted.
                            ToastUtils.showShort("系统繁忙");
                            hideProgress();
                        } else if (result.getIs_status().equals("4")) {
                            ToastUtils.showShort("藏品被抢购一空");
                            hideProgress();
                        } else if (result.getIs_status().equals("5")) {
                            ToastUtils.showShort("您已达到该藏品最大拥有限制");
                            hideProgress();
                        }


                    }
                });
        addSubscription(subscription);
    }

    /**
     * Buys the blind box directly with one request, without queueing. It signs with the current
     * now_date field without refreshing it.
     */
    private void makeOrder() {
        String method = "method" + "shuniu.collection.blindboxpurchase";
        String timestamp = "timestamp" + now_date;
        String blind_box_id = "blind_box_id" + goodsId;
        String sign = RxTool.Md5(key + blind_box_id + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap(6);
        fileds.put("method", "shuniu.collection.blindboxpurchase");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("blind_box_id", goodsId);
        Subscription subscription = APIService.Builder.getServer().blindboxpurchase(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        LogUtils.d("goodsDetailResultBean.getName()" + goodsDetailResultBean.getName());
                        LogUtils.d("goodsDetailResultBean.getImg()" + goodsDetailResultBean.getImg());
                        LogUtils.d("goodsDetailResultBean.getPrice()" + goodsDetailResultBean.getPrice());
                        LogUtils.d("result" + result);
                        MakeOrderBean bean = new MakeOrderBean();
                        MakeOrderGoodsBean makeOrderGoodsBean = new MakeOrderGoodsBean();
                        makeOrderGoodsBean.setThumb(goodsDetailResultBean.getImg());
                        makeOrderGoodsBean.setMoney(goodsDetailResultBean.getPrice());
                        makeOrderGoodsBean.setGoods_name(goodsDetailResultBean.getName());
                        makeOrderGoodsBean.setOrder_type("0");
                        bean.setGoods(makeOrderGoodsBean);
                        // Here the plain string result is used as the order id, whereas the queue
                        // path takes it from GetOrderBean.getId().
                        bean.setOrder_id(result);
                        ConfirmOrderAcyivity.start(mContext, bean);
                        finish();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 初始化webview设置
     */
    private void initWebView() {
        // Runs before loadDetails in onCreate, so these settings are in place before the detail
        // URL is loaded.
        WebSettings webSettings = webView.getSettings();
        // 设置WebView可以打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);// 将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //自适应
        webSettings.setDisplayZoomControls(false);

        // Detail pages may rely on scripts, local DOM storage and databases, which these settings
        // enable.
        webSettings.setJavaScriptEnabled(true);  //允许使用js
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);  //设置显示缩放按钮
        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setLoadWithOverviewMode(true); //将图片调整到适合webview的大小
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);


        webSettings.setLoadWithOverviewMode(true); //将图片调整到适合webview的大小
        webSettings.setBlockNetworkImage(false);// 解决图片不显示
        // setMixedContentMode exists only from API 21 (LOLLIPOP), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setWebViewClient(new WebViewClient() {
            // 在WebView中而不是默认浏览器中显示页面
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The WebView is made visible as soon as any page starts loading.
                webView.setVisibility(View.VISIBLE);
            }
        });
    }
}
