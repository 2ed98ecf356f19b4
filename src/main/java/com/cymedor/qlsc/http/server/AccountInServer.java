/*
 * Declares two form-posting Retrofit calls under the "Accountin/" segment obtained through
 * HttpUtils: addBank sends a caller-built map, while deleteBank sends a single bank_id field.
 * Callers obtain the implementation via AccountInServer.Builder.getServer().
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.http.HttpUtils;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AccountInServer {

    // 新增银行卡
    @FormUrlEncoded
    @POST("addBank")
    Observable<BaseObjResult<Object>> addBank(@FieldMap Map<String,String> map);

    // 删除银行卡
    @FormUrlEncoded
    @POST("deleteBank")
    Observable<BaseObjResult<Object>> deleteBank(@Field("bank_id") String bank_id);

    /**
     * 返回自身类实例
     */
    class Builder {
        public static AccountInServer getServer() {
            return HttpUtils.getInstance().getServer(AccountInServer.class, "Accountin/");
        }
    }
}
