// Stands in for android-pickers' DatePicker (cn.addapp.pickers.picker), which no registry serves: year/month/day wheels as the mode asks.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePicker extends WheelPicker {

    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final int mode;
    private final Calendar selected = Calendar.getInstance();
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private OnDatePickListener onDatePickListener;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = wheelRow();
        if (mode != MONTH_DAY) {
            yearWheel = makeWheel();
            setRows(yearWheel, numberRows(START_YEAR, END_YEAR), selected.get(Calendar.YEAR) - START_YEAR);
            row.addView(yearWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setMonthOrYear(Calendar.YEAR, START_YEAR + newVal);
                }
            });
        }
        monthWheel = makeWheel();
        setRows(monthWheel, numberRows(1, 12), selected.get(Calendar.MONTH));
        row.addView(monthWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setMonthOrYear(Calendar.MONTH, newVal);
            }
        });
        if (mode != YEAR_MONTH) {
            dayWheel = makeWheel();
            row.addView(dayWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected.set(Calendar.DAY_OF_MONTH, newVal + 1);
                }
            });
            refreshDays();
        }
        return row;
    }

    private void setMonthOrYear(int field, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (dayWheel != null) {
            refreshDays();
        }
    }

    private void refreshDays() {
        setRows(dayWheel, numberRows(1, selected.getActualMaximum(Calendar.DAY_OF_MONTH)), selected.get(Calendar.DAY_OF_MONTH) - 1);
    }

    @Override
    protected void onSubmit() {
        String year = String.valueOf(selected.get(Calendar.YEAR));
        String month = String.format("%02d", selected.get(Calendar.MONTH) + 1);
        String day = String.format("%02d", selected.get(Calendar.DAY_OF_MONTH));
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(year, month, day);
        } else if (onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(year, month);
        } else if (onDatePickListener instanceof OnMonthDayPickListener) {
            ((OnMonthDayPickListener) onDatePickListener).onDatePicked(month, day);
        }
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String month, String day);
    }
}
