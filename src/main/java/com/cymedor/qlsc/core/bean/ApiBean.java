/*
 * Groups six private String fields, with no constructor or accessors declared.
 */
package com.cymedor.qlsc.core.bean;

public class ApiBean {
    private String method;
    private String format;
    private String ver;
    private String timezone;
    private String timestamp;
    private String sign_method;


}
