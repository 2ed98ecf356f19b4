/*
 * Puts two account checks in front of an in-app payment password prompt. verifyPayPwd reads
 * UserManager and, when a check fails, shows a toast and sends the user to the matching setup
 * screen. When both checks pass, it shows a six-digit PasswordKeypad that reports input through
 * the caller's OnCallBack.
 */
package com.cymedor.qlsc.uspay;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.cymedor.customeview.apppay.OnCallBack;
import com.cymedor.customeview.apppay.PasswordKeypad;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.login.FaceRecognitionActivity;
import com.cymedor.qlsc.core.ui.me.setting.SetPayPwdActivity;
import com.cymedor.qlsc.utils.ToastUtils;
import com.vondear.rxtool.RxActivityTool;

public class AppInnerPay {


    public static AppInnerPay newInstance() {
        return new AppInnerPay();
    }

    /**
     * Returns null whenever a check fails, so callers must null-check before using the keypad. The
     * isSmrz check runs first, so a user who fails both checks is sent only to
     * FaceRecognitionActivity.
     */
    public PasswordKeypad verifyPayPwd(FragmentManager manager, Context activity, OnCallBack inputListner){
        if (!UserManager.getInstance().isSmrz()){
            ToastUtils.showLongSafe("请先实名认证！");
            RxActivityTool.skipActivity(activity, FaceRecognitionActivity.class);
            return null;
        }
        if (!UserManager.getInstance().isSetPayPwd()){
            ToastUtils.showLongSafe("请设置支付密码！");
            RxActivityTool.skipActivity(activity,SetPayPwdActivity.class);
            return null;
        }
        PasswordKeypad mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(inputListner);
        mKeypad.show(manager,"PasswordKeypad");
        return mKeypad;
    }

    public interface InputListner{
        void onFinish(boolean isFinish);
    }

}
