/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone and sex. onCreate binds
 * views, builds the sex choices and fetches the profile, which setViewData writes into the views.
 * onRestart fetches again, so changes made elsewhere appear on return. Picking a new avatar
 * uploads the image and then saves the returned address through the edit call, while choosing a
 * sex saves the picked index the same way. Each successful edit reloads the profile, and every
 * request runs on an io thread, delivers on the main thread and is handed to addSubscription.
 */
package com.cymedor.qlsc.core.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjSubscriber;
import com.cymedor.qlsc.base.ui.BaseImgActivity;
import com.cymedor.qlsc.core.bean.me.SexBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.bean.userout.UserInfoBean;
import com.cymedor.qlsc.http.server.Pubout;
import com.cymedor.qlsc.http.server.UserOutServer;
import com.cymedor.qlsc.http.server.UserinServer;
import com.cymedor.qlsc.utils.AddressSelUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.AntiShake;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoActivity extends BaseImgActivity {

    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    /**
     * Filled in initData. The order matters because the position a user picks is sent as the sex
     * code, and setViewData maps codes "0", "1" and "2" back to these same three labels.
     */
    List<SexBean> sexBeanList = null;
    /**
     * Set only by a successful upload and read by updateUserInfo("1").
     */
    private String headimgurl = null;
    /**
     * Holds the picked index as a string, e.g. picking the third entry gives "2".
     */
    private String sex = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initViews();
        initData();
        loadUserInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from a stopped state, for example after NickNameActivity, refetches so an
        // edited nickname is shown.
        loadUserInfo();
    }

    private void initViews() {
        setTitle("个人信息");
    }

    private void initData() {
        sexBeanList = new ArrayList<>();
        SexBean undisclosed = new SexBean();
        undisclosed.setSexName("保密");
        sexBeanList.add(undisclosed);
        SexBean male = new SexBean();
        male.setSexName("男");
        sexBeanList.add(male);
        SexBean female = new SexBean();
        female.setSexName("女");
        sexBeanList.add(female);
    }

    @OnClick({R.id.civ_photo, R.id.ll_nick_name, R.id.ll_sex, R.id.ll_user_logo})
    public void onViewClicked(View view) {
        // A click is dropped when AntiShake.check returns true for this view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.civ_photo:
            case R.id.ll_user_logo://修改头像
                // Starts image picking in the base class; the picked file comes back through selOk
                // below, which begins the upload.
                selImg(0, 1, 1);
                break;
            case R.id.ll_nick_name://修改昵称
                toActivity(NickNameActivity.class);
                break;
            case R.id.ll_sex://点击性别
                AddressSelUtils.singlePicker(UserInfoActivity.this, sexBeanList, new OnItemPickListener<SexBean>() {
                    @Override
                    public void onItemPicked(int index, SexBean item) {
                        // The index doubles as the server's sex code, so this only holds while
                        // sexBeanList keeps its order.
                        sex = index + "";
                        updateUserInfo("2");
                    }
                });
                break;
        }
    }

    /**
     * 获取用户信息的方法
     */
    private void loadUserInfo() {
        Subscription subscription = UserOutServer.Builder.getServer()
                .index()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(UserInfoBean result) {
                        setViewData(result);
                    }
                });
        addSubscription(subscription);
    }

    private void setViewData(UserInfoBean result) {
        ImageLoadUitls.loadHeaderImage(civPhoto, result.getHeadimgurl());
        tvPhone.setText(result.getPhone());
        tvUserName.setText(result.getNickname());
        // A code other than "0", "1" or "2" leaves the previous text in tvSex untouched.
        if (result.getSex().equals("0")) {
            tvSex.setText("保密");
        } else if (result.getSex().equals("1")) {
            tvSex.setText("男");
        } else if (result.getSex().equals("2")) {
            tvSex.setText("女");
        }
    }


    /**
     * 编辑用户的方法(头像 性别)
     */
    private void updateUserInfo(String type) {
        Map<String, String> fileds = new HashMap<>(7);
        // Exactly one field is sent per call: "1" sends headimgurl, and any other type, including
        // "2", sends sex.
        if (type.equals("1")) {
            fileds.put("headimgurl", headimgurl);
        } else {
            fileds.put("sex", sex);
        }
        Subscription subscription = UserinServer.Builder.getServer()
                .editUser(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        ToastUtils.showShortSafe("修改成功");
                        // Reloading after every successful edit keeps the screen in step with what
                        // the server stored rather than with the local fields.
                        loadUserInfo();
                    }
                });
        addSubscription(subscription);
    }

    //上传头像
    private void uploadPhoto(File file) {
        // 创建 RequestBody，用于封装 请求RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part img = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
        MultipartBody.Part handlename = MultipartBody.Part.createFormData("handlename", "photo");
        // System.currentTimeMillis gives a 13-digit count, so keeping its first 10 characters
        // yields whole seconds, e.g. 1234567890123 becomes "1234567890".
        String appTime = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        MultipartBody.Part user_id = MultipartBody.Part.createFormData("user_id", UserManager.getInstance().getUser_id());
        MultipartBody.Part apitype = MultipartBody.Part.createFormData("apitype", "app");
        MultipartBody.Part appname = MultipartBody.Part.createFormData("appname", "shuniu");
        MultipartBody.Part appos = MultipartBody.Part.createFormData("appos", "android");
        MultipartBody.Part appphone = MultipartBody.Part.createFormData("appphone", "默认型号");
        MultipartBody.Part appversion = MultipartBody.Part.createFormData("appversion", UserManager.getInstance().getversion());
        MultipartBody.Part identify = MultipartBody.Part.createFormData("identify", "YOUR_APP_IDENTIFY");
        MultipartBody.Part apptime = MultipartBody.Part.createFormData("apptime", appTime);
        // The signature is an MD5 of a fixed string followed by the first 8 digits of apptime,
        // e.g. "12345678" from "1234567890", so it changes only once every 100 seconds.
        MultipartBody.Part appsign = MultipartBody.Part.createFormData("appsign", RxTool.Md5("YOUR_SIGN_SALT" + appTime.substring(0, 8)));
        Subscription subscription = Pubout.Builder.getServer()
                .uploadImage(handlename, img, user_id, apitype, appname, appos, appphone, appversion, identify, apptime, appsign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        RxToast.success("头像上传成功！");
                        // The returned string is kept as the new avatar address, shown at once,
                        // then saved to the profile with type "1".
                        headimgurl = result;
                        ImageLoadUitls.loadHeaderImage(civPhoto, result);
                        updateUserInfo("1");
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Called by the base activity with the picked image. viewId is ignored, and every picked file
     * is uploaded as the avatar.
     */
    @Override
    protected void selOk(int viewId, File imgFile) {
        //拿着图片去 上传接口
        uploadPhoto(imgFile);
    }
}
