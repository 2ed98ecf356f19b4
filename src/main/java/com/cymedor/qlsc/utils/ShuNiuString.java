/*
 * Fixed string settings held as constants: format json, version 1.0, sign method md5 and the
 * Asia/Shanghai time zone.
 */
package com.cymedor.qlsc.utils;

public class ShuNiuString {

    public static final String format = "json";
    public static final String ver = "1.0";
    public static final String sign_method = "md5";
    public static final String timezone = "Asia/Shanghai";
}
