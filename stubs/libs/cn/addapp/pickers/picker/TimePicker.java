// Stands in for android-pickers' TimePicker (cn.addapp.pickers.picker), which no registry serves: hour and minute wheels.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

public class TimePicker extends WheelPicker {

    public static final int HOUR_24 = 3;
    public static final int HOUR_12 = 4;

    private final int mode;
    private NumberPicker hourWheel;
    private NumberPicker minuteWheel;
    private OnTimePickListener onTimePickListener;

    public TimePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.onTimePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        Calendar now = Calendar.getInstance();
        hourWheel = makeWheel();
        minuteWheel = makeWheel();
        if (mode == HOUR_12) {
            int hour = now.get(Calendar.HOUR);
            setRows(hourWheel, numberRows(1, 12), (hour == 0 ? 12 : hour) - 1);
        } else {
            setRows(hourWheel, numberRows(0, 23), now.get(Calendar.HOUR_OF_DAY));
        }
        setRows(minuteWheel, numberRows(0, 59), now.get(Calendar.MINUTE));
        return wheelRow(hourWheel, minuteWheel);
    }

    @Override
    protected void onSubmit() {
        if (onTimePickListener != null) {
            onTimePickListener.onTimePicked(hourWheel.getDisplayedValues()[hourWheel.getValue()],
                    minuteWheel.getDisplayedValues()[minuteWheel.getValue()]);
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
