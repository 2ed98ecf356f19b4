/*
 * Bottom-anchored dialog fragment that collects a fixed-length digit password and hands it to an
 * OnCallBack. Digit taps append to the password buffer, and showPassword mirrors the buffer's
 * length as dots in one box per digit, built in onCreateView. The verifying flag locks the digit
 * and delete keys from the moment the buffer fills until setPasswordState(false) clears it; cancel
 * and forget keep working throughout. setPasswordCount must be called before the view is created,
 * because the boxes are built only there.
 */
package com.cymedor.customeview.apppay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cymedor.customeview.R;

/**
 * Pay-password keypad. When the last digit is typed, input stops and the callback gets the
 * password; the caller answers with setPasswordState: true reports onPasswordCorrectly, false shows
 * the message and clears the input for another try.
 */
public class PasswordKeypad extends DialogFragment implements View.OnClickListener {

    /**
     * Order matters: the index of an id in this array is the digit that its key types.
     */
    private static final int[] KEY_IDS = {R.id.btn_key_0, R.id.btn_key_1, R.id.btn_key_2, R.id.btn_key_3,
            R.id.btn_key_4, R.id.btn_key_5, R.id.btn_key_6, R.id.btn_key_7, R.id.btn_key_8, R.id.btn_key_9};

    private int passwordCount = 6;
    private OnCallBack callback;
    private final StringBuilder password = new StringBuilder();
    /**
     * True from a full entry until a wrong-password answer; digit and delete taps are ignored
     * meanwhile.
     */
    private boolean verifying = false;

    private LinearLayout llPassword;
    private TextView tvError;

    public PasswordKeypad() {
        // Set in the constructor so the style is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
    }

    public void setPasswordCount(int passwordCount) {
        this.passwordCount = passwordCount;
    }

    public void setCallback(OnCallBack callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_password_keypad, container, false);
        llPassword = view.findViewById(R.id.ll_password);
        tvError = view.findViewById(R.id.tv_error);
        for (int id : KEY_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
        view.findViewById(R.id.btn_key_delete).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_forget).setOnClickListener(this);
        float density = getResources().getDisplayMetrics().density;
        // One box per digit, each 44dp tall with 3dp side margins. Width 0 with weight 1 shares
        // the row equally; for example, at density 2 each box is 88px tall with 6px margins.
        for (int i = 0; i < passwordCount; i++) {
            TextView box = new TextView(inflater.getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(0xff333333);
            box.setBackgroundColor(0xfff5f5f5);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            lp.setMargins((int) (3 * density), 0, (int) (3 * density), 0);
            llPassword.addView(box, lp);
        }
        // Redraws dots for any digits already held, for example when the view is rebuilt.
        showPassword();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // dismiss() does not pass through onCancel below, so this path reports the cancel
            // itself; back and outside taps report it through onCancel instead.
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        if (id == R.id.tv_forget) {
            if (callback != null) {
                callback.onForgetPassword();
            }
            return;
        }
        // Placed after the cancel and forget checks so that only the input keys are blocked while
        // verifying.
        if (verifying) {
            return;
        }
        if (id == R.id.btn_key_delete) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
                showPassword();
            }
            return;
        }
        for (int i = 0; i < KEY_IDS.length; i++) {
            // The length check drops digit taps once the buffer is full.
            if (id == KEY_IDS[i] && password.length() < passwordCount) {
                password.append(i);
                tvError.setVisibility(View.INVISIBLE);
                showPassword();
                if (password.length() == passwordCount) {
                    // Set before the callback so that a synchronous setPasswordState(false) inside
                    // it is not undone.
                    verifying = true;
                    if (callback != null) {
                        callback.onInputCompleted(password.toString(), this);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }

    public void setPasswordState(boolean correct) {
        setPasswordState(correct, "");
    }

    /**
     * Needs the view to exist, because the wrong-answer path writes to tvError. A true answer only
     * reports and leaves the input locked.
     */
    public void setPasswordState(boolean correct, String msg) {
        if (correct) {
            if (callback != null) {
                callback.onPasswordCorrectly();
            }
            return;
        }
        verifying = false;
        password.setLength(0);
        tvError.setText(TextUtils.isEmpty(msg) ? "密码错误，请重新输入" : msg);
        tvError.setVisibility(View.VISIBLE);
        showPassword();
    }

    /**
     * Box i shows a dot when i is below the buffer length; for example, 3 digits of 6 fill boxes
     * 0–2 and leave boxes 3–5 blank.
     */
    private void showPassword() {
        for (int i = 0; i < llPassword.getChildCount(); i++) {
            ((TextView) llPassword.getChildAt(i)).setText(i < password.length() ? "●" : "");
        }
    }
}
