// Stands in for android-pickers' AddressPicker (cn.addapp.pickers.picker), which no registry serves: linked province/city/county wheels, all three shown (the app hides none).
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;

public class AddressPicker extends WheelPicker {

    private final List<Province> provinces;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;
    private OnLinkageListener onLinkageListener;

    public AddressPicker(Activity activity, List<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        this.onLinkageListener = listener;
    }

    @Override
    protected View makeCenterView() {
        NumberPicker provinceWheel = makeWheel();
        setRows(provinceWheel, names(provinces), 0);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                provinceIndex = newVal;
                cityIndex = 0;
                countyIndex = 0;
                setRows(cityWheel, names(cities()), 0);
                setRows(countyWheel, names(counties()), 0);
            }
        });
        cityWheel = makeWheel();
        setRows(cityWheel, names(cities()), 0);
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityIndex = newVal;
                countyIndex = 0;
                setRows(countyWheel, names(counties()), 0);
            }
        });
        countyWheel = makeWheel();
        setRows(countyWheel, names(counties()), 0);
        countyWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                countyIndex = newVal;
            }
        });
        return wheelRow(provinceWheel, cityWheel, countyWheel);
    }

    @Override
    protected void onSubmit() {
        if (onLinkageListener == null) {
            return;
        }
        Province province = provinces.isEmpty() ? null : provinces.get(provinceIndex);
        List<City> cities = cities();
        City city = cities.isEmpty() ? null : cities.get(cityIndex);
        List<County> counties = counties();
        County county = counties.isEmpty() ? null : counties.get(countyIndex);
        onLinkageListener.onAddressPicked(province, city, county);
    }

    private List<City> cities() {
        if (provinces.isEmpty() || provinces.get(provinceIndex).getCities() == null) {
            return new ArrayList<>();
        }
        return provinces.get(provinceIndex).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        if (cities.isEmpty() || cities.get(cityIndex).getCounties() == null) {
            return new ArrayList<>();
        }
        return cities.get(cityIndex).getCounties();
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
        }
        return names;
    }
}
