package com.cymedor.qlsc.base.http;

import java.util.List;

/**
 * Subscriber for old-API (index.php/Api) replies carrying a list.
 */
public abstract class BaseListSubscriber<T> extends BaseObjSubscriber<List<T>> {

    public BaseListSubscriber() {
        super();
    }
}
