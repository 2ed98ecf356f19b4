// Stands in for android-pickers' WheelPicker/ConfirmPopup (cn.addapp.pickers.picker), which no registry serves: platform NumberPicker wheels in a bottom Dialog under a cancel/title/submit bar.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class WheelPicker {

    protected final Activity activity;
    private Dialog dialog;
    private boolean canLoop = true;
    private boolean lineVisible = true;
    private int topBackgroundColor = Color.WHITE;
    private int topLineHeight = 1;
    private int topHeight = 40;
    private CharSequence titleText = "";
    private int textSize = 16;
    private int cancelTextSize;
    private int titleTextSize;
    private int submitTextSize;
    private int cancelTextColor = Color.BLACK;
    private int titleTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int pressedTextColor = 0;
    private int selectedTextColor = 0xFF0288CE;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    /**
     * The platform wheel's divider keeps the theme colour.
     */
    public void setLineColor(int lineColor) {
    }

    public void setTopBackgroundColor(int topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
    }

    public void setTopLineHeight(int topLineHeight) {
        this.topLineHeight = topLineHeight;
    }

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setPressedTextColor(int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    /**
     * The platform wheel draws every row in the selected colour.
     */
    public void setUnSelectedTextColor(int unSelectedTextColor) {
    }

    /**
     * The platform wheel has one look; there is no alternative wheel mode.
     */
    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    /**
     * Wheels always share the width equally.
     */
    public void setWeightWidth(float weightWidth) {
    }

    public void show() {
        if (dialog == null) {
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout bar = new LinearLayout(activity);
            bar.setBackgroundColor(topBackgroundColor);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = barText("取消", cancelTextSize, cancelTextColor, true);
            TextView title = barText(titleText, titleTextSize, titleTextColor, false);
            TextView submit = barText("确定", submitTextSize, submitTextColor, true);
            bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(topHeight)));
            if (lineVisible && topLineHeight > 0) {
                View line = new View(activity);
                line.setBackgroundColor(0xFFDDDDDD);
                root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topLineHeight));
            }
            root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    onSubmit();
                }
            });

            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected NumberPicker makeWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTextColor(selectedTextColor);
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, activity.getResources().getDisplayMetrics()));
        if (!lineVisible) {
            wheel.setSelectionDividerHeight(0);
        }
        return wheel;
    }

    /**
     * Replaces the rows of a wheel and selects the row at index (clamped to the new rows).
     */
    protected void setRows(NumberPicker wheel, String[] rows, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(rows.length - 1, 0));
        wheel.setDisplayedValues(rows.length == 0 ? new String[]{""} : rows);
        wheel.setValue(Math.max(0, Math.min(index, rows.length - 1)));
        wheel.setWrapSelectorWheel(canLoop);
    }

    protected static String[] numberRows(int from, int to) {
        String[] rows = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            rows[i - from] = String.format("%02d", i);
        }
        return rows;
    }

    protected LinearLayout wheelRow(View... wheels) {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        for (View wheel : wheels) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    private TextView barText(CharSequence text, int sizeSp, int color, boolean clickable) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp > 0 ? sizeSp : textSize);
        if (clickable && pressedTextColor != 0) {
            view.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                    new int[]{pressedTextColor, color}));
        } else {
            view.setTextColor(color);
        }
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
