/*
 * Shows a dialog whose image depends on the type given at construction: "1" selects the win
 * drawable, and any other value selects the other one. Back presses and outside taps are disabled,
 * so tapping the image is the only way out. That tap dismisses the dialog and then passes the same
 * type to OnCloseListener.
 */
package com.cymedor.qlsc.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cymedor.qlsc.R;

public class OpenBlindBoxDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private ImageView ivBac;
    private String type = "";
    private Context context = null;

    public OpenBlindBoxDialog(Context context, String type, OnCloseListener listener) {
        super(context, R.style.BottomDialog);
        this.listener = listener;
        this.type = type;
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_blind_box);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ivBac = findViewById(R.id.iv_bac);
        ivBac.setOnClickListener(this);

        // The type must not be null, because equals is called on it.
        if (type.equals("1")) {
            ivBac.setImageResource(R.drawable.win_a_prize);
        } else {
            ivBac.setImageResource(R.drawable.notwin_a_prize);
        }
    }

    @Override
    public void onClick(View view) {
        // Only iv_bac is registered with this listener, so this is the only case handled.
        switch (view.getId()) {
            case R.id.iv_bac:
                dismiss();
                listener.onClick(this, type);
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, String type);
    }
}
