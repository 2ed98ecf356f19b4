/*
 * Runs the invite-friends screen. It reads a share link and an invite count from the launching
 * intent, loads a paged fans list into a RecyclerView, and fills a ViewPager with poster
 * fragments. onCreate binds the views, builds the list adapter and wires pull-to-refresh and
 * load-more, then starts two background requests whose results arrive on the main thread. The page
 * counter is shared by the refresh listener and loadData: each successful load advances it, and a
 * refresh resets it to 1 after emptying the list. Clicks show or hide the poster overlay llPoster
 * or copy shareUrl to the clipboard, and the back key closes that overlay before it finishes the
 * activity.
 */
package com.cymedor.qlsc.core.ui.me;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cymedor.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseListSubscriber;
import com.cymedor.qlsc.base.http.BaseObjSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.me.InviteFriendsAdapter;
import com.cymedor.qlsc.core.bean.me.FansBean;
import com.cymedor.qlsc.core.bean.me.PosterBean;
import com.cymedor.qlsc.http.server.PuboutService;
import com.cymedor.qlsc.http.server.UserOutServer;
import com.cymedor.qlsc.utils.QuickAdapterUtils;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.AntiShake;
import com.cymedor.qlsc.utils.view.FirstInViewPagerTabView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteFriendsActivity extends BaseActivity {

    /**
     * Holds the poster fragments that loadImg appends and then hands to the pager adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.list_context)
    RecyclerView listContent;
    @BindView(R.id.tab_view)
    FirstInViewPagerTabView tabView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_poster)
    LinearLayout llPoster;
    @BindView(R.id.tv_yishiming_num)
    TextView tvYishimingNum;
    @BindView(R.id.tv_weishiming_num)
    TextView tvWeishimingNum;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private InviteFriendsAdapter inviteFriendsAdapter;
    private View noDataView = null;
    private String shareUrl = null;
    private String inviteCount = null;
    /**
     * Holds the next fans page to request. It starts at 1, goes up by one after each successful
     * load and goes back to 1 on refresh.
     */
    private int page = 1;
    /**
     * Holds the poster list from the latest successful getPoster response.
     */
    private List<PosterBean> posterBeans;

    /**
     * The extra keys "shareUrl" and "inviteCount" must match the keys that initView reads back.
     */
    public static void start(Context context, String shareUrl, String inviteCount) {
        Intent starter = new Intent(context,InviteFriendsActivity.class);
        starter.putExtra("shareUrl", shareUrl);
        starter.putExtra("inviteCount", inviteCount);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        // Binding must come before initView, because every later step uses the bound view fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // loadData needs the adapter that initData creates. loadImg runs after initView because it
        // passes shareUrl to every PosterFragment.
        loadData();
        loadImg();
    }

    private void initView() {
        setTitle("邀请好友");
        shareUrl = getIntent().getStringExtra("shareUrl");
        inviteCount = getIntent().getStringExtra("inviteCount");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        // Shows inviteCount exactly as the caller passed it. If the extra is missing, the value is
        // null.
        tvNum.setText(inviteCount);
    }

    private void initData() {
        inviteFriendsAdapter = new InviteFriendsAdapter();
        listContent.setAdapter(inviteFriendsAdapter);
        noDataView = QuickAdapterUtils.newInstance().getNodataView(this);
        // The no-data view replaces the list whenever the adapter holds no items, for example
        // after a refresh clears it.
        inviteFriendsAdapter.setEmptyView(noDataView);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the current value of page, which the previous successful load
                // has already advanced.
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Example: after two successful loads page is 3. A refresh sets it to 1 and
                // empties the list, so the reload starts again from page 1 instead of appending
                // page 3.
                page = 1;
                inviteFriendsAdapter.getData().clear();
                inviteFriendsAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    @OnClick({R.id.tv_quxiao, R.id.btn_get_auth_code, R.id.tv_download, R.id.tv_copy_connection, R.id.ll_poster})
    public void onViewClicked(View view) {
        // Drops the click when AntiShake.check returns true for this view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                llPoster.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_copy_connection:
                // Chooses the clipboard API by the parsed SDK level. Either branch writes shareUrl
                // to the system clipboard: the first through setText, the second through
                // setPrimaryClip with a plain-text ClipData that has a null label.
                if (getSDKVersionNumber() >= Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context
                            .CLIPBOARD_SERVICE);
                    clipboardManager.setText(shareUrl);
                } else {
                    android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getSystemService
                            (Context
                                    .CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, shareUrl));
                }
                ToastUtils.showShortSafe("已复制到粘贴板");
                break;
            case R.id.tv_download:
                break;
            case R.id.tv_quxiao:
                llPoster.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void loadData() {
        // The request is subscribed on the io scheduler and observed on the main thread, so
        // handleSuccess can update views directly.
        Subscription subscription = UserOutServer.Builder.getServer().fansList(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<FansBean>(refresh){

                    @Override
                    public void handleSuccess(FansBean result) {
                        // page only advances on success, so a failed page is requested again by
                        // the next load-more or refresh.
                        page++;
                        // addData appends rather than replaces, so pages build up in the list
                        // until onRefresh clears it.
                        inviteFriendsAdapter.addData(result.getList());
                        tvYishimingNum.setText("已实名人数："+result.getReal_count());
                        tvWeishimingNum.setText("未实名人数："+result.getNot_real_count());
                    }

                    @Override
                    public void handleFail(String msg) {

                    }
                });
        // Registers the subscription with the BaseActivity through addSubscription.
        addSubscription(subscription);
    }

    private void loadImg(){
        Subscription subscription = PuboutService.Builder.getServer().getPoster()
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.io())
               .subscribe(new BaseListSubscriber<PosterBean>() {
                   @Override
                   public void handleSuccess(List<PosterBean> result) {
                       posterBeans = result;

                       // Creates one PosterFragment per poster, and each shares the same shareUrl.
                       // Because fragments are appended to fragmentList, a second call would add
                       // to the existing ones, but onCreate is the only caller.
                       for(PosterBean bean : result){
                           fragmentList.add(PosterFragment.newInstance(bean.getPoster(),shareUrl));
                       }
                       MyFragmentPagerAdapter adapter =
                               new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
                       viewPager.setAdapter(adapter);
                       // Keeps up to three pages on each side of the current one alive.
                       viewPager.setOffscreenPageLimit(3);
                       // The tab view is attached only after the pager has its adapter, so it sees
                       // the filled page set.
                       tabView.setViewPager(viewPager);
                   }

                   @Override
                   public void handleFail(String msg) {

                   }
               });
        addSubscription(subscription);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits the action to the first down event, so holding back does not
        // close the overlay and then finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(llPoster.getVisibility() == View.VISIBLE){
                llPoster.setVisibility(View.GONE);
            }else {
                finish();
            }
        }
        // Returns false on every path, so the key event is never reported as handled by this
        // method.
        return false;
    }

    /**
     * Parses Build.VERSION.SDK as an integer, so "23" gives 23. A string that cannot be parsed
     * gives 0, which sends the clipboard check in onViewClicked to its else branch.
     */
    public static int getSDKVersionNumber() {
        int sdkVersion;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK).intValue();
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }
}
