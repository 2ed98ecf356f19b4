/*
 * Shows a centered popup whose SeekBar works as a slide-to-confirm check. Reaching the bar's
 * maximum dismisses the popup and then calls the listener given through the chainable
 * setOkListener. Lifting the thumb short of the end resets progress to zero. The passed flag lets
 * the success path run only once and stops the reset after success.
 */
package com.cymedor.qlsc.utils.view;

import android.content.Context;
import android.widget.SeekBar;

import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.qlsc.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Slider check shown before an SMS code is requested: dragging the slider to the end closes the
 * popup and calls the OK listener; letting go earlier slides it back.
 */
public class HuaKuaiWindow extends CenterPopupView {

    private OnOkListener okListener;
    private boolean passed = false;

    public HuaKuaiWindow(Context context) {
        super(context);
    }

    public HuaKuaiWindow setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_huakuai;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        SeekBar sbHuakuai = findViewById(R.id.sb_huakuai);
        sbHuakuai.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress reported at the maximum a second time does nothing once passed is set.
                // The reset to 0 also comes back through this callback and stays below max, so it
                // does nothing either.
                if (progress >= seekBar.getMax() && !passed) {
                    passed = true;
                    dismiss();
                    if (okListener != null) {
                        okListener.onOk();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!passed) {
                    seekBar.setProgress(0);
                }
            }
        });
    }
}
