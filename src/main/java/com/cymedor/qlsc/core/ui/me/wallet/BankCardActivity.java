/*
 * Shows the user's saved bank cards and either hands a tapped card back to the caller or offers to
 * delete it, depending on the isChooser extra that start sets. onCreate binds the views, builds
 * the adapter and wires the clicks. onResume then empties the adapter and reloads it from the
 * server, so the list is fetched on first show and again each time the screen comes back. Every
 * request is a signed parameter map sent through APIService on an IO thread, and its result is
 * applied on the main thread.
 */
package com.cymedor.qlsc.core.ui.me.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymedor.customeview.recyclerview.Divider;
import com.cymedor.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.cymedor.customeview.zqdialog.impl.OnItemClickListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseLisNewtSubscriber;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.me.BankCardAdapter;
import com.cymedor.qlsc.core.adapter.me.BankCardBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.DimeUtils;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.vondear.rxtool.RxTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 银行卡列表&银行卡选择
 */
public class BankCardActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null until then, so initViews and initData must
     * run after binding.
     */
    @BindView(R.id.list_content)
    RecyclerView listContent;

    /**
     * Created in initData during onCreate, which always runs before the first onResume clears and
     * reloads it.
     */
    private BankCardAdapter adapter = null;
    /**
     * When true, a tapped card is returned as the result; when false, a tap stores its position
     * and opens the delete action sheet.
     */
    private boolean isChooser = false;

    /**
     * Launches the screen for a result with request code 257. In chooser mode the caller's
     * onActivityResult receives RESULT_OK and the tapped BankCardBean under the "data" extra.
     */
    public static void start(Activity context, boolean isChooser) {
        Intent starter = new Intent(context, BankCardActivity.class);
        starter.putExtra("isChooser", isChooser);
        context.startActivityForResult(starter, 257);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);
        // Defaults to false, so a launch without the extra opens the list in manage mode.
        isChooser = getIntent().getBooleanExtra("isChooser", false);

        // initEvent registers a listener on the adapter that initData creates, so this order must
        // be kept.
        initViews();
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadBankCardData appends with addData, so the old rows are cleared first; without this,
        // every resume would duplicate the list.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        loadBankCardData();
    }

    private void initViews() {
        setTitle("银行卡");
        tvRight.setText("添加");
        // The timestamp is taken once here, so every list load and delete from this screen
        // instance signs and sends this same value.
        now_date = DateUtils.now_date();
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a 13dp gap in the default background colour between cards.
        listContent.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.bgDefaultColor))
                .height(DimeUtils.dip2px(13))
                .build());
    }

    private void initData() {
        adapter = new BankCardAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        tvRight.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(BankCardAddActivity.class);
            }
        });
        adapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapters, View view, int position) {
                // In chooser mode the card goes back to the caller and the screen closes.
                // Otherwise the position is kept for actionListener before the action sheet opens.
                if (isChooser) {
                    Intent intent = new Intent();
                    intent.putExtra("data", adapter.getItem(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    cardPosition = position;
                    pop();
                }
            }
        });

    }

    /**
     * Signing fragments: each holds a parameter name joined to its value, the exact piece that
     * goes into the MD5 input, while the map carries the bare value.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once when the activity object is constructed; it opens and closes every signed string.
     */
    String key = UserManager.getInstance().getKey();
    private String now_date;

    private void loadBankCardData() {
        String method = "methodshuniu.userbank.userbank";
        String timestamp = "timestamp" + now_date;
        // The signed string is key, then name+value for each signed parameter in ascending name
        // order, then key again; token is sent but not signed. Here that is key + "formatjson" +
        // "methodshuniu.userbank.userbank" + "sign_methodmd5" + "timestamp"+now_date +
        // "timezoneAsia/Shanghai" + "ver1.0" + key.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.userbank.userbank");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);

        Subscription subscription = APIService.Builder.getServer()
                .userbank(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseLisNewtSubscriber<BankCardBean>(mContext) {
                    @Override
                    public void handleSuccess(List<BankCardBean> result) {
                        // Appends the server list to the adapter that onResume has just emptied.
                        adapter.addData(result);
                    }
                });
        addSubscription(subscription);
    }

    private void delBankCard(final int position) {
        String method = "methodshuniu.userbank.deluserbank";
        String timestamp = "timestamp" + now_date;
        String bank_id = "bank_id" + adapter.getItem(position).getId();
        // bank_id sorts before format, so it comes first. A card with id 7 contributes "bank_id7"
        // here and "7" as the bank_id field.
        String sign = RxTool.Md5(key + bank_id + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);


        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.userbank.deluserbank");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("bank_id", adapter.getItem(position).getId());
        // The card itself is removed: a reload meanwhile may have moved its position.
        final BankCardBean card = adapter.getItem(position);

        Subscription subscription = APIService.Builder.getServer()
                .deluserbank(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        adapter.remove(card);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Built on the first pop and reused on later calls.
     */
    private ZQAlertBottomView<String> actionView;
    /**
     * The row chosen in manage mode. The item click writes it just before pop, and actionListener
     * reads it when delete is picked.
     */
    private int cardPosition = 0;

    protected void pop() {
        List<String> actionList = new ArrayList<>();
        actionList.add("删除");
        // Items and listener are set only when the view is first built; later calls just show the
        // same view again.
        if (actionView == null) {
            actionView = new ZQAlertBottomView<>(this);
            actionView.setItemsText(actionList);
            actionView.setItemClickListener(actionListener);
        }
        actionView.show();
    }

    protected OnItemClickListener<String> actionListener = new OnItemClickListener<String>() {
        @Override
        public void onItemClick(String item, int position) {
            // Index 0 is the only item, so picking it deletes the card at cardPosition on the
            // server and, on success, removes it from the list.
            if (position == 0) {
                delBankCard(cardPosition);
            }
        }
    };

}
