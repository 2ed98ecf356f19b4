/*
 * Lists the user's saved addresses and either returns one to the caller or offers to edit or
 * delete it. Chooser mode depends only on the presence of the "isChooser" extra, which start sets
 * together with request code 3. The list is fetched from the server in every onResume, which is
 * how changes made in AddAddressActivity appear after returning to this screen. A successful
 * delete fetches the list again. Each request carries an MD5 sign built from the shared key and
 * name-value pieces in alphabetical order.
 */
package com.cymedor.qlsc.core.ui.me.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymedor.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.cymedor.customeview.zqdialog.impl.OnItemClickListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.me.AddressAdapter;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.bean.userout.NewAddressBean;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.cymedor.qlsc.utils.click.PerfectOnItemChildClickListener;
import com.vondear.rxtool.RxTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;

    private AddressAdapter addressAdapter;

    /**
     * True when the screen is opened through start; set in initview and read by the row click
     * handler.
     */
    private boolean isChooser = false;

    /**
     * Timestamp for the list and delete requests. It is set in initview and at the start of each
     * delete; loadAddressData uses whatever value it holds at that moment.
     */
    private String now_date;

    /**
     * Name-value pieces for the sign string, in the same form as in AddAddressActivity; the
     * request maps hold the bare values.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read when the activity object is built; it opens and closes each sign string in this class.
     */
    String key = UserManager.getInstance().getKey();

    /**
     * The caller gets the picked address back in onActivityResult with request code 3 and
     * RESULT_OK.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("isChooser", true);
        context.startActivityForResult(intent, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initview();
        initData();
        initEvent();
    }

    private void initview() {
        now_date = DateUtils.now_date();
        // This is an assignment inside the condition. Only the presence of the extra matters, so
        // an extra set to false would still turn on chooser mode.
        if (isChooser = getIntent().hasExtra("isChooser")) {
            setTitle("选择地址");
        } else {
            setTitle("地址");
        }
        listContent.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        addressAdapter = new AddressAdapter();
        listContent.setAdapter(addressAdapter);
    }

    private void initEvent() {
        tv_add_address.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(AddAddressActivity.class);
            }
        });
        addressAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // In chooser mode a row tap returns that address; otherwise it opens the
                // modify/delete menu.
                if (isChooser) {
                    setResultData(position);
                } else {
                    popPickWay(position);
                }
            }
        });
        // Taps on child views open the menu in both modes.
        addressAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                popPickWay(position);
            }
        });
    }

    private void setResultData(int position) {
        Intent intent = new Intent();
        // The address goes back under the "address" key, and the screen closes right after.
        intent.putExtra("address", addressAdapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * index is the adapter row, captured for use in the menu callback; position inside the
     * callback is the chosen menu entry.
     */
    private void popPickWay(final int index) {
        List<String> stringList = new ArrayList<>(3);
        stringList.add("修改");
        stringList.add("删除");
        ZQAlertBottomView<String> pickWay = new ZQAlertBottomView<>(mContext);
        pickWay.setItemsText(stringList);
        pickWay.setTitle("编辑地址");
        pickWay.setCancelText("取消");
        pickWay.setItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {
                // Entry 0 opens the edit form for that row and entry 1 deletes it; any other
                // position does nothing.
                if (position == 0) {
                    AddAddressActivity.start(mContext, addressAdapter.getItem(index));
                } else if (position == 1) {
                    deleteAddress(index);
                }
            }
        });
        pickWay.show();
    }

    private void loadAddressData() {
        // handleSuccess appends the server's list to whatever rows are present, so clearing first
        // keeps rows from appearing twice.
        addressAdapter.getData().clear();
        addressAdapter.notifyDataSetChanged();
        String method = "method" + "shuniu.user.goods.getaddresslist";
        String timestamp = "timestamp" + now_date;
        LogUtils.d("拼接字符串   " + format + method + sign_method + timestamp + timezone + ver);
        // The sign is key, then format, method, sign_method, timestamp, timezone and ver in that
        // alphabetical order, then key again. This request has no other parameters, so only the
        // fixed pieces are signed.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone
                + ver + key); // md5加密
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.goods.getaddresslist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);

        Subscription subscription = APIService.Builder.getServer().getaddresslist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<NewAddressBean>(mContext) {
                    @Override
                    public void handleSuccess(NewAddressBean result) {
                        // This appends. The clear at the top of the method is what makes the
                        // result replace the old rows.
                        addressAdapter.addData(result.getData());
                    }
                });
        addSubscription(subscription);
    }

    private void deleteAddress(final int index) {
        now_date = DateUtils.now_date();
        String method = "method" + "shuniu.user.goods.deladdress";
        String timestamp = "timestamp" + now_date;
        // The id piece sorts between format and method, so that is where it sits in the sign
        // string.
        String id = "id" + addressAdapter.getItem(index).getId();
        LogUtils.d("拼接字符串   " + format + id + method + sign_method + timestamp + timezone + ver);
        String sign = RxTool.Md5(key + format + id + method + sign_method + timestamp + timezone
                + ver + key); // md5加密
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.goods.deladdress");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("id", addressAdapter.getItem(index).getId());

        Subscription subscription = APIService.Builder.getServer().deladdress(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        ToastUtils.showShortSafe("删除完成");
                        // After a delete, the whole list is emptied and fetched again rather than
                        // removing just the one row, so the list matches the server.
                        addressAdapter.getData().clear();
                        addressAdapter.notifyDataSetChanged();
                        loadAddressData();
                    }
                });
        addSubscription(subscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show as well as on return from the edit screen, which is why onCreate
        // does not load the list itself.
        loadAddressData();
    }
}
