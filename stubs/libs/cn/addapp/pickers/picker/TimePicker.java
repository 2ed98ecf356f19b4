// Stands in for android-pickers' TimePicker (cn.addapp.pickers.picker), which no registry serves: 24-hour and minute wheels (HOUR_24, the only mode the app asks for).
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

public class TimePicker extends WheelPicker {

    private NumberPicker hourWheel;
    private NumberPicker minuteWheel;
    private OnTimePickListener onTimePickListener;

    /**
     * The mode argument is ignored, so the hour wheel always runs from 00 to 23; the library's
     * TimePicker also has a 12-hour mode.
     */
    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.onTimePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        Calendar now = Calendar.getInstance();
        hourWheel = makeWheel();
        minuteWheel = makeWheel();
        setRows(hourWheel, numberRows(0, 23), now.get(Calendar.HOUR_OF_DAY));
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
