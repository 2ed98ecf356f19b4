/*
 * Screen where the user types a mobile number, searches for a matching account and taps the result
 * to continue to TurnAddConfirmActivity. The editor action listener hides the keyboard, keeps the
 * typed text in mobile and calls searchacceptuser. That method builds an MD5-signed parameter map
 * and runs the request on an IO thread, with the result delivered on the main thread. The result
 * is stored in searchacceptuserBean and either fills or hides the ll_people row, and the row's
 * click forwards that bean with the number. A CLOSE_ZHUANZENG event on RxBus finishes the screen.
 */
package com.cymedor.qlsc.core.ui.turnadd;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.turnadd.SearchacceptuserBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.WebToolsActivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.click.PerfectClickListener;
import com.vondear.rxtool.RxTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description:转赠中心受赠人搜索
 *
 */
public class TurnAddPeopleActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_zz_rule)
    TextView tv_zz_rule;
    @BindView(R.id.ll_people)
    LinearLayout ll_people;
    @BindView(R.id.iv_user_photo)
    CircleImageView iv_user_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    private View noDataView = null;
    private String now_date;
    /**
     * Each of these four fields is a parameter name joined to its fixed value with no separator,
     * for use in the signature string; the request map carries the same values on their own.
     */
    String timezone = "timezone" + "Asia/Shanghai";
    String format = "format" + "json";
    String ver = "ver" + "1.0";
    String sign_method = "sign_method" + "md5";
    /**
     * Read once, when the activity instance is created; it wraps both ends of the signature
     * string.
     */
    String key = UserManager.getInstance().getKey();
    /**
     * Last search result; null until a search returns, then replaced by whatever the latest search
     * returns, including null.
     */
    private SearchacceptuserBean searchacceptuserBean = null;
    /**
     * Number typed at the time of the last search, not the live field text; it is forwarded with
     * the bean on click.
     */
    private String mobile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn_add_people);
        ButterKnife.bind(this);

        initview();
        initlistener();
    }


    private void initview() {
        setTitle("转赠中心");
        // Stays hidden until a search returns a user with a non-empty username.
        ll_people.setVisibility(View.GONE);
    }

    private void initlistener() {
        tv_zz_rule.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WebToolsActivity.start(TurnAddPeopleActivity.this, "转赠说明","http://app.example/wap/page/apparticle_detail.html?id=4",0);
            }
        });
        // Any String posted under CLOSE_ZHUANZENG closes this screen; the subscription goes to
        // addSubscription like the search requests.
        Subscription closeSubscription = RxBus.getDefault().toObservable(RxCodeConstants.CLOSE_ZHUANZENG, String.class).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        finish();
                    }
                });
        addSubscription(closeSubscription);
        ll_people.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Taps do nothing when no search has returned yet or the last one returned null.
                if(searchacceptuserBean == null){
                    return;
                }
                TurnAddConfirmActivity.start(mContext,mobile,searchacceptuserBean);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // IME_NULL with a non-null event is a hardware Enter key, and
                    // IME_ACTION_SEARCH is the keyboard's search button; other actions do nothing.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
                        mobile = etSearch.getText().toString();
                        searchacceptuser(mobile);
                    }
                }
                // Returning false leaves the event unconsumed, so default editor handling still
                // runs.
                return false;
            }
        });
    }

    private void searchacceptuser(String mobile) {
        // A fresh timestamp is taken per search; the same value goes into both the signature and
        // the map, so the two must stay in step.
        now_date = DateUtils.now_date();
        String method = "method" + "shuniu.user.collection.searchacceptuser";
        String timestamp = "timestamp" + now_date;
        String mobiles = "mobile" + mobile;
        // Hashed string is key, then each name+value piece in alphabetical order of name (format,
        // method, mobile, sign_method, timestamp, timezone, ver), then key again. For mobile
        // 13800000000 the piece is mobile13800000000. Neither token nor sign is part of it.
        String sign = RxTool.Md5(key + format + method + mobiles + sign_method + timestamp + timezone + ver + key);

        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);

        fileds.put("method", "shuniu.user.collection.searchacceptuser");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);

        fileds.put("mobile", mobile);

        Subscription subscription = APIService.Builder.getServer()
                .searchacceptuser(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<SearchacceptuserBean>() {
                    @Override
                    public void handleSuccess(SearchacceptuserBean result) {
                        searchacceptuserBean = result;
                        if(result  == null){
                            ll_people.setVisibility(View.GONE);
                        }else{
                            // A returned object without a username counts as no match.
                            if(TextUtils.isEmpty(result.getUsername())){
                                ll_people.setVisibility(View.GONE);
                            }else{
                                ll_people.setVisibility(View.VISIBLE);
                                ImageLoadUitls.loadImage(iv_user_photo,result.getAvatar());
                                tv_name.setText(result.getUsername());
                                tv_phone.setText(result.getMobile());
                            }
                        }

                    }
                });
        addSubscription(subscription);
    }
}
