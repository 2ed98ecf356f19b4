package com.cymedor.qlsc.base.http;

import android.content.Context;

import java.util.List;

/**
 * Subscriber for APIService (Rest) replies carrying a list.
 */
public abstract class BaseLisNewtSubscriber<T> extends BaseObjSubscriber<List<T>> {

    public BaseLisNewtSubscriber() {
        super();
    }

    public BaseLisNewtSubscriber(Context context) {
        super(context);
    }
}
