package com.cymedor.qlsc.base.http;

import android.content.Context;

import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Subscriber for old-API (index.php/Api) replies carrying one object, and the base of the other
 * reply subscribers.
 * Code 200 passes data to handleSuccess; 401 (bad token, not logged in) posts LOGIN_TIME_OUT
 * and fails; any other code fails with the server's msg.
 */
public abstract class BaseObjSubscriber<T> extends BaseSubscriber<BaseObjResult<T>> {

    public BaseObjSubscriber() {
        super();
    }

    public BaseObjSubscriber(Context context) {
        super(context);
    }

    public BaseObjSubscriber(SmartRefreshLayout smartRefreshLayout) {
        super(smartRefreshLayout);
    }

    @Override
    public void onNext(BaseObjResult<T> result) {
        if (result.getCode() == 200) {
            handleSuccess(result.getData());
            return;
        }
        String msg = result.getMsg() == null ? "" : result.getMsg();
        if (result.getCode() == 401) {
            RxBus.getDefault().post(RxCodeConstants.LOGIN_TIME_OUT, msg);
        }
        handleFail(msg);
    }

    public abstract void handleSuccess(T result);
}
