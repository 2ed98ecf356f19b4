/*
 * Shows the signed-in user's profile page: user details at the top, a two-column grid of owned
 * collections or blind boxes chosen by two tabs, and shortcut entries that open other screens.
 * Every server call builds a parameter map and an MD5 signature made of the key, then name-value
 * pairs in name order, then the key again. Each call runs on an IO thread and delivers on the main
 * thread, where the result updates views. productType, page and the two adapters are shared state:
 * each reload sets page to 1 and clears both adapters before fetching, and each successful page is
 * appended and advances page. For a logged-in user, becoming visible runs this reload together
 * with a fresh user-info call, and so do pull-to-refresh and closing the blind-box result dialog.
 * Tapping a collection fetches its numbered items into a dialog; tapping a box asks for
 * confirmation and then opens it.
 */
package com.cymedor.qlsc.core.ui.me;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cymedor.customeview.zqdialog.alterview.AlertView;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseFragment;
import com.cymedor.qlsc.core.adapter.me.MeBoxListAdaptre;
import com.cymedor.qlsc.core.adapter.me.MeCollectionListAdaptre;
import com.cymedor.qlsc.core.bean.goods.GetCollectionListBean;
import com.cymedor.qlsc.core.bean.goods.MeBoxListBean;
import com.cymedor.qlsc.core.bean.goods.MeCollectionNoListBean;
import com.cymedor.qlsc.core.bean.goods.NewOpenblindboxBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.bean.userout.NewUserInfoBean;
import com.cymedor.qlsc.core.ui.dialog.GoodsStatesDialog;
import com.cymedor.qlsc.core.ui.dialog.OpenBlindBoxDialog;
import com.cymedor.qlsc.core.ui.goods.GoodsInfoActivity;
import com.cymedor.qlsc.core.ui.huodong.HuoDongListActivity;
import com.cymedor.qlsc.core.ui.login.FaceRecognitionActivity;
import com.cymedor.qlsc.core.ui.mall.WenChuangActivity;
import com.cymedor.qlsc.core.ui.me.address.AddressActivity;
import com.cymedor.qlsc.core.ui.me.feedback.FeedBackActivity;
import com.cymedor.qlsc.core.ui.me.setting.RealNameAuthActivity;
import com.cymedor.qlsc.core.ui.me.setting.SettingActivity;
import com.cymedor.qlsc.core.ui.me.synthetic.SyntheticActivity;
import com.cymedor.qlsc.core.ui.me.wallet.WalletCenterActivity;
import com.cymedor.qlsc.core.ui.order.OrderListActivity;
import com.cymedor.qlsc.core.ui.order.WCOrderListActivity;
import com.cymedor.qlsc.core.ui.turnadd.TurnAddPeopleActivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.QuickAdapterUtils;
import com.cymedor.qlsc.utils.RoundCornerImageView;
import com.cymedor.qlsc.utils.StatusBarUtils;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.AntiShake;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.vondear.rxtool.RxTool;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Both grids share one page counter and one SmartRefreshLayout; productType decides which list the
 * counter and the loaders serve at any moment.
 */
public class MeFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.iv_shiming)
    ImageView ivShiming;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_blind_box)
    LinearLayout llBlindBox;
    @BindView(R.id.tv_blind_box)
    TextView tvBlindBox;
    @BindView(R.id.tv_blind_box_x)
    TextView tvBlindBoxx;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_collection_x)
    TextView tvCollectionx;
    @BindView(R.id.list_collection)
    RecyclerView list_collection;
    @BindView(R.id.list_box)
    RecyclerView list_box;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.img_vip)
    ImageView img_vip;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.tv_not_read_number)
    TextView tvNotReadNumber;
    @BindView(R.id.tv_invite_friends)
    TextView tv_invite_friends;
    @BindView(R.id.tv_hecheng)
    TextView tv_hecheng;
    @BindView(R.id.ll_down)
    LinearLayout ll_down;
    @BindView(R.id.ll_coll)
    LinearLayout llColl;
    @BindView(R.id.ll_number)
    LinearLayout ll_number;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_jishou_image)
    RoundCornerImageView iv_jishou_image;
    @BindView(R.id.rl_js)
    RelativeLayout rl_js;
    @BindView(R.id.tv_zhuanzeng_center)
    TextView tv_zhuanzeng_center;
    @BindView(R.id.tv_collection_order)TextView tv_collection_order;
    private MeBoxListAdaptre meBoxListAdaptre;//盲盒Adaptre
    private MeCollectionListAdaptre meCollectionListAdaptre;//藏品Adaptre
    /**
     * Holds the last empty-state view made in initData, which is the box list's view.
     */
    private View noDataView = null;
    private String productType = "0";//商品类型   0：藏品   1：盲盒
    private String shareUrl = "";
    private String chainAccount = "";
    private String inviteCount = "";
    private GoodsStatesDialog statesDialog = null;
    private NewUserInfoBean newUserInfoBean;

    /**
     * Fixed name-value pairs, each written as the name directly followed by its value, used only
     * to build signatures; the request maps send the same values under their plain names.
     */
    String timezone="timezoneAsia/Shanghai";
    String format="formatjson";
    String ver="ver1.0";
    String sign_method="sign_methodmd5";
    /**
     * Signing key, read once when the fragment object is created and placed at both ends of every
     * signed string.
     */
    String key= UserManager.getInstance().getKey();

    /**
     * Timestamp sent with every request; it is set in initView and on each tab tap, so a request
     * reuses the last captured value rather than the moment it is sent.
     */
    private String now_date;

    /**
     * Next page to request; reset to 1 by every reload and raised by one after each appended page.
     */
    private int page = 1;

    @Override
    public int setContent() {
        return R.layout.fragment_me;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // ButterKnife fills the @BindView fields from the view the base class inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view references, so no view field may be used
        // after this point.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initEvent must run after initData, because it attaches item listeners to the adapters
        // that initData creates.
        initView();
        initData();
        initEvent();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab in productType picks the list to fetch. Page is reset and both adapters are
        // emptied first, because results are appended rather than replacing the data.
        if (UserManager.getInstance().isLogin()) {
            loadUserInfo();
            if(productType.equals("0")){
                page = 1;
                meCollectionListAdaptre.getData().clear();
                meCollectionListAdaptre.notifyDataSetChanged();
                meBoxListAdaptre.getData().clear();
                meBoxListAdaptre.notifyDataSetChanged();
                getcollectionlist();
            }else{
                page = 1;
                meCollectionListAdaptre.getData().clear();
                meCollectionListAdaptre.notifyDataSetChanged();
                meBoxListAdaptre.getData().clear();
                meBoxListAdaptre.notifyDataSetChanged();
                getboxlist();
            }

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs the same reload as onResume when the fragment is shown again after being hidden,
        // since hide and show do not call onResume.
        if (!hidden && UserManager.getInstance().isLogin()) {
            loadUserInfo();
            if(productType.equals("0")){
                page = 1;
                meCollectionListAdaptre.getData().clear();
                meCollectionListAdaptre.notifyDataSetChanged();
                meBoxListAdaptre.getData().clear();
                meBoxListAdaptre.notifyDataSetChanged();
                getcollectionlist();
            }else{
                page = 1;
                meCollectionListAdaptre.getData().clear();
                meCollectionListAdaptre.notifyDataSetChanged();
                meBoxListAdaptre.getData().clear();
                meBoxListAdaptre.notifyDataSetChanged();
                getboxlist();
            }
        }
    }

    private void initView() {
        StatusBarUtils.setPaddingHeight(llTop);
        // Both lists use two-column grids, and only one is visible at a time, starting with
        // collections to match productType "0".
        list_box.setLayoutManager(new GridLayoutManager(mContext, 2));
        list_collection.setLayoutManager(new GridLayoutManager(mContext, 2));
        now_date = DateUtils.now_date();
        list_collection.setVisibility(View.VISIBLE);
        list_box.setVisibility(View.GONE);
        // When status_check is "1", the collection and lower sections are shown and the shop block
        // is hidden; any other value does the reverse. getStatus_check must not return null.
        if(UserManager.getInstance().getStatus_check().equals("1")){
            llShop.setVisibility(View.GONE);
            llColl.setVisibility(View.VISIBLE);
            ll_down.setVisibility(View.VISIBLE);
        }else{
            llShop.setVisibility(View.VISIBLE);
            llColl.setVisibility(View.GONE);
            ll_down.setVisibility(View.GONE);
        }
    }

    private void initData() {
        meCollectionListAdaptre = new MeCollectionListAdaptre();
        list_collection.setAdapter(meCollectionListAdaptre);
        // Requested again below instead of reused, because a View can have only one parent.
        noDataView = QuickAdapterUtils.newInstance().getNodataView(getActivity());
        meCollectionListAdaptre.setEmptyView(noDataView);
        meBoxListAdaptre = new MeBoxListAdaptre();
        list_box.setAdapter(meBoxListAdaptre);
        noDataView = QuickAdapterUtils.newInstance().getNodataView(getActivity());
        meBoxListAdaptre.setEmptyView(noDataView);
    }

    private void initEvent() {
        // A tab tap refreshes now_date, switches productType, the underline and list visibility,
        // then clears both adapters and loads page 1 of the chosen tab.
        llCollection.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                now_date = DateUtils.now_date();
                page = 1;
                productType = "0";
                tvBlindBoxx.setVisibility(View.INVISIBLE);
                tvCollectionx.setVisibility(View.VISIBLE);
                list_box.setVisibility(View.GONE);
                list_collection.setVisibility(View.VISIBLE);
                meCollectionListAdaptre.getData().clear();
                meCollectionListAdaptre.notifyDataSetChanged();
                meBoxListAdaptre.getData().clear();
                meBoxListAdaptre.notifyDataSetChanged();
                getcollectionlist();
            }
        });
        llBlindBox.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                now_date = DateUtils.now_date();
                page = 1;
                productType = "1";
                tvCollectionx.setVisibility(View.INVISIBLE);
                tvBlindBoxx.setVisibility(View.VISIBLE);
                list_box.setVisibility(View.VISIBLE);
                list_collection.setVisibility(View.GONE);
                meCollectionListAdaptre.getData().clear();
                meCollectionListAdaptre.notifyDataSetChanged();
                meBoxListAdaptre.getData().clear();
                meBoxListAdaptre.notifyDataSetChanged();
                getboxlist();

            }
        });
        // position indexes the collection adapter's data, and the item's id is sent as
        // collection_class_id to load its numbered items.
        meCollectionListAdaptre.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                loadGoodsData(meCollectionListAdaptre.getItem(position).getId());
            }
        });
        meBoxListAdaptre.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A box is opened only after the user confirms; the id is read from the item at
                // the tapped position when OK is pressed.
                new AlertView(mContext)
                        .setText("确定开启盲盒吗？")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                KaiMangHe(meBoxListAdaptre.getItem(position).getId());
                            }
                        }).show();
            }
        });

        // Load more fetches the current page without clearing, continuing from the page value the
        // last success left. Refresh reloads user info and restarts at page 1.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(productType.equals("0")){
                    getcollectionlist();
                }else{
                    getboxlist();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadUserInfo();
                page = 1;
                if(productType.equals("0")){
                    meCollectionListAdaptre.getData().clear();
                    meCollectionListAdaptre.notifyDataSetChanged();
                    meBoxListAdaptre.getData().clear();
                    meBoxListAdaptre.notifyDataSetChanged();
                    getcollectionlist();
                }else{
                    meCollectionListAdaptre.getData().clear();
                    meCollectionListAdaptre.notifyDataSetChanged();
                    meBoxListAdaptre.getData().clear();
                    meBoxListAdaptre.notifyDataSetChanged();
                    getboxlist();
                }

            }
        });
    }

    @OnClick({R.id.iv_shiming, R.id.iv_user_photo, R.id.tv_collection_order,
            R.id.tv_all_order, R.id.tv_conduct_order, R.id.tv_complete_order, R.id.tv_message_center,
            R.id.tv_fankui, R.id.tv_wallet, R.id.tv_invite_friends, R.id.tv_setting, R.id.tv_hecheng,R.id.tv_zhuanzeng_center,
            R.id.tv_goods_order,R.id.iv_copy_number,R.id.iv_jishou_image,R.id.tv_shop_dzgl,R.id.tv_shop_order1,
            R.id.tv_shop_order2,R.id.tv_shop_order3,R.id.tv_shop_order4,R.id.tv_shop_yjfk,R.id.tv_shop_smrz,
            R.id.tv_shop_qbzx,R.id.tv_shop_xxzz})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {     //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_collection_order:
                // tv_collection_order and tv_all_order both open the order list at index 0.
                OrderListActivity.start(mContext, 0);
                break;
            case R.id.iv_jishou_image:
                toActivity(WenChuangActivity.class);
                break;
            case R.id.tv_shop_xxzz:
                toActivity(MessagesActivity.class);
                break;
            case R.id.tv_shop_qbzx:
                // newUserInfoBean stays null until the first successful user-info response and is
                // passed on as it is.
                WalletCenterActivity.start(mContext, newUserInfoBean);
                break;
            case R.id.tv_shop_smrz:
                // A verified user goes to the real-name screen. Anyone else must grant the camera
                // permission group before face recognition opens, and a denial only shows a toast.
                if (UserManager.getInstance().isSmrz()) {
                    toActivity(RealNameAuthActivity.class);
                } else {
                    AndPermission.with(this)
                            .runtime()
                            .permission(Permission.Group.CAMERA)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    toActivity(FaceRecognitionActivity.class);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    // 用户拒绝了某些权限。
                                    ToastUtils.showShortSafe("请打开文件操作权限");
                                }
                            })
                            .start();
                }
                break;
            case R.id.tv_shop_yjfk:
                toActivity(FeedBackActivity.class);
                break;
            // The four shop order entries map to list indexes 4 down to 1, and tv_goods_order
            // opens index 0.
            case R.id.tv_shop_order4:
                WCOrderListActivity.start(mContext, 4);
                break;
            case R.id.tv_shop_order3:
                WCOrderListActivity.start(mContext, 3);
                break;
            case R.id.tv_shop_order2:
                WCOrderListActivity.start(mContext, 2);
                break;
            case R.id.tv_shop_order1:
                WCOrderListActivity.start(mContext, 1);
                break;
            case R.id.tv_shop_dzgl:
                toActivity(AddressActivity.class);
                break;
            case R.id.tv_zhuanzeng_center:
                // The transfer screen opens only when the donation switch is "1"; otherwise a
                // toast is shown. getDonation_switch must not return null.
                if(UserManager.getInstance().getDonation_switch().equals("1")){
                    toActivity(TurnAddPeopleActivity.class);
                }else{
                    ToastUtils.showShortSafe("正在开发中");
                }
                break;
            case R.id.iv_copy_number:
                // getSDKVersionNumber returns 0 when the SDK string can't be parsed, which selects
                // the else branch. Both branches copy chainAccount, which stays empty until user
                // info has loaded.
                if (getSDKVersionNumber() >= Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // chainAccount holds the chain account from the last user info response.
                    clipboardManager.setText(chainAccount);
                } else {
                    android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null, chainAccount);
                    clipboardManager.setPrimaryClip(clipData);
                }
                ToastUtils.showShortSafe("已复制到粘贴板");
                break;
            case R.id.tv_goods_order:
                WCOrderListActivity.start(mContext, 0);
                break;
            case R.id.iv_shiming:
                // Only unverified users are sent to face recognition; for a verified user the tap
                // does nothing.
                if (!UserManager.getInstance().isSmrz()) {
                    toActivity(FaceRecognitionActivity.class);
                }
                break;
            case R.id.iv_user_photo:
                toActivity(UserInfoActivity.class);
                break;
            case R.id.tv_message_center:
                toActivity(MessagesActivity.class);
                break;
            case R.id.tv_fankui:
                toActivity(FeedBackActivity.class);
                break;
            case R.id.tv_setting:
                toActivity(SettingActivity.class);
                break;
            case R.id.tv_wallet:
                WalletCenterActivity.start(mContext, newUserInfoBean);
                break;
            case R.id.tv_hecheng:
                toActivity(SyntheticActivity.class);
                break;
            case R.id.tv_invite_friends:
                HuoDongListActivity.start(mContext, newUserInfoBean);
                break;
            case R.id.tv_all_order:
                OrderListActivity.start(mContext, 0);
                break;
            case R.id.tv_conduct_order:
                OrderListActivity.start(mContext, 1);
                break;
            case R.id.tv_complete_order:
                OrderListActivity.start(mContext, 2);
                break;
        }
    }

    //判断SDK版本
    public static int getSDKVersionNumber() {
        // Build.VERSION.SDK holds the API level as a string, so "30" gives 30; a non-numeric value
        // yields 0 instead of throwing.
        int sdkVersion;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }

    private void loadUserInfo() {
        // The signed string lists the pairs in name order: format, method, sign_method, timestamp,
        // timezone, ver, wrapped in key on both sides. token is sent but not signed.
        String method= "methodshuniu.user.getuserinfo";
        String timestamp = "timestamp"+now_date;
        String sign=RxTool.Md5(key+format+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);
        // Capacity 6 is only a sizing hint; the map grows to hold all eight entries.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method","shuniu.user.getuserinfo");
        fileds.put("timestamp", now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token",UserManager.getInstance().getToken());
        fileds.put("sign",sign);


        // The call runs on the IO scheduler and handleSuccess runs on the main thread, so it may
        // touch views. The subscription is handed to the base fragment through addSubscription.
        Subscription subscription = APIService.Builder.getServer()
                .getuserinfo(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<NewUserInfoBean>(refresh) {

                    @Override
                    public void handleSuccess(NewUserInfoBean userInfo) {
                        setViewData(userInfo);
                    }
                });
        addSubscription(subscription);
    }

    private void setViewData(NewUserInfoBean userInfo) {
        // Stores the response for the wallet and invite screens, then copies its flags into
        // UserManager before the views read them, so the isSmrz check below sees the new value.
        // getIs_paypwd, getIs_real, getLevel and getConsignment must be non-null, since equals is
        // called on them.
        newUserInfoBean = userInfo;
        UserManager.getInstance().setPayPwd(userInfo.getIs_paypwd().equals("1"));
        UserManager.getInstance().setSmrz(userInfo.getIs_real().equals("1"));
        UserManager.getInstance().setHeadImgUrl(userInfo.getAvatar());
        UserManager.getInstance().setIs_vip(userInfo.getLevel());
        UserManager.getInstance().setIf_consignment(userInfo.getConsignment());
        ImageLoadUitls.loadHeaderImage(ivUserPhoto, userInfo.getAvatar());
        tvName.setText(userInfo.getUsername());
        // For example, mobile "13812345678" is shown as "138****5678".
        tvPhone.setText(settingphone(userInfo.getMobile()));
        tvBlindBox.setText("盲盒（" + userInfo.getBlind_box_num() + "）");
        tvCollection.setText("藏品（" + userInfo.getCollection_num() + "）");
        // Kept for the copy button in onViewClicked.
        chainAccount = userInfo.getChain_account();

        // The consignment banner changes only when status_check is "1": consignment "0" hides it
        // and any other value shows it. Otherwise it keeps its current visibility.
        if(UserManager.getInstance().getStatus_check().equals("1")){
            if(userInfo.getConsignment().equals("0")){
                rl_js.setVisibility(View.GONE);
            }else{
                rl_js.setVisibility(View.VISIBLE);
            }
        }
        // Level "1" shows both VIP icons, and any other level hides both.
        if (userInfo.getLevel().equals("1")) {
            iv_vip.setVisibility(View.VISIBLE);
            img_vip.setVisibility(View.VISIBLE);
        } else {
            img_vip.setVisibility(View.GONE);
            iv_vip.setVisibility(View.GONE);
        }
        if (UserManager.getInstance().isSmrz()) {
            ivShiming.setImageResource(R.drawable.yishiming);
        } else {
            ivShiming.setImageResource(R.drawable.weishiming);
        }
        // The unread badge shows the count as text and is hidden when the value is null, empty or
        // "0".
        if (TextUtils.isEmpty(userInfo.getNot_read_number())||userInfo.getNot_read_number().equals("0")) {
            tvNotReadNumber.setVisibility(View.GONE);
        } else {
            tvNotReadNumber.setVisibility(View.VISIBLE);
            tvNotReadNumber.setText(userInfo.getNot_read_number());
        }
        tvNumber.setText("区块链地址："+userInfo.getChain_account());
    }

    private void getcollectionlist() {
        // Signed with the same fields as user info; page, page_size and sort are sent but left out
        // of the signed string.
        String method= "methodshuniu.user.collection.getcollectionlist";
        String timestamp = "timestamp"+now_date;
        String sign=RxTool.Md5(key+format+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method","shuniu.user.collection.getcollectionlist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token",UserManager.getInstance().getToken());
        fileds.put("sign",sign);
        // Ten rows per page, so after two successful loads page is 3 and the next load-more asks
        // for the third block of ten.
        fileds.put("page",String.valueOf(page));
        fileds.put("page_size","10");
        fileds.put("sort","desc");


        Subscription subscription = APIService.Builder.getServer()
                .getcollectionlist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<GetCollectionListBean>(refresh) {

                    @Override
                    public void handleSuccess(GetCollectionListBean bean) {
                        // Rows are appended, so callers must clear the adapter and reset page
                        // before asking for page 1. page advances only on success, so a failed
                        // load retries the same page. A page of the tab left meanwhile is dropped.
                        if (!productType.equals("0")) {
                            return;
                        }
                        meCollectionListAdaptre.addData(bean.getData());
                        page++;
                    }
                });
        addSubscription(subscription);

    }

    private void getboxlist() {
        // Same signing and paging as getcollectionlist, with only the method name changed.
        String method= "methodshuniu.user.collection.getboxlist";
        String timestamp = "timestamp"+now_date;
        String sign=RxTool.Md5(key+format+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method","shuniu.user.collection.getboxlist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token",UserManager.getInstance().getToken());
        fileds.put("sign",sign);
        fileds.put("page",String.valueOf(page));
        fileds.put("page_size","10");
        fileds.put("sort","desc");

        Subscription subscription = APIService.Builder.getServer()
                .getboxlist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<MeBoxListBean>(refresh) {

                    @Override
                    public void handleSuccess(MeBoxListBean bean) {
                        // Drops the page if the user switched to the collection tab while it
                        // loaded; otherwise it appends the rows and advances page.
                        if (productType.equals("0")) {
                            return;
                        }
                        meBoxListAdaptre.addData(bean.getData());
                         page++;
                    }
                });
        addSubscription(subscription);

    }

    /**
     * 手机号中间四位替换为星号
     */
    public static String settingphone(String phone) {

        // Keeps the first three and the last four digits of an eleven-digit run and stars the
        // middle four, so "13812345678" becomes "138****5678". A string without eleven consecutive
        // digits comes back unchanged, and null throws.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Called by the goods dialog with the chosen item id. statesDialog is set in loadGoodsData
     * before that dialog is shown, so it is non-null here. Opens the goods detail with the extra
     * argument "1".
     */
    private GoodsStatesDialog.CallBack statesBack = new GoodsStatesDialog.CallBack() {
        @Override
        public void onNumber(String id) {
            statesDialog.dismiss();
            LogUtils.d("Id"+id);
            GoodsInfoActivity.start(mContext, id,"1");
        }
    };

    private void loadGoodsData(String goodsId) {
        // collection_class_id sorts before format, so its pair comes right after the leading key
        // in the signed string.
        String method= "methodshuniu.user.collection.getcollectionnolist";
        String timestamp = "timestamp"+now_date;
        String collection_class_ids = "collection_class_id"+goodsId;
        String sign=RxTool.Md5(key+collection_class_ids+format+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method","shuniu.user.collection.getcollectionnolist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token",UserManager.getInstance().getToken());
        fileds.put("sign",sign);
        // page_size 5000 with no page field asks for all numbered items of this collection in one
        // response.
        fileds.put("page_size","5000");
        fileds.put("collection_class_id",goodsId);

        Subscription subscription = APIService.Builder.getServer()
                .getcollectionnolist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<MeCollectionNoListBean>(refresh) {

                    @Override
                    public void handleSuccess(MeCollectionNoListBean bean) {
                        // A new dialog is built for each response and stored in the field so
                        // statesBack can dismiss it.
                        statesDialog = new GoodsStatesDialog(getActivity());
                        statesDialog.setCallBack(statesBack);
                        statesDialog.setData(bean);
                        statesDialog.show();
                    }
                });
        addSubscription(subscription);

    }

    private void KaiMangHe(String id) {
        String method= "methodshuniu.user.collection.openblindbox";
        String timestamp = "timestamp"+now_date;
        // id sorts between format and method, so its pair is signed in that position.
        String ids = "id"+id;
        String sign=RxTool.Md5(key+format+ids+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method","shuniu.user.collection.openblindbox");
        fileds.put("timestamp", now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token",UserManager.getInstance().getToken());
        fileds.put("sign",sign);
        fileds.put("id",id);


        Subscription subscription = APIService.Builder.getServer()
                .openblindbox(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<NewOpenblindboxBean>(refresh) {
                    @Override
                    public void handleSuccess(NewOpenblindboxBean bean) {

                        // getIs_prize is passed to the result dialog, and the dialog's close
                        // listener decides which tab is reloaded next.
                        new OpenBlindBoxDialog(mContext, bean.getIs_prize(), new OpenBlindBoxDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, String type) {
                                // Any type other than "0" switches to the collection tab and
                                // reloads it. "0" stays on the box tab and reloads boxes. Both
                                // paths refresh the user info so the tab counts update. type
                                // must not be null.
                                if (!type.equals("0")) {
                                    productType = "0";
                                    tvBlindBoxx.setVisibility(View.INVISIBLE);
                                    tvCollectionx.setVisibility(View.VISIBLE);
                                    list_box.setVisibility(View.GONE);
                                    list_collection.setVisibility(View.VISIBLE);
                                    meCollectionListAdaptre.getData().clear();
                                    meCollectionListAdaptre.notifyDataSetChanged();
                                    meBoxListAdaptre.getData().clear();
                                    meBoxListAdaptre.notifyDataSetChanged();
                                    page = 1;
                                    loadUserInfo();
                                    getcollectionlist();
                                } else {
                                    productType = "1";
                                    tvBlindBoxx.setVisibility(View.VISIBLE);
                                    tvCollectionx.setVisibility(View.INVISIBLE);
                                    list_box.setVisibility(View.VISIBLE);
                                    list_collection.setVisibility(View.GONE);
                                    meCollectionListAdaptre.getData().clear();
                                    meCollectionListAdaptre.notifyDataSetChanged();
                                    meBoxListAdaptre.getData().clear();
                                    meBoxListAdaptre.notifyDataSetChanged();
                                    page = 1;
                                    getboxlist();
                                    loadUserInfo();
                                }
                            }
                        }).show();
                    }
                });
        addSubscription(subscription);
    }
}
