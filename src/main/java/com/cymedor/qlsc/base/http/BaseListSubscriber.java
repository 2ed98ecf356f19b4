package com.cymedor.qlsc.base.http;

import com.cymedor.qlsc.base.httpbean.BaseListResult;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;

import java.util.List;

/**
 * Subscriber for old-API (index.php/Api) replies carrying a list.
 * Code 200 passes data to handleSuccess; 401 (bad token, not logged in) posts LOGIN_TIME_OUT
 * and fails; any other code fails with the server's msg.
 */
public abstract class BaseListSubscriber<T> extends BaseSubscriber<BaseListResult<T>> {

    public BaseListSubscriber() {
        super();
    }

    @Override
    public void onNext(BaseListResult<T> result) {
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

    public abstract void handleSuccess(List<T> result);
}
