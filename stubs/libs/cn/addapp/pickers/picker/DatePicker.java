// Stands in for android-pickers' DatePicker (cn.addapp.pickers.picker), which no registry serves: month and day wheels (MONTH_DAY, the only mode the app asks for).
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePicker extends WheelPicker {

    private final Calendar selected = Calendar.getInstance();
    private NumberPicker dayWheel;
    private OnMonthDayPickListener onDatePickListener;

    /**
     * The mode argument is ignored, so the wheels are always month and day; the library's
     * DatePicker also has year-month-day and year-month modes.
     */
    public DatePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setOnDatePickListener(OnMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        NumberPicker monthWheel = makeWheel();
        setRows(monthWheel, numberRows(1, 12), selected.get(Calendar.MONTH));
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int day = selected.get(Calendar.DAY_OF_MONTH);
                selected.set(Calendar.DAY_OF_MONTH, 1);
                selected.set(Calendar.MONTH, newVal);
                selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                refreshDays();
            }
        });
        dayWheel = makeWheel();
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selected.set(Calendar.DAY_OF_MONTH, newVal + 1);
            }
        });
        refreshDays();
        return wheelRow(monthWheel, dayWheel);
    }

    private void refreshDays() {
        setRows(dayWheel, numberRows(1, selected.getActualMaximum(Calendar.DAY_OF_MONTH)), selected.get(Calendar.DAY_OF_MONTH) - 1);
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(String.format("%02d", selected.get(Calendar.MONTH) + 1),
                    String.format("%02d", selected.get(Calendar.DAY_OF_MONTH)));
        }
    }

    public interface OnMonthDayPickListener {
        void onDatePicked(String month, String day);
    }
}
