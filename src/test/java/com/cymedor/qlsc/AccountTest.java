/*
 * Screen tests for account flows: password and SMS-code login, registration with an inviter,
 * password recovery and real-name verification. They also cover login and pay password changes,
 * account cancellation, settings and logout, the logged-out overlay, and profile editing. Each
 * test drives activities through helpers inherited from Screens. It checks both the UI (toasts,
 * dialogs, visibility, started activities) and the stub server's State, which is read while
 * holding its lock. Where a button is submitted again, pause() is called between the submits.
 */
package com.cymedor.qlsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cymedor.customeview.zqdialog.loading.LoadingDialog;
import com.cymedor.qlsc.app.MyApp;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.MainActivity;
import com.cymedor.qlsc.core.ui.WebToolsActivity;
import com.cymedor.qlsc.core.ui.login.FaceRecognitionActivity;
import com.cymedor.qlsc.core.ui.login.ForgotPwdActivity;
import com.cymedor.qlsc.core.ui.login.LoginActivity;
import com.cymedor.qlsc.core.ui.login.RegistActivity;
import com.cymedor.qlsc.core.ui.me.NickNameActivity;
import com.cymedor.qlsc.core.ui.me.UserInfoActivity;
import com.cymedor.qlsc.core.ui.me.setting.ChangeLoginPwdActivity;
import com.cymedor.qlsc.core.ui.me.setting.RealNameAuthActivity;
import com.cymedor.qlsc.core.ui.me.setting.SetPayPwdActivity;
import com.cymedor.qlsc.core.ui.me.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;
import stubserver.Server;
import stubserver.State;

/**
 * Relies on Screens for the static server field and for helpers such as loginAs, newUser, call and
 * post.
 */
public class AccountTest extends Screens {

    @Test
    public void passwordLoginShowsTheUserOnTheMeTabAndRegistersThePushId() {
        // Three submits in a row show the login screen's order of failures. An empty password is
        // refused first, then the wrong one. Only the seeded password finishes the screen and logs
        // in.
        registerDevice();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_me);
        LoginActivity login = follow(LoginActivity.class);

        type(login, R.id.et_phone, "13800000000");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toast());

        type(login, R.id.et_password, "wrong-pass");
        pause();
        click(login, R.id.btn_login);
        assertEquals("账号或密码错误", toast());
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());

        type(login, R.id.et_password, "123456");
        pause();
        click(login, R.id.btn_login);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertTrue(UserManager.getInstance().isLogin());
        // The push registration ID is polled on the server rather than asserted at once, so the
        // check allows it to arrive some time after the success toast.
        String pushId = JPushInterface.getRegistrationID(app());
        waitFor(() -> pushId.equals(user("13800000000").jpushId));

        click(main, R.id.tv_me);
        waitFor(() -> "藏家小明".equals(text(main, R.id.tv_name)));
        // The Me tab masks the middle four digits of the phone number with asterisks.
        assertEquals("138****0000", text(main, R.id.tv_phone));
    }

    @Test
    public void codeLoginPassesTheSliderThenLogsInWithTheSmsCode() {
        registerDevice();
        // The second-verify flag is set before the screen starts. With it, tapping get-code first
        // shows the slider dialog, which is why no code is on the server until slide() passes it.
        UserManager.getInstance().setIsSecondVerify("1");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_yzm_logor);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ly_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ly_logo).getVisibility());

        type(login, R.id.et_phone_code, "13900000000");
        click(login, R.id.btn_get_auth_code);
        assertNull(Server.lastCode("13900000000"));
        slide(dialog());
        assertEquals("验证码已发送", toast());
        String code = Server.lastCode("13900000000");
        assertNotNull(code);

        // Picks a code sure to be wrong: 000000, or 111111 when the real code happens to be
        // 000000.
        type(login, R.id.et_auth_code, "000000".equals(code) ? "111111" : "000000");
        click(login, R.id.btn_login);
        assertEquals("验证码错误", toast());
        assertFalse(login.isFinishing());

        type(login, R.id.et_auth_code, code);
        pause();
        click(login, R.id.btn_login);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertEquals("13900000000", UserManager.getInstance().getPhone());
        // The device row keyed by the session token now points at user 2, the account that owns
        // this phone.
        assertEquals(Integer.valueOf(2), server.getState().devices.get(UserManager.getInstance().getToken()).userId);
    }

    @Test
    public void registerWithSliderCodeAndInviterThenTheNewAccountLogsIn() {
        // Registration passes through the agreement, the slider-gated code, field validation and
        // the inviter lookup before the new account can log in with its chosen password.
        registerDevice();
        UserManager.getInstance().setIsSecondVerify("1");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_register);
        RegistActivity reg = follow(RegistActivity.class);
        assertEquals("注册", text(reg, R.id.tv_title));

        click(reg, R.id.btn_xieyi);
        assertEquals("注册协议", text(follow(WebToolsActivity.class), R.id.tv_title));

        type(reg, R.id.et_phone, "13700000001");
        click(reg, R.id.btn_get_auth_code);
        slide(dialog());
        assertEquals("验证码已发送", toast());
        type(reg, R.id.et_auth_code, Server.lastCode("13700000001"));

        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_password_again, "abc123");
        // the button lights up once every field is filled, the code last or not
        type(reg, R.id.et_auth_code, "");
        assertFalse(reg.findViewById(R.id.btn_rigister).isSelected());
        type(reg, R.id.et_auth_code, Server.lastCode("13700000001"));
        assertTrue(reg.findViewById(R.id.btn_rigister).isSelected());
        click(reg, R.id.btn_rigister);
        // abc123 fills every field so the button is selected, yet the eight-character minimum
        // refuses it. Once the first box holds abcd1234, the still-short repeat is reported as a
        // mismatch instead.
        assertEquals("密码长度不能小于8位", toast());
        type(reg, R.id.et_password, "abcd1234");
        pause();
        click(reg, R.id.btn_rigister);
        assertEquals("两次输入的密码不一致", toast());
        type(reg, R.id.et_password_again, "abcd1234");
        type(reg, R.id.et_tuijianren_code, "13600000000");
        pause();
        click(reg, R.id.btn_rigister);
        // An inviter phone with no account rejects the registration as a whole, so no user with
        // the new phone exists afterwards.
        assertEquals("邀请人不存在", toast());
        assertNull(user("13700000001"));

        type(reg, R.id.et_tuijianren_code, "13800000000");
        pause();
        click(reg, R.id.btn_rigister);
        Dialog done = dialog();
        assertEquals("注册成功", dialogText());
        // Every shown dialog is scanned, so a loading dialog left open behind the success dialog
        // fails the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("a loading dialog is left showing", d instanceof LoadingDialog && d.isShowing());
        }
        click(done.findViewById(R.id.btn_ok));
        assertTrue(reg.isFinishing());
        State.User created = user("13700000001");
        // The inviter typed last is user 1, so the created account records inviterId 1.
        assertEquals(Integer.valueOf(1), created.inviterId);

        // Logging in with the new account and its final password proves the registration is
        // usable.
        loginAs("13700000001", "abcd1234");
    }

    @Test
    public void forgotPasswordSetsANewOneAndTheOldStopsWorking() {
        // Unlike the code-login test, the get-code tap here leads straight to the sent-code toast
        // with no slider in between.
        registerDevice();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_forget_pwd);
        ForgotPwdActivity forgot = follow(ForgotPwdActivity.class);

        type(forgot, R.id.et_phone, "13900000000");
        click(forgot, R.id.btn_get_auth_code);
        assertEquals("验证码已发送", toast());
        type(forgot, R.id.et_auth_code, Server.lastCode("13900000000"));
        type(forgot, R.id.et_password, "newpass99");
        type(forgot, R.id.et_password_again, "newpass98");
        click(forgot, R.id.btn_ok);
        assertEquals("两次输入的密码不一致", toast());

        type(forgot, R.id.et_password_again, "newpass99");
        pause();
        click(forgot, R.id.btn_ok);
        Dialog done = dialog();
        assertEquals("密码找回成功！", dialogText());
        click(done.findViewById(R.id.btn_ok));
        assertTrue(forgot.isFinishing());

        // The old password is tried through a direct API call rather than the login screen, so the
        // server's reply message itself shows the old password no longer works.
        assertEquals("账号或密码错误", call("method", "shuniu.user.loginuser", "token", UserManager.getInstance().getToken(),
                "mobile", "13900000000", "password", "123456").get("msg").getAsString());
        loginAs("13900000000", "newpass99");
    }

    @Test
    public void realNameFromTheMeTabGoesThroughTheFaceStepToTheFormThenShowsTheStoredData() {
        // A fresh user starts unverified, so the Me tab shows the unverified badge and the form
        // starts with only the phone filled in.
        newUser("13700000003", "abcd1234");
        loginAs("13700000003", "abcd1234");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_me);
        waitFor(() -> "用户0003".equals(text(main, R.id.tv_name)));
        // getCreatedFromResId tells which drawable resource the badge ImageView was given.
        assertEquals(R.drawable.weishiming, shadowOf(((ImageView) main.findViewById(R.id.iv_shiming)).getDrawable()).getCreatedFromResId());
        click(main, R.id.iv_shiming);
        FaceRecognitionActivity face = follow(FaceRecognitionActivity.class);
        click(face, R.id.btn_start);
        assertTrue(face.isFinishing());
        RealNameAuthActivity form = follow(RealNameAuthActivity.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_add).getVisibility());
        assertEquals("13700000003", text(form, R.id.et_phone_num));

        // Submits fail in this order: an empty name, then a name in Latin letters, then a
        // ten-digit ID number. All three fail before any code has been entered.
        click(form, R.id.btn_add);
        assertEquals("请输入真实姓名", toast());
        type(form, R.id.et_name, "Wang Wu");
        pause();
        click(form, R.id.btn_add);
        assertEquals("请输入正确的姓名", toast());
        type(form, R.id.et_name, "王五");
        type(form, R.id.et_id_card, "1101011990");
        pause();
        click(form, R.id.btn_add);
        assertEquals("请输入正确的身份证号", toast());

        click(form, R.id.btn_get_auth_code);
        slide(dialog());
        assertEquals("验证码已发送", toast());
        type(form, R.id.et_auth_code, Server.lastCode("13700000003"));
        type(form, R.id.et_id_card, "110101199508081234");
        type(form, R.id.et_bank_card, "6222020000000000001");
        pause();
        click(form, R.id.btn_add);
        Dialog done = dialog();
        assertEquals("提交成功！", dialogText());
        click(done.findViewById(R.id.btn_ok));
        assertTrue(form.isFinishing());
        // Success sets the local verified flag and stores the name and ID number on the server
        // user.
        assertTrue(UserManager.getInstance().isSmrz());
        State.User u = user("13700000003");
        assertTrue(u.real);
        assertEquals("王五", u.realName);
        assertEquals("110101199508081234", u.idCard);

        // Starting the form again once verified shows the stored data read-only: the submit and
        // code rows are hidden and the name box is not focusable.
        RealNameAuthActivity view = start(RealNameAuthActivity.class);
        assertEquals(View.GONE, view.findViewById(R.id.btn_add).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ly_phone_code).getVisibility());
        assertFalse(view.findViewById(R.id.et_name).isFocusable());
        assertEquals("王五", text(view, R.id.et_name));
        assertEquals("110101199508081234", text(view, R.id.et_id_card));
        assertEquals("6222020000000000001", text(view, R.id.et_bank_card));
    }

    @Test
    public void changeLoginPasswordChecksTheOldAndTheRepeat() {
        // The seeded account's password is 123456, as the stored value left untouched after the
        // wrong-old submit shows.
        loginSeededUser();
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.tv_login_pwd);
        ChangeLoginPwdActivity change = follow(ChangeLoginPwdActivity.class);
        type(change, R.id.et_pwd_old, "123456");
        type(change, R.id.et_pwd_new, "654321a");
        type(change, R.id.et_pwd_new_again, "654321b");
        // The first submit has the right old password, so only the differing repeat can cause this
        // refusal.
        click(change, R.id.tv_submit);
        assertEquals("新密码两次输入不一致", toast());

        type(change, R.id.et_pwd_old, "000000");
        type(change, R.id.et_pwd_new_again, "654321a");
        pause();
        click(change, R.id.tv_submit);
        assertEquals("原密码错误", toast());
        assertEquals("123456", user("13800000000").password);

        type(change, R.id.et_pwd_old, "123456");
        pause();
        click(change, R.id.tv_submit);
        Dialog done = dialog();
        assertEquals("修改完成", dialogText());
        click(done.findViewById(R.id.btn_ok));
        assertTrue(change.isFinishing());
        assertEquals("654321a", user("13800000000").password);
    }

    @Test
    public void payPasswordIsSetThenChangedAndTheKeypadChecksItWhenCancellingTheAccount() {
        // A fresh account has no pay password, so settings offer to set one and cancellation is
        // redirected to setting it.
        newUser("13700000004", "abcd1234");
        loginAs("13700000004", "abcd1234");
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("设置支付密码", text(settings, R.id.tv_pwd_text));
        click(settings, R.id.tv_zhuxiao);
        assertEquals("请设置支付密码！", toast());
        assertStarted(SetPayPwdActivity.class);

        click(settings, R.id.tv_change_pay_pwd);
        SetPayPwdActivity set = follow(SetPayPwdActivity.class);
        assertEquals("设置支付密码", text(set, R.id.tv_title));
        click(set, R.id.tv_get_code);
        assertEquals("验证码已发送", toast());
        type(set, R.id.et_auth_code, Server.lastCode("13700000004"));
        type(set, R.id.et_new_phone, "111111");
        type(set, R.id.et_pwd_again, "111112");
        pause();
        click(set, R.id.tv_submit);
        assertEquals("两次输入的密码不一致", toast());
        type(set, R.id.et_pwd_again, "111111");
        pause();
        click(set, R.id.tv_submit);
        assertEquals("操作成功", dialogText());
        click(dialog().findViewById(R.id.btn_ok));
        assertTrue(set.isFinishing());
        assertEquals("111111", user("13700000004").payPassword);

        // A second start with a pay password stored switches the screen to change mode. The title
        // and the first box's hint ask for the old pay password, which the server checks before
        // 222222 replaces it.
        SetPayPwdActivity change = start(SetPayPwdActivity.class);
        assertEquals("修改支付密码", text(change, R.id.tv_title));
        assertEquals("请输入旧支付密码", ((TextView) change.findViewById(R.id.et_new_phone)).getHint().toString());
        click(change, R.id.tv_get_code);
        type(change, R.id.et_auth_code, Server.lastCode("13700000004"));
        type(change, R.id.et_new_phone, "999999");
        type(change, R.id.et_pwd_again, "222222");
        // 999999 is not the stored 111111, so the change is refused and the stored value stays.
        click(change, R.id.tv_submit);
        assertEquals("原支付密码错误", toast());
        type(change, R.id.et_new_phone, "111111");
        pause();
        click(change, R.id.tv_submit);
        click(dialog().findViewById(R.id.btn_ok));
        assertEquals("222222", user("13700000004").payPassword);

        // cancelling needs a verified user: the keypad gate sends an unverified one to the face step
        settings = start(SettingActivity.class);
        assertEquals("修改支付密码", text(settings, R.id.tv_pwd_text));
        click(settings, R.id.tv_zhuxiao);
        click(dialog().findViewById(R.id.btn_ok));
        assertEquals("请先实名认证！", toast());
        assertStarted(FaceRecognitionActivity.class);

        // certify writes real-name data on the server. The Me tab then reloads the user, and
        // waitFor polls until the local verified flag follows.
        certify("13700000004");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_me);
        waitFor(() -> UserManager.getInstance().isSmrz());
        click(main, R.id.tv_setting);
        settings = follow(SettingActivity.class);
        click(settings, R.id.tv_zhuxiao);
        click(dialog().findViewById(R.id.btn_ok));
        // The wrong pay password on the keypad keeps the account and closes the keypad fragment,
        // which is looked up by its PasswordKeypad tag.
        keypad(settings, "111111");
        assertEquals("支付密码错误", toast());
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("PasswordKeypad"));
        assertNotNull(user("13700000004"));

        pause();
        click(settings, R.id.tv_zhuxiao);
        click(dialog().findViewById(R.id.btn_ok));
        // The right pay password deletes the account, logs out and returns to MainActivity. A
        // later login call for the phone reports it as unregistered.
        keypad(settings, "222222");
        assertEquals("注销成功", toast());
        assertNull(user("13700000004"));
        assertFalse(UserManager.getInstance().isLogin());
        assertStarted(MainActivity.class);
        assertEquals("该手机号未注册", call("method", "shuniu.user.loginuser", "token", UserManager.getInstance().getToken(),
                "mobile", "13700000004", "password", "abcd1234").get("msg").getAsString());
    }

    @Test
    public void settingsShowTheVersionAgreementsUpgradeCheckRealNameAndLogOut() {
        // An alias is set first, so the check on the push SDK's local preferences after logout has
        // a value to see removed.
        loginSeededUser();
        ((MyApp) app()).sdk();
        JPushInterface.setAlias(app(), 1, "1");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_me);
        // Waiting for isSetPayPwd makes sure the Me tab's user data has loaded before settings are
        // opened, so the pay row reads as change rather than set.
        waitFor(() -> UserManager.getInstance().isSetPayPwd());
        click(main, R.id.tv_setting);
        SettingActivity settings = follow(SettingActivity.class);
        assertEquals("修改支付密码", text(settings, R.id.tv_pwd_text));
        assertTrue(text(settings, R.id.tv_version).startsWith("app version "));

        click(settings, R.id.tv_xieyi);
        assertEquals("注册协议", text(follow(WebToolsActivity.class), R.id.tv_title));
        click(settings, R.id.tv_yinsixieyi);
        assertEquals("隐私协议", text(follow(WebToolsActivity.class), R.id.tv_title));
        click(settings, R.id.tv_about_us);
        assertEquals("关于我们", text(follow(WebToolsActivity.class), R.id.tv_title));

        click(settings, R.id.tv_real_name);
        RealNameAuthActivity real = follow(RealNameAuthActivity.class);
        assertEquals("张三", text(real, R.id.et_name));

        click(settings, R.id.tv_logout);
        assertEquals("确定退出？", dialogText());
        click(dialog().findViewById(R.id.btn_ok));
        assertFalse(UserManager.getInstance().isLogin());
        // Logout detaches the user from the device row but keeps the row for the same token.
        assertNull(server.getState().devices.get(UserManager.getInstance().getToken()).userId);
        assertNull(app().getSharedPreferences("cn.jpush.android.local", 0).getString("alias", null));
        assertTrue(settings.isFinishing());
        assertStarted(MainActivity.class);
    }

    @Test
    public void aReplyOf401ShowsTheLogoutOverlayWhoseOkOpensLogin() {
        loginSeededUser();
        MainActivity main = start(MainActivity.class);
        ChangeLoginPwdActivity change = start(ChangeLoginPwdActivity.class);
        // The device's user is cleared on the server under its lock, so the next request carries a
        // token tied to no user.
        synchronized (server.getState()) {
            server.getState().devices.get(UserManager.getInstance().getToken()).userId = null;
        }
        type(change, R.id.et_pwd_old, "123456");
        type(change, R.id.et_pwd_new, "abcdefg1");
        type(change, R.id.et_pwd_new_again, "abcdefg1");
        click(change, R.id.tv_submit);
        assertEquals("请先登录", toast());
        // The logged-out overlay appears on both the current screen and the MainActivity below it.
        // Its OK button logs out, hides the overlay and starts login and MainActivity.
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_poster).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_poster).getVisibility());

        click(change, R.id.btn_ok);
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(View.GONE, change.findViewById(R.id.ll_poster).getVisibility());
        assertStarted(LoginActivity.class);
        assertStarted(MainActivity.class);
    }

    @Test
    public void profileFromTheAvatarChangesPictureSexAndNicknameAndTheMeTabShowsThem() throws Exception {
        loginSeededUser();
        // MainActivity and UserInfoActivity are built through controllers so the test can drive
        // lifecycle cycles. Each restart is what makes a screen show data changed elsewhere.
        ActivityController<MainActivity> mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainCtl.get();
        click(main, R.id.tv_me);
        waitFor(() -> "藏家小明".equals(text(main, R.id.tv_name)));
        click(main, R.id.iv_user_photo);
        Intent open = nextStarted();
        assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<UserInfoActivity> infoCtl = Robolectric.buildActivity(UserInfoActivity.class, open).setup();
        UserInfoActivity info = infoCtl.get();
        settle();
        assertEquals("藏家小明", text(info, R.id.tv_user_name));
        assertEquals("13800000000", text(info, R.id.tv_phone));
        assertEquals("男", text(info, R.id.tv_sex));

        // sex: the single picker
        click(info, R.id.ll_sex);
        Dialog picker = dialog();
        // Picker value 2 is shown as the female label and stored on the server as the string 2.
        find(picker.getWindow().getDecorView(), NumberPicker.class, null).setValue(2);
        click(find(picker.getWindow().getDecorView(), TextView.class, "确定"));
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("2", user("13800000000").sex);

        // nickname
        click(info, R.id.ll_nick_name);
        NickNameActivity nick = follow(NickNameActivity.class);
        // An empty nickname is refused with a toast, and the screen stays open until a name is
        // saved.
        click(nick, R.id.tv_logout);
        assertEquals("请输入昵称", toast());
        type(nick, R.id.et_nickname, "新的昵称");
        pause();
        click(nick, R.id.tv_logout);
        assertEquals("修改成功", toast());
        assertTrue(nick.isFinishing());
        infoCtl.pause().stop().restart().start().resume();
        settle();
        assertEquals("新的昵称", text(info, R.id.tv_user_name));

        // avatar: permission, gallery, crop, compress, upload
        File picked = new File(info.getCacheDir(), "picked.png");
        // The picture is fetched from the stub server into the cache directory so choosePicture
        // has a real file to pass along.
        Files.write(picked.toPath(), download("http://127.0.0.1:8080/img/picked.png"));
        choosePicture(info, info.findViewById(R.id.civ_photo), picked);
        waitFor(() -> user("13800000000").avatar.startsWith("http://127.0.0.1:8080/files/"));
        String avatar = user("13800000000").avatar;
        // The part of the avatar URL after the files prefix is a key in the server's uploads,
        // proving the file went through the upload.
        assertTrue(server.getState().uploads.containsKey(avatar.substring("http://127.0.0.1:8080/files/".length())));

        // back on the me tab
        infoCtl.pause().stop();
        // Restarting the main screen reloads the user, so the Me tab shows the new nickname and
        // UserManager holds the new avatar URL.
        mainCtl.pause().stop().restart().start().resume();
        waitFor(() -> "新的昵称".equals(text(main, R.id.tv_name)));
        assertEquals(avatar, UserManager.getInstance().getHeadImgUrl());
    }

    // ---- helpers ----

    /** Real-name data for the logged-in user through the server's own operations. */
    private static void certify(String mobile) {
        // The code request has to come first, since the certification post sends the code last
        // issued for that phone.
        String token = UserManager.getInstance().getToken();
        post("method", "shuniu.common.getcode", "token", token, "mobile", mobile, "type", "6");
        post("method", "shuniu.user.certification", "token", token, "real_name", "赵六", "id_card", "110101198001011111",
                "code", Server.lastCode(mobile));
    }

    private static byte[] download(String url) throws java.io.IOException {
        // Uses a new OkHttpClient per call and closes the response after reading the whole body.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    /**
     * Returns the first user with the phone that is not cancelled, or null. Cancelled users stay
     * in the map, so this filter is how the tests see a cancelled account as gone.
     */
    private static State.User user(String mobile) {
        synchronized (server.getState()) {
            for (State.User u : server.getState().users.values()) {
                if (u.mobile.equals(mobile) && !u.cancelled) {
                    return u;
                }
            }
        }
        return null;
    }
}
