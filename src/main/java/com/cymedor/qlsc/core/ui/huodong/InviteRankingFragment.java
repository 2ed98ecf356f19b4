/*
 * Shows one ranking list in a RecyclerView, chosen by an integer id passed through the fragment
 * arguments. Once the view is bound, onActivityCreated runs initView, initData and loadData in
 * that order. initView reads the id and sets the layout manager, and initData attaches the adapter
 * and its empty view. loadData then sends a signed request on an IO thread and appends the
 * returned rows to the adapter on the main thread. The request map and the MD5 signature use the
 * same parameter values, so the two must change together.
 */
package com.cymedor.qlsc.core.ui.huodong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseLisNewtSubscriber;
import com.cymedor.qlsc.base.ui.BaseFragment;
import com.cymedor.qlsc.core.adapter.me.InviteRankingListAdapter;
import com.cymedor.qlsc.core.bean.huodong.RankPeopleBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.QuickAdapterUtils;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 列表
 */
public class InviteRankingFragment extends BaseFragment {

    /**
     * The generated binding sets this in onCreateView and sets it back to null in onDestroyView,
     * so it can only be used between those two calls.
     */
    @BindView(R.id.list_content)
    RecyclerView listContent;

    private int page = 1;
    private int id;
    Unbinder unbinder;

    private String now_date;
    /**
     * Each of these is a parameter name joined directly to its value, e.g. "ver" + "1.0" gives
     * "ver1.0". They are pieces of the signature string built in loadData.
     */
    String timezone = "timezone" + "Asia/Shanghai";
    String format = "format" + "json";
    String ver = "ver" + "1.0";
    String sign_method = "sign_method" + "md5";
    /**
     * Read once when the fragment object is constructed, so this instance does not see a key
     * changed later in UserManager.
     */
    String key = UserManager.getInstance().getKey();

    InviteRankingListAdapter inviteRankingListAdapter = null;
    private View noDataView = null;

    /**
     * The id goes into the arguments Bundle rather than a field, so it is restored when the system
     * recreates the fragment; initView reads it back.
     */
    public static InviteRankingFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        InviteRankingFragment fragment = new InviteRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_rank_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: loadData needs the id read by initView and the adapter set by initData,
        // because its callback appends to that adapter.
        initView();
        initData();
        loadData();
    }


    private void initView() {
        id = getArguments().getInt("id");
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {

        inviteRankingListAdapter = new InviteRankingListAdapter();
        listContent.setAdapter(inviteRankingListAdapter);
        noDataView = QuickAdapterUtils.newInstance().getNodataView(getActivity());
        inviteRankingListAdapter.setEmptyView(noDataView);
    }

    private void loadData() {

        now_date = DateUtils.now_date();

        String method = "method" + "shuniu.user.invite.getinviteranking";
        String timestamp = "timestamp" + now_date;
        String id = "id" + this.id;
        // The signature is MD5 of key, then each signed name-value piece in alphabetical order of
        // name, then key again. Token and sign are not included. With id 3 the id piece is "id3".
        // A new parameter must be added here in its sorted place and also to the map.
        String sign = RxTool.Md5(key + format  + id + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.invite.getinviteranking");
        // This is the same now_date that went into the signed timestamp piece.
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("id", String.valueOf(this.id));

        // The call runs on Schedulers.io(), and the result is delivered on the main thread because
        // the callback changes the adapter.
        Subscription subscription = APIService.Builder.getServer()
                .getinviteranking(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseLisNewtSubscriber<RankPeopleBean>() {
                    @Override
                    public void handleSuccess(List<RankPeopleBean> result) {
                        // addData appends rather than replacing, so each successful load adds its
                        // rows after those already shown.
                        inviteRankingListAdapter.addData(result);
                        page++;
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears listContent. A second call to unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
