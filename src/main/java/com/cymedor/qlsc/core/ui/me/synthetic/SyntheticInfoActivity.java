/*
 * Shows one synthesis recipe as a four-column grid of slots, lets the user fill each slot by
 * picking goods in SynthesisOfNumberActivity, and submits the chosen good ids to the server.
 * onCreate reads the launch extras, fills the header, then calls loadData and initData. loadData
 * fetches the slots for synthesisId, and onActivityResult writes each picked slot back into the
 * adapter's list. The ok button gathers every slot's good ids and passes them to
 * synthesiscollection. Both requests are signed the same way: the shared key, then name-plus-value
 * strings in alphabetical order of name, then the key again, all hashed with MD5.
 */
package com.cymedor.qlsc.core.ui.me.synthetic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cymedor.customeview.zqdialog.alterview.AlertOkView;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.synthetic.GoodsSyntheticAdapter;
import com.cymedor.qlsc.core.bean.synthesis.SynthesisGoodsBean;
import com.cymedor.qlsc.core.bean.synthesis.SynthesisRuleJsonBean;
import com.cymedor.qlsc.core.bean.synthesis.SynthesisinfoBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.ToastUtils;
import com.vondear.rxtool.RxTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyntheticInfoActivity extends BaseActivity {


    @BindView(R.id.synthetic_info_re)
    RecyclerView syntheticInfoRe;
    @BindView(R.id.tv_composite_goods_name)
    TextView tv_composite_goods_name;
    @BindView(R.id.iv_composite_thumb)
    ImageView iv_composite_thumb;
    @BindView(R.id.ok)
    TextView ok;
    GoodsSyntheticAdapter syntheticAdapter;
    List<SynthesisGoodsBean> synthesisGoodsBeans = new ArrayList<>();
    private String composite_goods_name;
    private String composite_thumb;
    private String synthesisId;
    private String now_date;
    /**
     * These four fields hold a parameter name joined to its value, with no separator, and are used
     * only to build the signed strings. The values in the request maps must stay equal to them, or
     * the signature will not match.
     */
    String timezone = "timezone" + "Asia/Shanghai";
    String format = "format" + "json";
    String ver = "ver" + "1.0";
    String sign_method = "sign_method" + "md5";
    /**
     * The key is read once, when the activity is constructed, so a key that changes later is not
     * seen by this instance.
     */
    String key = UserManager.getInstance().getKey();

    /**
     * The caller gets the result through onActivityResult with the given requestCode.
     * synthesisId is sent as "id" in both requests.
     */
    public static void start(Activity context, String composite_goods_name, String composite_thumb, String synthesisId, int requestCode) {
        Intent intent = new Intent(context, SyntheticInfoActivity.class);
        intent.putExtra("composite_goods_name", composite_goods_name);
        intent.putExtra("composite_thumb", composite_thumb);
        // The id travels under "ids", the name onCreate reads back.
        intent.putExtra("ids", synthesisId);

        context.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synthetic_info);
        ButterKnife.bind(this);
        composite_goods_name = getIntent().getStringExtra("composite_goods_name");
        composite_thumb = getIntent().getStringExtra("composite_thumb");
        synthesisId = getIntent().getStringExtra("ids");
        // loadData comes before initData, which creates the adapter. The response is delivered on
        // the main thread, so handleSuccess cannot run until onCreate has returned and the adapter
        // exists.
        initview();
        loadData();
        initData();

    }

    private void initview() {
        setTitle("详情");
        tv_composite_goods_name.setText(composite_goods_name);
        ImageLoadUitls.loadImage(iv_composite_thumb, composite_thumb);
    }

    private void initData() {
        syntheticAdapter = new GoodsSyntheticAdapter();
        // Four slots per row.
        syntheticInfoRe.setLayoutManager(new GridLayoutManager(this, 4));
        syntheticInfoRe.setAdapter(syntheticAdapter);
        syntheticAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < syntheticAdapter.getData().size(); i++) {
                    LogUtils.e(syntheticAdapter.getData().get(i).getList());
                }
                // The slot's position goes out as "p" and comes back in the result, so
                // onActivityResult knows which slot to replace. Request code 101 must match the
                // check there.
                Intent startIntent = new Intent(SyntheticInfoActivity.this, SynthesisOfNumberActivity.class);
                startIntent.putExtra("number", syntheticAdapter.getData().get(position).getNumber());
                startIntent.putExtra("collection_class_id", syntheticAdapter.getData().get(position).getCollection_class_id());
                startIntent.putExtra("p", position);
                startIntent.putExtra("goods", syntheticAdapter.getData().get(position));
                if (syntheticAdapter.getData().get(position).getList() != null) {
                    LogUtil.e("长度xxx：" + syntheticAdapter.getData().get(position).getList().size());
                }
                startActivityForResult(startIntent, 101);
            }
        });
        ok.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                LogUtils.e(syntheticAdapter.getData());
                // A slot counts as empty only while its list is null. A non-null empty list passes
                // this check.
                boolean hasEmptySlot = false;
                for (int i = 0; i < syntheticAdapter.getData().size(); i++) {
                    if (syntheticAdapter.getData().get(i).getList() == null) {
                        hasEmptySlot = true;
                        LogUtils.e("xxxxxxxxx");
                    }
                }
                if (hasEmptySlot) {
                    ToastUtils.showShort("请选择藏品");
                    LogUtils.e("请选择藏品11111111111");
                } else {
                    LogUtils.e("有藏品");
                    String collection_id = "";
                    // Collects every slot's good ids into one comma-terminated string. For
                    // example, slots holding goods 3 and 5 and then good 8 give "3,5,8,".
                    for (int i = 0; i < syntheticAdapter.getData().size(); i++) {
                        SynthesisRuleJsonBean rule = syntheticAdapter.getItem(i);
                        for (int j = 0; j < rule.getList().size(); j++) {

                            collection_id = collection_id + rule.getList().get(j).getGood_id() + ",";

                        }
                        // collection_id accumulates across slots, so this returns only while every
                        // slot up to i has contributed nothing.
                        if (collection_id.equals("")) {
                            ToastUtils.showShort("请选择藏品");
                            return;
                        }
                    }
                    // nothing selected at all (e.g. empty rule list)
                    if (collection_id.equals("")) {
                        ToastUtils.showShort("请选择藏品");
                        return;
                    }
                    // Drops the single trailing comma, so "3,5,8," becomes "3,5,8". The non-empty
                    // check above ensures there is a comma to drop.
                    String collection_ids = collection_id.substring(0, collection_id.length() - 1);
                    LogUtils.d("collection_idssssssss" + "   " + collection_ids);
                    synthesiscollection(collection_ids);

                }
            }
        });
    }

    /**
     * Submits the synthesis for synthesisId using the comma-separated good ids built by the ok
     * button.
     */
    private void synthesiscollection(String collection_ids) {
        // The same now_date value is both signed and sent as timestamp, so the two always agree
        // for this request.
        now_date = DateUtils.now_date(); 
        String method = "method" + "shuniu.user.synthesis.synthesiscollection";
        String timestamp = "timestamp" + now_date;
        String id = "id" + synthesisId;
        // collection_ids sorts first by name, so it leads the signed string, ahead of format.
        String collection_idss = "collection_ids" + collection_ids;
        LogUtils.d("拼接字符串" + "   " + collection_idss + format + id + method + sign_method + timestamp + timezone + ver);
        // sign = md5(key + sorted name/value pairs + key)
        String sign = RxTool.Md5(key + collection_idss + format + id + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign" + "  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.synthesis.synthesiscollection");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        // token and sign are sent but are not part of the signed string.
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("id", synthesisId);
        fileds.put("collection_ids", collection_ids);
        Subscription subscription = APIService.Builder.getServer().synthesiscollection(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>() {
                    @Override
                    public void handleSuccess(String result) {
                        // On success the dialog waits for OK, then broadcasts CLOSE_HECHENGHUODONG
                        // with an empty payload and closes this screen.
                        new AlertOkView(mContext).setText("合成成功")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        RxBus.getDefault().post(RxCodeConstants.CLOSE_HECHENGHUODONG, "");
                                        finish();
                                    }
                                }).show();


                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                    }
                });

        addSubscription(subscription);
    }

    /**
     * Fetches the recipe's slot rules and appends them to the grid. The signed string is the same
     * as in synthesiscollection, but without collection_ids.
     */
    public void loadData() {
        now_date = DateUtils.now_date();
        String method = "method" + "shuniu.user.synthesis.synthesisinfo";
        String timestamp = "timestamp" + now_date;
        String id = "id" + synthesisId;

        LogUtils.d("拼接字符串" + "   " + format + id + method + sign_method + timestamp + timezone + ver);
        String sign = RxTool.Md5(key + format + id + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign" + "  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.synthesis.synthesisinfo");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("id", synthesisId);
        Subscription subscription = APIService.Builder.getServer().synthesisinfo(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<SynthesisinfoBean>() {
                    @Override
                    public void handleSuccess(SynthesisinfoBean result) {
                        // addData appends rather than replaces, so a second call to loadData would
                        // add the slots again.
                        syntheticAdapter.addData(result.getSynthesis_rule_json());
                    }
                });
        addSubscription(subscription);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or results without data, are ignored.
        if (requestCode == 101 && data != null) {

            // The picker returns the filled slot bean under "order_no" and its position under "p".
            // A missing "p" falls back to slot 0.
            SynthesisRuleJsonBean bean = (SynthesisRuleJsonBean) data.getSerializableExtra("order_no");
            int slot = data.getIntExtra("p", 0);
            LogUtils.d("22222222" + bean);
            // A null bean leaves the slot unchanged. Otherwise the bean replaces the whole slot,
            // and the entire grid is redrawn.
            if (bean != null) {
                if (bean.getList() != null) {
                    LogUtils.d("长度" + bean.getList().size());
                }
                syntheticAdapter.getData().set(slot, bean);
                syntheticAdapter.notifyDataSetChanged();
                for (int i = 0; i < syntheticAdapter.getData().size(); i++) {
                    LogUtils.d("3333333333333333   " + syntheticAdapter.getData().get(i).getList());
                }
            }
        }
    }
}
