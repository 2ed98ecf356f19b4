/*
 * Subclass of BaseObjSubscriber whose three constructors only forward their argument, so reply
 * handling, including the 200 and 401 cases, is inherited unchanged.
 */
package com.cymedor.qlsc.base.http;

import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Subscriber for APIService (Rest) replies carrying one object.
 */
public abstract class BaseObjNewSubscriber<T> extends BaseObjSubscriber<T> {

    public BaseObjNewSubscriber() {
        super();
    }

    public BaseObjNewSubscriber(Context context) {
        super(context);
    }

    public BaseObjNewSubscriber(SmartRefreshLayout smartRefreshLayout) {
        super(smartRefreshLayout);
    }
}
