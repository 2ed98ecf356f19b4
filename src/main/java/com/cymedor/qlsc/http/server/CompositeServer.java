/*
 * Retrofit endpoints whose proxy Builder.getServer obtains from HttpUtils with the 'composite/'
 * segment; SyntheticServer passes the same segment through its own interface.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.core.bean.synthesis.ComposableBean;
import com.cymedor.qlsc.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CompositeServer {



    /**
     * Each map entry becomes one form field, and a null key or value makes Retrofit throw before
     * anything is sent.
     */
    @FormUrlEncoded
    @POST("compose")
    Observable<BaseObjResult<String>> compose(@FieldMap Map<String, String> map);


    @POST("user_composable")
    Observable<BaseObjResult<ComposableBean>> user_composable();



    class Builder {
        public static CompositeServer getServer() {
            return HttpUtils.getInstance().getServer(CompositeServer.class, "composite/");
        }
    }
}
