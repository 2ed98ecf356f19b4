/*
 * Declares one parameterless Retrofit POST, bankList, under the "Accountout/" segment from
 * HttpUtils; having no fields, it is not form-encoded and Retrofit sends an empty body.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseListResult;
import com.cymedor.qlsc.core.adapter.me.BankCardBean;
import com.cymedor.qlsc.http.HttpUtils;

import retrofit2.http.POST;

import rx.Observable;

public interface AccountOutServer {
    // 获取银行列表
    @POST("bankList")
    Observable<BaseListResult<BankCardBean>> bankList();


    /**
     * 返回自身类实例
     */
    class Builder {
        public static AccountOutServer getServer() {
            return HttpUtils.getInstance().getServer(AccountOutServer.class, "Accountout/");
        }
    }
}
