/*
 * Lets the user change their nickname. When the tvLogout view is tapped, the edit field is checked
 * for text. If there is text, it is sent as the only field of an edit-user request. On success the
 * screen shows a toast and closes. An empty field shows a prompt instead, and no request is made.
 */
package com.cymedor.qlsc.core.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymedor.customeview.widgets.XEditText;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.http.server.UserinServer;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.TextViewUtils;
import com.cymedor.qlsc.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NickNameActivity extends BaseActivity {

    @BindView(R.id.et_nickname)
    XEditText etNickname;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setTitle("修改名称");
        // PerfectClickListener passes taps on through onNoDoubleClick, which the name ties to
        // filtering out double clicks.
        tvLogout.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                updateUserInfo();
            }
        });
    }

    private void updateUserInfo() {
        // TextUtils.isEmpty is true for both null and "". Text made only of spaces passes this
        // check and is sent as it is.
        if (TextUtils.isEmpty(TextViewUtils.getText(etNickname))) {
            ToastUtils.showLongSafe("请输入昵称");
            return;
        }
        // Unlike the signed requests elsewhere, this call carries only the nickname field.
        Map<String, String> fileds = new HashMap<>(1);
        fileds.put("nickname", TextViewUtils.getText(etNickname));
        Subscription subscription = UserinServer.Builder.getServer()
                .editUser(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                            // The screen closes only on success. Failure is left to
                            // BaseObjSubscriber, and the user stays on the screen.
                            ToastUtils.showShortSafe("修改成功");
                            finish();
                    }

                });
        addSubscription(subscription);
    }


}
