/*
 * Builds a share poster from three parts: a header image loaded from imgUrl, a QR code encoding
 * shareUrl, and the user's name fetched from a signed user-info request. The QR code is encoded on
 * an IO thread and shown on the main thread. The user-info request is signed the same way as the
 * notice requests. The fragment also listens on RxBus for DOWN_IMG events, and for each one it
 * saves the rl_all layout as a bitmap, so the saved picture holds whatever parts have loaded by
 * then. Arguments and now_date are read in onActivityCreated before any of this starts.
 */
package com.cymedor.qlsc.core.ui.me;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseFragment;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.bean.userout.NewUserInfoBean;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.SaveImageUtils;
import com.cymedor.qlsc.utils.ToastUtils;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PosterFragment extends BaseFragment {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_link_code)
    ImageView ivLinkCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    Unbinder unbinder;
    /**
     * imgUrl and shareUrl come from the arguments. now_date is the single timestamp used for the
     * user-info signature.
     */
    private String imgUrl;
    private String shareUrl;
    private String now_date;
    /**
     * Each of these fields holds a parameter name and value already joined, ready to be
     * concatenated into the digest input.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    String key = UserManager.getInstance().getKey();

    /**
     * Both URLs go into the arguments Bundle and are read back in onActivityCreated.
     */
    public static PosterFragment newInstance(String imgUrl, String shareUrl) {
        Bundle args = new Bundle();
        args.putString("imgUrl", imgUrl);
        args.putString("shareUrl", shareUrl);
        PosterFragment fragment = new PosterFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int setContent() {
        return R.layout.fragment_poster;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments and timestamp must be set before initView and loadUserInfo, which read
        // imgUrl, shareUrl and now_date.
        imgUrl = getArguments().getString("imgUrl");
        shareUrl = getArguments().getString("shareUrl");
        now_date = DateUtils.now_date();
        initView();
        loadUserInfo();
        initlistener();
    }

    private void initlistener() {
        // observeOn puts event delivery on the main thread, so call runs there. Because
        // subscribeOn comes later in the chain, it does not change that. Any PosterFragment whose
        // subscription is still active saves its own rl_all.
        Subscription downImgSubscription = RxBus.getDefault().toObservable(RxCodeConstants.DOWN_IMG, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String event) {
                        // Captures the whole poster layout, including the image, QR code and name,
                        // as it looks at the moment the event arrives.
                        SaveImageUtils.saveBitmap(rl_all);
                    }
                });
        addSubscription(downImgSubscription);
    }

    private void initView() {
        ImageLoadUitls.loadHeaderImage(ivImg, imgUrl);
        createQRCodeWithLogo(shareUrl);
    }

    /**
     *  生成二维码图片
     */
    private void createQRCodeWithLogo(String url) {
        // Encoding runs on an IO thread, and the bitmap is handed to onNext on the main thread. An
        // exception during encoding ends up in onError.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                // The QR code is 130dp square, converted to pixels for this device, black on
                // white. The last argument is null, so no logo is drawn.
                Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(getActivity(), 130), Color.BLACK,Color.WHITE, null);
                subscriber.onNext(qrBitmap);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortSafe("生成二维码失败");
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // A null result from the encoder shows the same failure toast as an
                        // exception does.
                        if (bitmap != null) {
                            ivLinkCode.setImageBitmap(bitmap);
                        } else {
                            ToastUtils.showShortSafe("生成二维码失败");
                        }
                    }
                });
        addSubscription(subscription);
    }

    private void loadUserInfo() {
        String method = "methodshuniu.user.getuserinfo";
        String timestamp = "timestamp" + now_date;
        // The digest input is key, the six name+value pairs in name order, then key. The token is
        // sent but not signed.
        String sign = RxTool.Md5(key + format
                + method + sign_method + timestamp
                + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.getuserinfo");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        Subscription subscription = APIService.Builder.getServer().getuserinfo(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<NewUserInfoBean>() {
                    @Override
                    public void handleSuccess(NewUserInfoBean result) {
                        // Only the username is used from the response, shown after the inviter
                        // label.
                        tvName.setText("邀请人：" + result.getUsername());
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
