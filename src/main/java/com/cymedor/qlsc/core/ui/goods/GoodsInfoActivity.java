/*
 * Shows one collectible and drives its purchase, reservation and consignment actions. It runs in
 * one of two modes, picked by runType: "0" loads a whole collectible class through loadDetails,
 * and any other value loads a single numbered item through collectiondetail. Either load ends in
 * setview, which fills the views, picks the label of the pay button and attaches click listeners.
 * The actions (reserve, grab order with queue polling, consignment order, cancel consignment) each
 * build a signed parameter map, call APIService on the io scheduler and handle the reply on the
 * main thread. Most actions end by reloading the detail or by opening the order confirmation
 * screen and finishing.
 */
package com.cymedor.qlsc.core.ui.goods;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cymedor.customeview.picturepreview.image.ImageLoaderImpl;
import com.cymedor.customeview.picturepreview.image.ImagePreviousTools;
import com.cymedor.customeview.zqdialog.alterview.AlertView;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.goods.AuthorBean;
import com.cymedor.qlsc.core.bean.goods.CollectionclassdetailBean;
import com.cymedor.qlsc.core.bean.order.GetOrderBean;
import com.cymedor.qlsc.core.bean.order.MakeOrderBean;
import com.cymedor.qlsc.core.bean.order.MakeOrderGoodsBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.dialog.GoodsNumberDialog;
import com.cymedor.qlsc.core.ui.login.FaceRecognitionActivity;
import com.cymedor.qlsc.core.ui.login.LoginActivity;
import com.cymedor.qlsc.core.ui.pay.ConfirmOrderAcyivity;
import com.cymedor.qlsc.core.ui.user.UserHomeActivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.AntiShake;
import com.cymedor.qlsc.utils.click.PayClickListener;
import com.cymedor.qlsc.utils.view.ScrollViewWeb;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The fields runType, goodsId, now_date and goodsDetailResultBean are shared by every request
 * builder and callback, and all of them run on the main thread.
 */
public class GoodsInfoActivity extends BaseActivity {

    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_nft)
    TextView tvNft;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_yuyue)
    TextView tv_yuyue;
    @BindView(R.id.iv_wechat_group_code)
    ImageView iv_wechat_group_code;
    @BindView(R.id.ll_number)
    LinearLayout ll_number;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_copy_number)
    ImageView ivCopyNumber;
    @BindView(R.id.scrollView)
    ScrollViewWeb scrollView;

    /**
     * Chain transaction hash from the last detail, copied by the copy button; it stays null until
     * a detail has arrived.
     */
    private String NFTNum;
    private int mContentHeight;
    private GoodsNumberDialog numberDialog = null;
    /**
     * Class id in mode "0" and item id in the other mode; numberCallBack replaces it with the
     * picked item's id.
     */
    private String goodsId = null;
    private String runType = "0";
    /**
     * Each builder puts this value both into the signed string and into the timestamp field, so
     * both must come from the same read. loadDetails and subscribe do not refresh it themselves
     * and rely on their callers.
     */
    private String now_date;
    private String purchaseStatus = "";
    private String isPrize = "";
    /**
     * Last detail received; it is null until the first success, and the image and author-home
     * clicks return early while it is null.
     */
    private CollectionclassdetailBean goodsDetailResultBean = null;
    private Subscription finishSubscription = null;
    /**
     * Name and value joined with no separator, the form the MD5 signature is built from; for
     * example, format becomes "formatjson".
     */
    String timezone = "timezone" + "Asia/Shanghai";
    String format = "format" + "json";
    String ver = "ver" + "1.0";
    String sign_method = "sign_method" + "md5";
    /**
     * Read once when the activity instance is created; the same key wraps both ends of every
     * signed string.
     */
    String key = UserManager.getInstance().getKey();
    /**
     * Queue key returned by the grab-order call and passed to getorder for polling.
     */
    String queue_key = "";
    /**
     * Class id handed to the number dialog. It starts as goodsId and is replaced by the class id
     * in each single-item response, so the dialog keeps listing items of the same class.
     */
    String collection_class_id = "";
    /**
     * Called when an item number is picked in GoodsNumberDialog: it turns the screen into
     * single-item mode for that item and reloads.
     */
    private GoodsNumberDialog.CallBack numberCallBack
            = new GoodsNumberDialog.CallBack() {
        @Override
        public void onNumber(String id, String price) {
            numberDialog.dismiss();
            // From here on, reloads, payGoods, the image preview and order building all take their
            // single-item branches.
            runType = "1";
            goodsId = id;
            now_date = DateUtils.now_date();
            collectiondetail();
        }
    };


    /**
     * Both extras must be given: initView reads them, and onCreate calls runType.equals right
     * after.
     */
    public static void start(Context context, String goodsId, String runType) {
        Intent starter = new Intent(context, GoodsInfoActivity.class);
        starter.putExtra("goodsId", goodsId);
        starter.putExtra("runType", runType);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info);
        ButterKnife.bind(this);
        // initView must run before the loads below, because it fills goodsId and runType from the
        // intent; initEvent needs the views that ButterKnife has just bound.
        initView();
        initWebView();
        initEvent();
        ImageLoadUitls.loadImage(iv_wechat_group_code, UserManager.getInstance().getWechat_group_code());
        // First load for the mode; onResume and onRestart repeat the same dispatch.
        if (runType.equals("0")) {
            loadDetails();
        } else {
            collectiondetail();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // loadDetails does not refresh the timestamp itself, so it is refreshed here before the
        // reload.
        now_date = DateUtils.now_date();
        if (runType.equals("0")) {
            loadDetails();
        } else {
            collectiondetail();
        }
    }

    private void initView() {
        now_date = DateUtils.now_date();
        goodsId = getIntent().getStringExtra("goodsId");
        runType = getIntent().getStringExtra("runType");
        // The class id starts equal to goodsId, which holds for mode "0"; collectiondetail
        // corrects it in the other mode.
        collection_class_id = goodsId;
    }

    private void initEvent() {
        iv_wechat_group_code.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ImageBigActivity.start(mContext, UserManager.getInstance().getWechat_group_code());
            }
        });
        // The preview uses the class image in mode "0" and the item image otherwise, matching what
        // setview loads into goodsImg.
        goodsImg.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (goodsDetailResultBean == null) {
                    return;
                }
                if (runType.equals("0")) {
                    List<String> img = new ArrayList<>();
                    img.add(goodsDetailResultBean.getImg());
                    ImagePreviousTools.with(mContext).setList(img).setImageLoader(ImageLoaderImpl.getInstance())
                            .setPosition(0).show();
                } else {
                    List<String> img = new ArrayList<>();
                    img.add(goodsDetailResultBean.getCollection_img());
                    ImagePreviousTools.with(mContext).setList(img).setImageLoader(ImageLoaderImpl.getInstance())
                            .setPosition(0).show();
                }
            }
        });
    }

    @OnClick({R.id.iv_backs, R.id.iv_copy_number, R.id.ll_number, R.id.tv_user_home})
    public void onViewClicked(View view) {
        // AntiShake drops a repeated click on the same view id within its window.
        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.iv_backs:
                finish();
                break;
            case R.id.iv_copy_number:
                // Picks a clipboard API by the number from getSDKVersionNumber; both branches copy
                // NFTNum as plain text.
                if (getSDKVersionNumber() >= Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager cmb = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);//得到剪切板管理器
                    cmb.setText(NFTNum);
                } else {
                    android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);//得到剪切板管理器
                    ClipData clipData = ClipData.newPlainText(null, NFTNum);// 一个含有标签名称、文本内容对象
                    cmb.setPrimaryClip(clipData);//内容存到剪贴板中
                }
                ToastUtils.showShortSafe("已复制到粘贴板");
                break;
            case R.id.ll_number:
                // A fresh dialog is made on every tap; setData gets the class id, so the offered
                // numbers belong to the class on show.
                numberDialog = new GoodsNumberDialog(GoodsInfoActivity.this);
                numberDialog.setCallBack(numberCallBack);
                numberDialog.setData(collection_class_id);
                numberDialog.show();
                break;
            case R.id.tv_user_home:
                if (goodsDetailResultBean == null) {
                    break;
                }
                // The author page is fed only the name and logo from the loaded detail.
                AuthorBean bean = new AuthorBean();
                bean.setName(goodsDetailResultBean.getAuthor_name());
                bean.setHeadimgurl(goodsDetailResultBean.getAuthor_logo());
                UserHomeActivity.start(mContext, bean);
                break;
        }
    }

    /**
     * Parses the string Build.VERSION.SDK into an int and returns 0 when it is not a number.
     */
    public static int getSDKVersionNumber() {
        int sdkVersion;
        try {
            sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }

    //藏品详情
    private void loadDetails() {
        // Class detail request. The signed string is key + name-value pairs in alphabetical order
        // of their names + key; for id 7 it reads key, "formatjson", "id7", the method pair,
        // "sign_methodmd5", the timestamp pair, the timezone pair, "ver1.0", then key again.
        String methodstr = "method" + "shuniu.collection.collectionclassdetail";
        String timestamp = "timestamp" + now_date;
        String id = "id" + goodsId;
        String sign = RxTool.Md5(key + format + id + methodstr + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.collectionclassdetail");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        // The token is sent but is not part of the signed string.
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("id", goodsId);
        // The request runs on the io scheduler and the callback runs on the main thread, so
        // setview may touch the views.
        Subscription subscription = APIService.Builder.getServer().collectionclassdetail(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<CollectionclassdetailBean>() {
                    @Override
                    public void handleSuccess(CollectionclassdetailBean result) {
                        setview(result);
                    }
                });
        // Registered with the base activity's subscription list, like every request in this
        // screen.
        addSubscription(subscription);
    }

    private void setview(CollectionclassdetailBean result) {
        // A consignment value of "0" hides the number selector; any other value shows it.
        if (result.getConsignment().equals("0")) {
            ll_number.setVisibility(View.GONE);
        } else {
            ll_number.setVisibility(View.VISIBLE);
        }
        // Stored before the branches below, because payGoods and the order builders read this bean
        // later.
        goodsDetailResultBean = result;
        NFTNum = result.getChain_tx_hash();
        tvNft.setText(result.getChain_tx_hash());
        ImageLoadUitls.loadImage(ivUserPhoto, result.getAuthor_logo());
        tvName.setText(result.getAuthor_name());
        // The detail page is loaded into the embedded WebView configured in initWebView.
        webView.loadUrl(result.getDetail_url());
        // Defaults to "0" and stays there for any status the branches below do not match; it is
        // handed to PayClickListener.
        String clickType = "0";
        LogUtils.d("runType" + runType);
        // Mode "0" shows class fields. Status "1" shows the reservation button, "2" shows an
        // active buy button, and "3" shows a sold-out label.
        if (runType.equals("0")) {//首发
            tvGoodsName.setText(result.getName());
            tvNum.setText(result.getTotal_num());
            ImageLoadUitls.loadImage(goodsImg, result.getImg());
            tvGoodsPrice.setText(result.getPrice());
            if (result.getStatus().equals("1")) {
                tvPay.setVisibility(View.GONE);
                tv_yuyue.setVisibility(View.VISIBLE);
                // An appointment_status of "0" means no reservation yet, so the button is active;
                // any other value shows it as already reserved.
                if (result.getAppointment_status().equals("0")) {
                    tv_yuyue.setSelected(true);
                    tv_yuyue.setText("设置预约提醒");
                    tv_yuyue.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tv_yuyue.setSelected(false);
                    tv_yuyue.setText("已预约");
                }

            } else if (result.getStatus().equals("2")) {
                // Buy state: clickType "2", and a tap leads to makeOrder through payGoods.
                tvPay.setVisibility(View.VISIBLE);
                tv_yuyue.setVisibility(View.GONE);
                tvPay.setSelected(true);
                tvPay.setText("立即购买");
                tvPay.setTextColor(Color.parseColor("#ffffff"));
                clickType = "2";
            } else if (result.getStatus().equals("3")) {
                // Sold out: the button is shown unselected with clickType "1".
                tvPay.setVisibility(View.VISIBLE);
                tv_yuyue.setVisibility(View.GONE);
                tvPay.setSelected(false);
                tvPay.setText("已售罄");
                clickType = "1";
            }
        } else {
            // The item title is the collection name and the item number joined by "#"; for
            // example, name "Cat" and number 12 give "Cat#12".
            tvGoodsName.setText(result.getCollection_name() + "#" + result.getCollection_no());
            tvNum.setText(result.getCollection_total_num());
            ImageLoadUitls.loadImage(goodsImg, result.getCollection_img());
            // Status "2" shows the consignment price and "1" shows the class price; any other
            // status leaves the price text unchanged.
            if (result.getStatus().equals("2")) {
                tvGoodsPrice.setText(result.getConsignment_price());
            } else if (result.getStatus().equals("1")) {
                tvGoodsPrice.setText(result.getPrice());
            }
            // Not owned by the user: status "1" shows an unselected not-consigned label and
            // changes no visibility; any other status shows the buy state with clickType "2".
            if (result.getIs_own().equals("0")) {
                if (result.getStatus().equals("1")) {
                    tvPay.setSelected(false);
                    tvPay.setText("未寄售");
                } else {
                    tvPay.setVisibility(View.VISIBLE);
                    tv_yuyue.setVisibility(View.GONE);
                    tvPay.setSelected(true);
                    tvPay.setText("立即购买");
                    tvPay.setTextColor(Color.parseColor("#ffffff"));
                    clickType = "2";
                }
            } else {
                // Owned by the user: a consignment value of "0" hides both buttons. Otherwise
                // status "1" offers consignment (clickType "3") and any other status offers
                // cancelling it (clickType "0").
                if (result.getConsignment().equals("0")) {
                    tvPay.setVisibility(View.GONE);
                    tv_yuyue.setVisibility(View.GONE);
                } else {
                    tvPay.setVisibility(View.VISIBLE);
                    if (result.getStatus().equals("1")) {
                        tvPay.setSelected(true);
                        tvPay.setText("立即寄售");
                        tvPay.setTextColor(Color.parseColor("#ffffff"));
                        clickType = "3";
                    } else {
                        tvPay.setSelected(true);
                        tvPay.setText("取消寄售");
                        tvPay.setTextColor(Color.parseColor("#ffffff"));
                        clickType = "0";
                    }

                }
            }
        }
        // A new listener replaces the old one on every reload, so the clickType always matches the
        // latest detail. It is attached only here, after goodsDetailResultBean has been set, so
        // payGoods never sees it null.
        tvPay.setOnClickListener(new PayClickListener(clickType) {
            @Override
            protected void onNoDoubleClick(View v) {
                payGoods();
            }
        });
        // This listener keeps a reference to this call's result, and each reload replaces it, so
        // the appointment check uses the latest detail.
        tv_yuyue.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    toActivity(LoginActivity.class);
                    return;
                }
                // Taps do nothing once a reservation exists.
                if (result.getAppointment_status().equals("0")) {
                    now_date = DateUtils.now_date();
                    subscribe();
                }
            }
        });

        // Subscribed once, however often the detail is reloaded.
        if (finishSubscription != null) {
            return;
        }
        // Closes this screen when a CLOSE_JISHOU string event is posted on RxBus.
        finishSubscription = RxBus.getDefault()
                .toObservable(RxCodeConstants.CLOSE_JISHOU, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        finish();
                    }
                });
        addSubscription(finishSubscription);
    }


    //预约
    private void subscribe() {
        // Reservation request. The signed pairs are collection_class_id, format, method,
        // sign_method, status, timestamp, timezone and ver in alphabetical order, with status
        // fixed at "1".
        String methodstr = "method" + "shuniu.collection.appointment.doappointment";
        String timestamp = "timestamp" + now_date;
        // This local name hides the collection_class_id field; the value signed and sent is
        // goodsId.
        String collection_class_id = "collection_class_id" + goodsId;
        String status = "status" + "1";
        String sign = RxTool.Md5(key + collection_class_id + format + methodstr + sign_method + status + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.appointment.doappointment");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("collection_class_id", goodsId);
        fileds.put("status", "1");
        Subscription subscription = APIService.Builder.getServer().doappointment(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>() {
                    @Override
                    public void handleSuccess(String result) {
                        // Reloads the class detail so the button switches to its reserved state.
                        loadDetails();
                    }
                });
        addSubscription(subscription);
    }

    //单个藏品详情
    private void collectiondetail() {
        // Unlike loadDetails, this method refreshes the timestamp itself, so numberCallBack and
        // quXiaoJiShou can call it directly.
        now_date = DateUtils.now_date();
        String methodstr = "method" + "shuniu.collection.collectiondetail";
        String timestamp = "timestamp" + now_date;
        String id = "id" + goodsId;
        String sign = RxTool.Md5(key + format + id + methodstr + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.collectiondetail");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("id", goodsId);
        Subscription subscription = APIService.Builder.getServer().collectiondetail(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<CollectionclassdetailBean>() {
                    @Override
                    public void handleSuccess(CollectionclassdetailBean result) {
                        // Saves the item's class id before setview, so a later number dialog lists
                        // items of this class.
                        collection_class_id = result.getCollection_class_id();
                        setview(result);
                    }
                });
        addSubscription(subscription);

    }

    //支付商品
    private void payGoods() {
        // Both checks run before any order request; a user not yet verified is sent to face
        // recognition.
        if (!UserManager.getInstance().isLogin()) {
            toActivity(LoginActivity.class);
            return;
        }
        if (!UserManager.getInstance().isSmrz()) {
            ToastUtils.showLongSafe("请先实名认证！");
            RxActivityTool.skipActivity(this, FaceRecognitionActivity.class);
            return;
        }
        // In mode "0" only status "2" places an order; taps on other states fall through without
        // any action.
        if (runType.equals("0")) {
            if (goodsDetailResultBean.getStatus().equals("2")) {
                makeOrder();
            }
        } else {
            // An owned item with status "1" opens the consignment screen for goodsId. Any other
            // status asks for confirmation before cancelling the consignment.
            if (goodsDetailResultBean.getIs_own().equals("1")) {
                if (goodsDetailResultBean.getStatus().equals("1")) {
                    ConsignmentGoodsActivity.start(mContext, goodsId);
                } else {
                    new AlertView(mContext).setText("确定取消寄售吗？").setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            quXiaoJiShou();
                        }
                    }).show();

                }
            } else {
                // Not owned: only status "2" creates a consignment order.
                if (goodsDetailResultBean.getStatus().equals("2")) {
                    generateorder();
                }
            }
        }

    }

    //寄售下单
    private void generateorder() {
        // Consignment order request. It signs the collection_id pair in place of id, and the reply
        // is the new order id.
        now_date = DateUtils.now_date();
        String methodstr = "method" + "shuniu.collection.consignment.generateorder";
        String timestamp = "timestamp" + now_date;
        String collection_id = "collection_id" + goodsId;
        String sign = RxTool.Md5(key + collection_id + format + methodstr + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.consignment.generateorder");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("collection_id", goodsId);
        Subscription subscription = APIService.Builder.getServer().generateorder(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        MakeOrderBean bean = new MakeOrderBean();
                        MakeOrderGoodsBean makeOrderGoodsBean = new MakeOrderGoodsBean();
                        makeOrderGoodsBean.setThumb(goodsDetailResultBean.getCollection_img());
                        makeOrderGoodsBean.setGoods_name(goodsDetailResultBean.getCollection_name());
                        makeOrderGoodsBean.setOrder_type("0");
                        // payGoods calls this only for status "2", so the consignment price is the
                        // one normally set; the status "1" branch sets the class price.
                        if (goodsDetailResultBean.getStatus().equals("2")) {
                            makeOrderGoodsBean.setMoney(goodsDetailResultBean.getConsignment_price());
                        } else if (goodsDetailResultBean.getStatus().equals("1")) {
                            makeOrderGoodsBean.setMoney(goodsDetailResultBean.getPrice());
                        }
                        bean.setGoods(makeOrderGoodsBean);
                        // The confirmation screen gets the returned order id, and this screen
                        // finishes so that going back does not show a stale detail.
                        bean.setOrder_id(result);
                        ConfirmOrderAcyivity.start(mContext, bean);
                        finish();
                    }
                });
        addSubscription(subscription);
    }

    //下单
    private void makeOrder() {
        now_date = DateUtils.now_date();
        // Grab-order request for the class. The reply is a queue key, not an order, so the result
        // must be polled with getorder.
        String methodstr = "method" + "shuniu.collection.graborder";
        String timestamp = "timestamp" + now_date;
        String collection_class_id = "collection_class_id" + goodsId;
        String sign = RxTool.Md5(key + collection_class_id + format + methodstr + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.graborder");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("collection_class_id", goodsId);
        Subscription subscription = APIService.Builder.getServer().graborder(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        // Stored in the field; the delayed Runnable reads the field when it fires
                        // 2000 ms later, while the progress indicator is shown.
                        queue_key = result;
                        showProgress();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                getorder(queue_key);
                            }
                        }, 2000);
                    }
                });
        addSubscription(subscription);

    }

    //查询抢购排队结果
    private void getorder(String queue_key) {
        // Polls the queue. The queue_key pair sorts between method and sign_method in the signed
        // string, following the alphabetical order used by every request.
        now_date = DateUtils.now_date();
        String methodstr = "method" + "shuniu.collection.getorder";
        String timestamp = "timestamp" + now_date;
        String collection_class_id = "collection_class_id" + goodsId;
        String queue_keys = "queue_key" + queue_key;
        String sign = RxTool.Md5(key + collection_class_id + format + methodstr + queue_keys + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.getorder");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("queue_key", queue_key);
        fileds.put("collection_class_id", goodsId);
        Subscription subscription = APIService.Builder.getServer().getorder(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<GetOrderBean>(mContext) {
                    @Override
                    public void handleSuccess(GetOrderBean result) {
                        // is_status "1" means the order exists. "2" means it is still queued, so
                        // the same key is polled again every 2000 ms. "3", "4" and "5" stop
                        // polling with a message. Any other value stops polling and leaves the
                        // progress indicator showing.
                        if (result.getIs_status().equals("1")) {
                            hideProgress();
                            // In mode "0" the order fields come from the poll reply; otherwise
                            // they come from the loaded detail.
                            if (runType.equals("0")) {
                                MakeOrderBean bean = new MakeOrderBean();
                                MakeOrderGoodsBean makeOrderGoodsBean = new MakeOrderGoodsBean();
                                makeOrderGoodsBean.setThumb(result.getCollection_img());
                                makeOrderGoodsBean.setMoney(result.getPrice());
                                makeOrderGoodsBean.setGoods_name(result.getCollection_name());
                                makeOrderGoodsBean.setOrder_type(result.getOrder_type());
                                bean.setGoods(makeOrderGoodsBean);
                                bean.setOrder_id(result.getId());
                                ConfirmOrderAcyivity.start(mContext, bean);
                                finish();
                            } else {
                                // Built like the consignment order in generateorder, but with the
                                // order type taken from the poll reply.
                                MakeOrderBean bean = new MakeOrderBean();
                                MakeOrderGoodsBean makeOrderGoodsBean = new MakeOrderGoodsBean();
                                makeOrderGoodsBean.setThumb(goodsDetailResultBean.getCollection_img());
                                makeOrderGoodsBean.setGoods_name(goodsDetailResultBean.getCollection_name());
                                makeOrderGoodsBean.setOrder_type(result.getOrder_type());
                                if (goodsDetailResultBean.getStatus().equals("2")) {
                                    makeOrderGoodsBean.setMoney(goodsDetailResultBean.getConsignment_price());
                                } else if (goodsDetailResultBean.getStatus().equals("1")) {
                                    makeOrderGoodsBean.setMoney(goodsDetailResultBean.getPrice());
                                }
                                bean.setGoods(makeOrderGoodsBean);
                                // Here the order id is the detail's id rather than an id from the
                                // poll reply.
                                bean.setOrder_id(goodsDetailResultBean.getId());
                                ConfirmOrderAcyivity.start(mContext, bean);
                                finish();
                            }

                        } else if (result.getIs_status().equals("2")) {
                            // Polling stops once the activity is finishing, so no request is made
                            // after the user has left.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (!isFinishing()) getorder(queue_key);
                                }
                            }, 2000);
                        } else if (result.getIs_status().equals("3")) {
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

    //取消寄售
    private void quXiaoJiShou() {
        // Cancel-consignment request; it signs and sends goodsId under the name id.
        now_date = DateUtils.now_date();
        String methodstr = "method" + "shuniu.user.collection.consignmentcancel";
        String timestamp = "timestamp" + now_date;
        String id = "id" + goodsId;
        String sign = RxTool.Md5(key + format + id + methodstr + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.collection.consignmentcancel");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("id", goodsId);
        Subscription subscription = APIService.Builder.getServer().consignmentcancel(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>() {
                    @Override
                    public void handleSuccess(String result) {
                        ToastUtils.showShort("取消寄售成功");
                        // Reloads in the current mode so the button switches back to the consign
                        // state.
                        if (runType.equals("0")) {
                            loadDetails();
                        } else {
                            collectiondetail();
                        }

                    }
                });
        addSubscription(subscription);
    }


    /**
     * Runs each time the screen returns to the foreground, for example after login or the
     * consignment screen, so button states reflect changes made elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (runType.equals("0")) {
            loadDetails();
        } else {
            collectiondetail();
        }
    }

    private void initWebView() {
        // WebView settings for the detail page: JavaScript and DOM storage are on, file access is
        // off, and zooming is allowed without on-screen controls.
        WebSettings webSettings = webView.getSettings();
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置是否出现缩放工具
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        //是否可访问本地存储
        webSettings.setAllowFileAccess(false);
        //启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //开启 DOM 缓存功能
        webSettings.setDomStorageEnabled(true);
        //开启 data base 缓存功能
        webSettings.setDatabaseEnabled(true);
        //开启 Application caches 功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        //不阻塞网络图片加载
        webSettings.setBlockNetworkImage(false);
        // Compatibility mode lets the page load some HTTP content inside an HTTPS page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Every link opens inside this same WebView rather than in another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The WebView is made visible as soon as any page starts to load.
                webView.setVisibility(View.VISIBLE);
            }
        });
    }


}
