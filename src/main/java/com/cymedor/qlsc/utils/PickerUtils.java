/*
 * Shows date and time pickers. Each method builds the picker, attaches the caller's listener,
 * shows it and returns it so the caller can keep a reference. newInstance returns a fresh instance
 * each call, and the class holds no state.
 */
package com.cymedor.qlsc.utils;

import android.app.Activity;

import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.TimePicker;

public class PickerUtils {

    public static PickerUtils newInstance() {
        return new PickerUtils();
    }
    
    public DatePicker pickDate(Activity activity, DatePicker.OnMonthDayPickListener listener){
        DatePicker picker = new DatePicker(activity, 2);
        picker.setOnDatePickListener(listener);
        picker.show();
        return picker;
    }

    public TimePicker pickTimer(Activity activity, TimePicker.OnTimePickListener listener){
        TimePicker picker  = new TimePicker(activity, 3);
        picker.setOnTimePickListener(listener);
        picker.show();
        return picker;
    }
}
