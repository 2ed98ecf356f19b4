/*
 * Shows the items of one VIP collection class, lets the user tick up to the allowed number, then
 * hands the ticks back to the caller. It first signs and sends a class-info request; on success
 * that stores the class in openVipBean, fills the header views and then requests the item list for
 * that class id, so the list always arrives after openVipBean is set. Items start ticked by the
 * ids in the incoming "goods" selection. Ticks live in each item's is_select string, "1" or "0",
 * and confirm returns the ticked ids and the class picture with RESULT_OK.
 */
package com.cymedor.qlsc.core.ui.me.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.OpenVipGoodsAdapter;
import com.cymedor.qlsc.core.bean.GoodsNumBean;
import com.cymedor.qlsc.core.bean.me.VipcollectionclassinfoBean;
import com.cymedor.qlsc.core.bean.me.VipcollectionlistDateBean;
import com.cymedor.qlsc.core.bean.me.VipgetcollectionlistBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.PerfectOnItemChildClickListener;
import com.cymedor.qlsc.utils.view.RoundCornerImageView;
import com.vondear.rxtool.RxTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenVipGoodsListActivity extends BaseActivity {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    private OpenVipGoodsAdapter openVipGoodsAdapter;
    private List<VipcollectionlistDateBean> data;
    /**
     * Starts as the bean read from the "goods" extra and is sent back with its list replaced by
     * the ticked ids.
     */
    private VipcollectionlistDateBean selection =new VipcollectionlistDateBean();
    @BindView(R.id.iv_img)
    RoundCornerImageView iv_img;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_confirm_num)
    TextView tvConfirmNum;

    private String now_date;
    /**
     * Class info from loadData; null until that request succeeds, and it supplies the pick limit,
     * each item's total_num and the returned picture.
     */
    private VipcollectionclassinfoBean openVipBean;
    /**
     * Name-value pieces for the sign, as in OpenVipActivity; the request maps send the bare
     * values.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    String key = UserManager.getInstance().getKey();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip_goods_list);
        ButterKnife.bind(this);
        // Order matters: initview sets now_date and selection, and initData creates the adapter
        // that the list request and initlistener both use.
        initview();
        initData();
        loadData();
        initlistener();
    }

    private void initview() {
        setTitle("藏品列表");
        now_date = DateUtils.now_date();
        // Replaces the default bean with the caller's selection, whose list decides which items
        // start ticked.
        selection = (VipcollectionlistDateBean) getIntent().getSerializableExtra("goods");
    }

    private void initData() {
        openVipGoodsAdapter = new OpenVipGoodsAdapter();
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listContent.setAdapter(openVipGoodsAdapter);
    }

    private void initlistener() {
        openVipGoodsAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_item:
                        // Only an unticked item is checked against the limit; unticking is always
                        // allowed.
                        if (openVipGoodsAdapter.getItem(position).getIs_select().equals("0")) {
                            // Ticks are recounted over all loaded items on every tap. With a limit
                            // of 2 and two items ticked, tapping a third shows the toast and
                            // changes nothing, while tapping a ticked one unticks it.
                            int selectedCount = 0;
                            for (int i = 0; i < openVipGoodsAdapter.getData().size(); i++) {
                                if (openVipGoodsAdapter.getItem(i).getIs_select().equals("1")) {
                                    selectedCount++;
                                }
                            }
                            // openVipBean is set before the list is requested, so it is non-null
                            // once any item can be tapped; the limit string must parse as an int
                            // or parseInt throws.
                            if (selectedCount == Integer.parseInt(openVipBean.getOpen_vip_collection_num())) {
                                ToastUtils.showLongSafe("最多选择"+openVipBean.getOpen_vip_collection_num()+"个");
                                return;
                            }
                            openVipGoodsAdapter.getData().get(position).setIs_select("1");
                        } else {
                            openVipGoodsAdapter.getData().get(position).setIs_select("0");
                        }
                        // Redraws the whole list so the tapped item shows its new state.
                        openVipGoodsAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        tvConfirmNum.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The class info gives the picture handed back, so nothing is confirmed before it.
                if (openVipBean == null) {
                    return;
                }
                // Collects only ticked items, in list order; with none ticked the returned list is
                // empty.
                List<GoodsNumBean> list = new ArrayList<>();
                for (int i = 0; i < openVipGoodsAdapter.getData().size(); i++) {
                    if (openVipGoodsAdapter.getData().get(i).getIs_select().equals("1")) {
                        GoodsNumBean goodsNumBean = new GoodsNumBean();
                        goodsNumBean.setId(openVipGoodsAdapter.getItem(i).getId());
                        list.add(goodsNumBean);
                    }
                }
                // The bean goes back under the key "collection_id", which OpenVipActivity reads
                // and joins into its id string.
                selection.setList(list);
                Intent intent = new Intent();
                intent.putExtra("collection_id", selection);
                intent.putExtra("goods_thumb", openVipBean.getImg());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        String  method = "method"+"shuniu.user.vip.getvipcollectionclassinfo";
        String  timestamp = "timestamp"+now_date;
        // Same scheme as in OpenVipActivity: key, then name-value pieces in alphabetical name
        // order, then key again, hashed with MD5; token is sent but not signed.
        String sign = RxTool.Md5(key+format+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method","shuniu.user.vip.getvipcollectionclassinfo");
        fileds.put("timestamp",now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token",UserManager.getInstance().getToken());
        fileds.put("sign",sign);
        Subscription subscription = APIService.Builder.getServer().getvipcollectionclassinfo(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<VipcollectionclassinfoBean>(mContext) {
                    @Override
                    public void handleSuccess(VipcollectionclassinfoBean result) {
                        openVipBean = result;
                        ImageLoadUitls.loadImage(iv_img,result.getImg());
                        tv_goods_name.setText(result.getName());
                        tv_num.setText(result.getTotal_num());
                        tv_goods_price.setText(result.getPrice());
                        // The item list is requested only from here, using the class id just
                        // received.
                        getcollectionlist(result.getId());
                    }
                });
        addSubscription(subscription);
    }

    private void getcollectionlist(String collection_class_id) {
        String  method = "method"+"shuniu.user.vip.getcollectionlist";
        String  timestamp = "timestamp"+now_date;
        // Sorts ahead of format, so it comes first in the signed string.
        String  collection_class_ids = "collection_class_id"+collection_class_id;
        String sign = RxTool.Md5(key+collection_class_ids+format+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method","shuniu.user.vip.getcollectionlist");
        fileds.put("timestamp",now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token",UserManager.getInstance().getToken());
        fileds.put("sign",sign);
        fileds.put("collection_class_id",collection_class_id);
        Subscription subscription = APIService.Builder.getServer().vipgetcollectionlist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<VipgetcollectionlistBean>(mContext) {
                    @Override
                    public void handleSuccess(VipgetcollectionlistBean result) {
                        // With no earlier selection every item starts unticked; otherwise each
                        // item is ticked only if its id is in the selection, e.g. a selection of 3
                        // and 7 ticks just those two.
                        if (selection.getList()==null){
                            for (int i = 0; i < result.getData().size(); i++) {
                                result.getData().get(i).setIs_select("0");
                                // Every item gets the class's total_num, ticked or not.
                                result.getData().get(i).setTotal_num(openVipBean.getTotal_num());
                            }
                        }else{
                            ArrayList<String> selectedIds = new ArrayList<>();
                            for (int i = 0; i < selection.getList().size(); i++) {
                                selectedIds.add(selection.getList().get(i).getId());
                            }
                            for (int i = 0; i < result.getData().size(); i++) {
                                if (selectedIds.contains(result.getData().get(i).getId())){
                                    result.getData().get(i).setIs_select("1");
                                    result.getData().get(i).setTotal_num(openVipBean.getTotal_num());
                                }else{
                                    result.getData().get(i).setIs_select("0");
                                    result.getData().get(i).setTotal_num(openVipBean.getTotal_num());
                                }
                            }
                        }
                        // addData appends, so the list grows if this callback runs again.
                        openVipGoodsAdapter.addData(result.getData());
                    }
                });
        addSubscription(subscription);
    }

}
