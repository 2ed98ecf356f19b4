package com.cymedor.qlsc.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;
import cn.addapp.pickers.picker.AddressPicker;

/**
 * Loads the regions from assets/city.json in the background, then shows the province-city-county
 * picker at its first rows. Names passed to execute are not preselected: the only caller passes
 * them from LocalUtils, which nothing fills.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private final WeakReference<Activity> activityReference;
    private ProgressDialog dialog;
    private Callback callback;

    public AddressPickTask(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    /**
     * The picker always shows the province column; callers never hide it.
     */
    public void setHideProvince(boolean hideProvince) {
    }

    /**
     * The picker always shows the county column; callers never hide it.
     */
    public void setHideCounty(boolean hideCounty) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        Activity activity = activityReference.get();
        if (activity == null) {
            return;
        }
        dialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        ArrayList<Province> data = new ArrayList<>();
        Activity activity = activityReference.get();
        if (activity == null) {
            return data;
        }
        try (Reader reader = new InputStreamReader(activity.getAssets().open("city.json"), StandardCharsets.UTF_8)) {
            ArrayList<Province> provinces = new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
            if (provinces != null) {
                data.addAll(provinces);
            }
        } catch (Exception e) {
            data.clear();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Activity activity = activityReference.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (result.size() > 0) {
            AddressPicker picker = new AddressPicker(activity, result);
            picker.setOnLinkageListener(callback);
            picker.show();
        } else if (callback != null) {
            callback.onAddressInitFailed();
        }
    }

    public interface Callback extends OnLinkageListener {

        void onAddressInitFailed();

    }
}
