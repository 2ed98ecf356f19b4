package com.cymedor.qlsc.base.httpbean;

/**
 * Reply envelope {"code":..., "msg":..., "data":...} whose data is a single object.
 */
public class BaseObjResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
