/*
 * Serializable address record holding contact name, mobile, street address, three region ids and
 * two sets of region names. Every field is a String with a getter only, and SoureOrderBean nests
 * it as its default address.
 */
package com.cymedor.qlsc.core.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    private String id;
    private String name;
    private String mobile;
    private String address;
    private String province_id;
    private String city_id;
    /**
     * country_id is the third region level after province and city, paired with country_id_text
     * and country_name.
     */
    private String country_id;
    /**
     * Region names come in two spellings, *_id_text and *_name; nothing here decides which one a
     * reply fills, so a reader may need to check both.
     */
    private String province_id_text;
    private String city_id_text;
    private String country_id_text;
    private String province_name;
    private String city_name;
    private String country_name;
    /**
     * is_default is a String rather than a boolean, so any test on it must compare text.
     */
    private String is_default;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getProvince_id_text() {
        return province_id_text;
    }

    public String getCity_id_text() {
        return city_id_text;
    }

    public String getCountry_id_text() {
        return country_id_text;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getIs_default() {
        return is_default;
    }
}
