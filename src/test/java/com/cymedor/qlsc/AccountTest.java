package com.cymedor.qlsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.MainActivity;
import com.cymedor.qlsc.core.ui.WebToolsActivity;
import com.cymedor.qlsc.core.ui.login.ForgotPwdActivity;
import com.cymedor.qlsc.core.ui.login.LoginActivity;
import com.cymedor.qlsc.core.ui.login.RegistActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import stubserver.Server;
import stubserver.State;

public class AccountTest extends Screens {

    @Test
    public void passwordLoginShowsTheUserOnTheMeTabAndRegistersThePushId() {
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
        String pushId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        waitFor(() -> pushId.equals(user("13800000000").jpushId));

        click(main, R.id.tv_me);
        waitFor(() -> "藏家小明".equals(text(main, R.id.tv_name)));
        assertEquals("138****0000", text(main, R.id.tv_phone));
    }

    @Test
    public void codeLoginPassesTheSliderThenLogsInWithTheSmsCode() {
        registerDevice();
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
        assertEquals(Integer.valueOf(2), server.getState().devices.get(UserManager.getInstance().getToken()).userId);
    }

    @Test
    public void registerWithSliderCodeAndInviterThenTheNewAccountLogsIn() {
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
        click(reg, R.id.btn_rigister);
        assertEquals("密码长度不能小于8位", toast());
        type(reg, R.id.et_password, "abcd1234");
        pause();
        click(reg, R.id.btn_rigister);
        assertEquals("两次输入的密码不一致", toast());
        type(reg, R.id.et_password_again, "abcd1234");
        type(reg, R.id.et_tuijianren_code, "13600000000");
        pause();
        click(reg, R.id.btn_rigister);
        assertEquals("邀请人不存在", toast());
        assertNull(user("13700000001"));

        type(reg, R.id.et_tuijianren_code, "13800000000");
        pause();
        click(reg, R.id.btn_rigister);
        Dialog done = dialog();
        assertEquals("注册成功", ((android.widget.TextView) done.findViewById(R.id.tv_content)).getText().toString());
        click(done.findViewById(R.id.btn_ok));
        assertTrue(reg.isFinishing());
        State.User created = user("13700000001");
        assertEquals(Integer.valueOf(1), created.inviterId);

        loginAs("13700000001", "abcd1234");
    }

    @Test
    public void forgotPasswordSetsANewOneAndTheOldStopsWorking() {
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
        assertEquals("密码找回成功！", ((android.widget.TextView) done.findViewById(R.id.tv_content)).getText().toString());
        click(done.findViewById(R.id.btn_ok));
        assertTrue(forgot.isFinishing());

        assertEquals("账号或密码错误", call("method", "shuniu.user.loginuser", "token", UserManager.getInstance().getToken(),
                "mobile", "13900000000", "password", "123456").get("msg").getAsString());
        loginAs("13900000000", "newpass99");
    }

    // ---- helpers ----

    /** Drags the slider popup's bar to its end, as a person would. */
    private static void slide(Dialog popup) {
        SeekBar bar = popup.findViewById(R.id.sb_huakuai);
        bar.setProgress(bar.getMax());
        settle();
    }

    /** AntiShake drops a second tap on the same view within a second of real time. */
    private static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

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

    /** A Rest call that may be refused: the whole reply. */
    private static com.google.gson.JsonObject call(String... pairs) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://127.0.0.1:8080/Rest").post(form.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
