/*
 * Shows a time picker from the Android Pickerview library as a dialog pinned to the bottom of the
 * screen, and formats dates as strings. Both public entry points go through timeUtils, which
 * builds the picker, restyles its dialog window and then shows it. The chosen time reaches the
 * caller only through the OnTimeSelectListener that is passed in.
 */
package com.cymedor.qlsc.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cymedor.qlsc.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StartTimeUtils {

    /**
     * Turns on only the year, month and day wheels, so the caller gets a date with no time of day.
     */
    public static void startTime(Activity activity, OnTimeSelectListener itemPickListener) {
        timeUtils(activity, true, true, true, false,
                false, false, itemPickListener);

    }

    /**
     * Adds hour and minute wheels to the date wheels, and leaves seconds hidden.
     */
    public static void startTime5(Activity activity, OnTimeSelectListener itemPickListener) {
        timeUtils(activity, true, true, true, true,
                true, false, itemPickListener);
    }

    /**
     * The six flags map in order to the year, month, day, hour, minute and second columns of
     * setType. Every setting must be applied before show, which is the last step.
     */
    private static void timeUtils(Activity activity, boolean year, boolean month, boolean day, boolean hours, boolean minutes, boolean seconds, OnTimeSelectListener itemPickListener) {
        // One ARGB int colours the cancel button, the submit button and the centre text.
        int color = -8825108;
        TimePickerView pvstartTime = new TimePickerBuilder(activity, itemPickListener)
                .setCancelColor(color)
                .setSubmitColor(color)
                .setTextColorCenter(color)
                .setTextColorOut(-13421773)
                .setType(new boolean[]{year, month, day, hours, minutes, seconds})
                .isDialog(true)
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();


        // Layout and window changes run only when the picker returns a dialog. When it returns
        // null, show still runs with the library's default placement.
        Dialog dialog = pvstartTime.getDialog();
        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            // The container fills the full width with zero side margins and sits at the bottom of
            // its parent.
            pvstartTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvstartTime.show();
    }

    /**
     * dateType is a SimpleDateFormat pattern, such as "yyyy-MM-dd". An invalid pattern throws
     * IllegalArgumentException. A new formatter is built on each call because SimpleDateFormat is
     * not thread-safe.
     */
    public static String getStartTime(Date date, String dateType) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateType);
        return formatter.format(date);
    }
}
