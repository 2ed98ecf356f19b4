/*
 * Shows wheel pickers. selPcc opens an AddressPickTask for a three-level region, and the
 * singlePicker overloads show a styled SinglePicker for any list. The two shorter overloads stop
 * on an empty list with a toast and then delegate to the five-argument version with no preselected
 * item; the one without a title passes an empty title.
 */
package com.cymedor.qlsc.utils;

import android.app.Activity;
import android.text.TextUtils;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.cymedor.qlsc.amap.LocalUtils;

import java.util.List;

public class AddressSelUtils {

    /**
     * Opens the province, city and county picker. LocalUtils.provinceCityCounty preselects a
     * region only when its first entry is non-empty.
     */
    public static void selPcc(Activity act, final AddressPickTask.Callback mCallback) {

        AddressPickTask task = new AddressPickTask(act);
        // Neither the province nor the county wheel is hidden, so all three levels are offered.
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(mCallback);
        if (TextUtils.isEmpty(LocalUtils.provinceCityCounty[0])) {
            task.execute();
        } else {
            task.execute(LocalUtils.provinceCityCounty[0], LocalUtils.provinceCityCounty[1], LocalUtils.provinceCityCounty[2]);
        }

    }

    public static <T> void singlePicker(Activity act, String title, List<T> singleData, OnItemPickListener<T> itemPickListener){
        // An empty list stops here with a toast, so no picker opens with nothing to choose.
        if (singleData.size()<=0){
            ToastUtils.showLongSafe("暂无数据");
            return;
        }
        singlePicker(act,title,singleData,null,itemPickListener);
    }

    public static <T> void singlePicker(Activity act, List<T> singleData, OnItemPickListener<T> itemPickListener){
        if (singleData.size()<=0){
            ToastUtils.showLongSafe("暂无数据");
            return;
        }
        singlePicker(act,"",singleData,null,itemPickListener);
    }

    /**
     * Unlike the two overloads above, this one does no empty check and shows the picker for any
     * list; selItem may be null to keep the first row selected.
     */
    public static <T> void singlePicker(Activity act, String title, List<T> singleData, T selItem, OnItemPickListener<T> itemPickListener){
        final SinglePicker<T> picker = new SinglePicker<>(act, singleData);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setLineColor(0xfff0f0f0);
        picker.setTopBackgroundColor(0xfff0f0f0);
        picker.setTopLineHeight(0);
        picker.setTitleText(title);
        picker.setTextSize(16);
        picker.setCancelTextSize(16);
        picker.setTitleTextSize(16);
        picker.setSubmitTextSize(16);
        picker.setTextSize(16);
        picker.setTopHeight(45);
        picker.setItemWidth(186);
        picker.setCancelTextColor(0xff7956ec);
        picker.setTitleTextColor(0xff333333);
        picker.setSubmitTextColor(0xff7956ec);
        picker.setPressedTextColor(0x0f000000);
        // Index 0 is set before the selItem check, so a given selItem is applied after it, and a
        // null selItem leaves row 0 selected.
        picker.setSelectedIndex(0);
        picker.setWheelModeEnable(false);
        picker.setWeightWidth(1);
        picker.setItemWidth(300);
        if (selItem!=null){
            picker.setSelectedItem(selItem);
        }
        picker.setSelectedTextColor(0xff7956ec);
        picker.setUnSelectedTextColor(0xff333333);
        picker.setOnItemPickListener(itemPickListener);
        picker.show();
    }


}
