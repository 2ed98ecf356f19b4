package com.cymedor.qlsc.base.httpbean;

import java.util.List;

/**
 * Reply envelope {"code":..., "msg":..., "data":[...]} whose data is a list.
 */
public class BaseListResult<T> {
    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
