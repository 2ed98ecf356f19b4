/*
 * Shows one goods item fetched by id: a banner of its images, name, subtitle, price,
 * recommendation text and a detail page in a WebView, plus a quantity stepper and a pay button.
 * The static start method puts the id in the intent. onCreate binds the views, reads the id and a
 * timestamp, prepares the WebView and an empty banner list, and then loadDetails sends a signed
 * request off the main thread. The reply reaches setview on the main thread, which fills every
 * view. The pay button leads to LoginActivity when the user is not logged in, and otherwise to
 * PlaceOrderActivity with the id and the current quantity.
 */
package com.cymedor.qlsc.core.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.goods.WCGoodsBean;
import com.cymedor.qlsc.core.bean.main.AdBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.login.LoginActivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.banner.ImageBannerUtils;
import com.vondear.rxtool.RxTool;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallGoodsInfoActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_recom_reason)
    TextView tvRecomReason;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_subhead)
    TextView tvSubhead;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_decrease)
    TextView tvDecrease;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_backs)
    ImageView iv_backs;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Quantity to order; the stepper keeps it at 1 or more, and it is passed as text to
     * PlaceOrderActivity.
     */
    private int number = 1;

    /**
     * Timestamp taken once in initview; every request from this screen signs and sends this same
     * value.
     */
    private String now_date;

    /**
     * Banner entries rebuilt from the reply's image list; initData creates the list, and that must
     * happen before setview clears it.
     */
    List<AdBean> adBeans = null;

    /**
     * Each of these holds a request field name joined directly to its value, the form loadDetails
     * concatenates into the hashed string.
     */
    String timezone = "timezone" + "Asia/Shanghai";
    String format = "format" + "json";
    String ver = "ver" + "1.0";
    String sign_method = "sign_method" + "md5";
    /**
     * Read from UserManager when the activity object is constructed, before onCreate, and placed
     * at both ends of the string hashed into the sign.
     */
    String key = UserManager.getInstance().getKey();

    private String goodsId = null;

    /**
     * Stores the id under the extra key goodsId, the same key initview reads back.
     */
    public static void start(Context context, String goodsId) {
        Intent starter = new Intent(context, MallGoodsInfoActivity.class);
        starter.putExtra("goodsId", goodsId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_goods_info);
        ButterKnife.bind(this);
        // Order matters: views must be bound before the init methods use them, initview must set
        // goodsId and now_date and initWebView must configure the WebView before loadDetails runs,
        // and initData must create adBeans before the reply reaches setview.
        initview();
        initWebView();
        initlistener();
        initData();
        loadDetails();
    }

    private void initview() {
        now_date = DateUtils.now_date();
        goodsId = getIntent().getStringExtra("goodsId");

        // Hands the banner to ImageBannerUtils before any image data exists; setview supplies the
        // images later through setDatas.
        ImageBannerUtils.ImageBanner(this, banner);
    }

    private void initlistener() {

        tvPay.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A logged-out user is sent to LoginActivity and no order screen opens, so after
                // logging in they must tap again.
                if (!UserManager.getInstance().isLogin()) {
                    toActivity(LoginActivity.class);
                    return;
                }
                PlaceOrderActivity.start(mContext, goodsId, String.valueOf(number));
            }
        });
        tvDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 1 the count stays and a toast says the minimum is 1; for example 2, tap, 1,
                // tap again, toast, still 1. The label is rewritten either way.
                if (number == 1) {
                    ToastUtils.showShort("数量最少为1");
                } else {
                    number--;
                }
                tvNumber.setText(String.valueOf(number));
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper bound is checked here.
                number++;
                tvNumber.setText(String.valueOf(number));
            }
        });
        iv_backs.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        adBeans = new ArrayList<>();
    }

    private void loadDetails() {
        // The hashed string is key, then the seven name+value pieces in alphabetical name order
        // (format, goods_id, method, sign_method, timestamp, timezone, ver), then key again; for
        // goods id 12 the second piece is goods_id12.
        String method = "method" + "shuniu.shop.goodsdetail";
        String timestamp = "timestamp" + now_date;
        String goods_id = "goods_id" + goodsId;

        // The logged string leaves out the key that wraps the hashed string.
        LogUtils.d("拼接字符串   " + format + goods_id + method + sign_method
                + timestamp + timezone + ver);
        String sign = RxTool.Md5(key + format + goods_id + method + sign_method
                + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        // The 6 is only an initial capacity, and the map grows to hold all ten fields; token, sign
        // and sort are sent but are not part of the hashed string.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.shop.goodsdetail");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("goods_id", goodsId);
        fileds.put("sort", "desc");

        // The request runs on the io scheduler and its result arrives on the Android main thread,
        // so handleSuccess can touch views directly.
        Subscription subscription = APIService.Builder.getServer().goodsdetail(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<WCGoodsBean>(mContext) {
                    @Override
                    public void handleSuccess(WCGoodsBean result) {
                        setview(result);
                    }
                });
        addSubscription(subscription);
    }

    private void setview(WCGoodsBean result) {
        // Clearing first keeps a repeated reply from doubling the banner; each image URL becomes
        // one AdBean in reply order, and getImages() must not be null.
        adBeans.clear();
        for (int i = 0; i < result.getImages().size(); i++) {
            AdBean adBean = new AdBean();
            adBean.setImg(result.getImages().get(i).getUrl());
            adBeans.add(adBean);
        }
        banner.setDatas(adBeans);
        tvGoodsName.setText(result.getName());
        tvSubhead.setText(result.getSub_name());
        // Both price labels show the same price field.
        tvPrice.setText(result.getPrice());
        tvGoodsPrice.setText(result.getPrice());
        tvRecomReason.setText(result.getRecom_reason());
        webView.loadUrl(result.getDetail_url());

    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport together with overview mode fits the page to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Zoom stays available by pinch through the built-in controls, while the on-screen zoom
        // buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);

        // JavaScript is on for the detail page, while local file access is off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets an HTTPS page load some HTTP content such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView that the app has handled the navigation, which
                // it does by loading the URL in this same view.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Makes the WebView visible as soon as any page starts loading, whatever
                // visibility it had before.
                webView.setVisibility(View.VISIBLE);
            }
        });

    }

}
