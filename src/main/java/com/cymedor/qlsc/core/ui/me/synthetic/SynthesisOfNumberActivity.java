/*
 * Lets the user tick items from one collection class, up to a count the caller passes in, and
 * returns the ticked ids as the activity result. onCreate reads the intent and wires the list
 * adapter and click handlers. It then fires two signed requests: one fills the header with the
 * class's image, name, count and price, and the other loads the owned items and pre-ticks any ids
 * already held in rule. Selection lives only in each row's is_select flag, "1" for ticked and "0"
 * for not. The confirm button turns the ticked rows into GoodsNumBean entries on rule and
 * finishes.
 */
package com.cymedor.qlsc.core.ui.me.synthetic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.synthetic.SyntheticNumberAdapter;
import com.cymedor.qlsc.core.bean.GoodsNumBean;
import com.cymedor.qlsc.core.bean.goods.CollectionclassdetailBean;
import com.cymedor.qlsc.core.bean.goods.MeCollectionNoListDataBean;
import com.cymedor.qlsc.core.bean.synthesis.SynthesisRuleJsonBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.view.RoundCornerImageView;
import com.vondear.rxtool.RxTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for picking up to `number` items of one collection class. It returns the picked ids
 * inside the `rule` bean under the "order_no" extra, with the caller's "p" echoed back unchanged.
 */
public class SynthesisOfNumberActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.tv_confirm_num)
    TextView tvConfirmNum;
    @BindView(R.id.iv_img)
    RoundCornerImageView iv_img;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;

    private SyntheticNumberAdapter numberAdapter;
    private String collection_class_id = "";
    private List<SynthesisRuleJsonBean> rows = null;
    /**
     * Each of these four fields holds a parameter name joined to its value, which are the pieces
     * the request signatures concatenate; the plain values put into the request maps must stay
     * equal to these suffixes or the sign will not match.
     */
    String  timezone        = "timezoneAsia/Shanghai";
    String  format          = "formatjson";
    String  ver             = "ver1.0";
    String  sign_method     = "sign_methodmd5";
    /**
     * Read once when the activity object is constructed, and used as both the leading and the
     * trailing part of every signature string.
     */
    String  key             = UserManager.getInstance().getKey();
    private String now_date;
    private String number;
    /**
     * Defaults to 0 when the caller sends no "p".
     */
    private int slot;
    private SynthesisRuleJsonBean rule;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synthesis_of_number);
        ButterKnife.bind(this);
        // initview must run before both requests, because they read now_date, collection_class_id
        // and rule from the intent.
        initview();
        initData();
        initlistener();
        collectionclassdetail();
        getcollectionnolist();
    }

    private void initview() {
        setTitle("藏品");
        // Taken once here, so both requests below send and sign the same timestamp.
        now_date = DateUtils.now_date();
        slot = getIntent().getIntExtra("p", 0);
        // Kept as a string and parsed only when the limit is checked, so by then it must hold a
        // decimal integer for Integer.parseInt.
        number = getIntent().getStringExtra("number");
        collection_class_id = getIntent().getStringExtra("collection_class_id");
        // Read from the "goods" extra; the list handler and the confirm button call methods on it
        // directly, so the caller has to supply it.
        rule = (SynthesisRuleJsonBean) getIntent().getSerializableExtra("goods");


    }

    private void initData() {
        // Created here before initlistener runs, because that method registers the item-child
        // listener on this adapter.
        numberAdapter = new SyntheticNumberAdapter();
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listContent.setAdapter(numberAdapter);


    }

    private void initlistener() {
        tvConfirmNum.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Example: rows flagged "1", "0", "1" give a list of two GoodsNumBean holding the
                // ids of the first and third rows, in list order.
                List<GoodsNumBean> list = new ArrayList<>();
                for (int i = 0; i < numberAdapter.getData().size(); i++) {
                    if (numberAdapter.getData().get(i).getIs_select().equals("1")) {
                        GoodsNumBean goodsNumBean = new GoodsNumBean();
                        goodsNumBean.setGood_id(numberAdapter.getItem(i).getId());
                        list.add(goodsNumBean);
                    }
                }
                // Replaces any earlier selection in rule, so choosing nothing returns an empty
                // list rather than null.
                rule.setList(list);


                Intent intent = new Intent();
                // The caller must read the returned rule bean under "order_no"; "p" comes back
                // unchanged.
                intent.putExtra("order_no", rule);
                intent.putExtra("p", slot);
                setResult(RESULT_OK, intent);
                finish();

            }
        });

        // Only clicks on a row's ll_item child toggle it; any other child view id is ignored.
        numberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    if (numberAdapter.getItem(position).getIs_select().equals("0")){
                        // The limit is checked only when ticking a row; un-ticking is always
                        // allowed.
                        int selectedCount = 0;
                        for (int i = 0; i < numberAdapter.getData().size(); i++) {
                            if (numberAdapter.getItem(i).getIs_select().equals("1")){
                                selectedCount++;
                            }
                        }
                        // Example: with number "3" and three rows already ticked, a fourth tick
                        // shows the toast and leaves every flag unchanged.
                        if (selectedCount == Integer.parseInt(number)){
                            ToastUtils.showLongSafe("最多选择" + number + "个");
                            return;
                        }
                        numberAdapter.getData().get(position).setIs_select("1");
                    }else {
                        numberAdapter.getData().get(position).setIs_select("0");
                    }
                    // Redraws every row so the changed tick mark shows.
                    numberAdapter.notifyDataSetChanged();
                }
            }
        });


    }


    private void collectionclassdetail() {
        // Like the other signature pieces, the method value is prefixed by its parameter name.
        String method = "method" + "shuniu.collection.collectionclassdetail";
        String timestamp = "timestamp" + now_date;
        String id = "id" + collection_class_id;
        // Request signature: MD5 of the key-wrapped, name-sorted parameter pairs
        String sign = RxTool.Md5(key + format + id + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.collectionclassdetail");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        // The token and sign fields are sent but are not part of the signature string.
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("id",collection_class_id);
        Subscription subscription = APIService.Builder.getServer().collectionclassdetail(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<CollectionclassdetailBean>() {
                    @Override
                    public void handleSuccess(CollectionclassdetailBean result) {
                        setcollectionclassdetailview(result);
                    }
                });
        // Registered with the base activity's addSubscription instead of being kept in a field.
        addSubscription(subscription);
    }
    private void getcollectionnolist() {
        String method = "method" + "shuniu.user.collection.getcollectionnolist";
        String timestamp = "timestamp" + now_date;
        // Comes first in this signature because its parameter name sorts before "format".
        String collection_class_ids = "collection_class_id" + collection_class_id;
        // Request signature: MD5 of the key-wrapped, name-sorted parameter pairs
        String sign = RxTool.Md5(key + collection_class_ids + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.collection.getcollectionnolist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        // One page of up to 5000 rows is requested, so this screen does no paging; page_size and
        // status are sent but not signed.
        fileds.put("page_size", "5000");
        fileds.put("collection_class_id", collection_class_id);
        fileds.put("status","1");

        Subscription subscription = APIService.Builder.getServer().getcollectionnolistData(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<MeCollectionNoListDataBean>() {
                    @Override
                    public void handleSuccess(MeCollectionNoListDataBean result) {
                        // The response list itself is kept, and its flags are overwritten in place
                        // before it reaches the adapter.
                        rows = result.getData();
                        List<String> selectedIds = new ArrayList<>();
                        // Ids chosen on an earlier visit come back in rule; those rows start as
                        // "1" and all others as "0".
                        if (rule.getList() != null) {
                            for (int i = 0; i < rule.getList().size(); i++) {
                                selectedIds.add(rule.getList().get(i).getGood_id());
                            }
                            // Mark items that were already chosen before as selected
                            for (int i = 0; i < rows.size(); i++) {
                                // Example: if rule holds ids A and C and the rows are A, B, C, the
                                // flags become "1", "0", "1".
                                if (selectedIds.contains(rows.get(i).getId())) {
                                    rows.get(i).setIs_select("1");
                                } else {
                                    rows.get(i).setIs_select("0");
                                }
                            }
                        }else {
                            for (int i = 0; i < result.getData().size(); i++) {
                                rows.get(i).setIs_select("0");
                            }
                        }
                        // addData appends, so the list is filled once per visit by this single
                        // request from onCreate.
                        numberAdapter.addData(rows);




                    }
                });
        addSubscription(subscription);
    }

    /**
     * Called on the main thread from the detail request's success handler to fill the header
     * views.
     */
    private void setcollectionclassdetailview(CollectionclassdetailBean result) {

            ImageLoadUitls.loadImage(iv_img,result.getImg());
            tv_goods_name.setText(result.getName());
            tv_num.setText(result.getTotal_num());
            tv_goods_price.setText(result.getPrice());

    }
}
