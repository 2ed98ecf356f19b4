package com.cymedor.qlsc.amap;

/**
 * Last known province, city and county names. Nothing locates the device, so all stay empty and
 * the address picker opens without a preselection.
 */
public class LocalUtils {
    public static String[] provinceCityCounty = {"", "", ""};
}
