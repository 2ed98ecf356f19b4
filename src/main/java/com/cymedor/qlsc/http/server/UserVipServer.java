/*
 * Supplies the 'userVip/' proxy from HttpUtils. getgoodslist posts an empty body for an
 * OpenVipBean, and open form-encodes a caller-built map and returns an untyped Object payload.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.core.bean.me.OpenVipBean;
import com.cymedor.qlsc.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserVipServer {

    @POST("getgoodslist")
    Observable<BaseObjResult<OpenVipBean>> getgoodslist();

    /**
     * A null key or value in the map makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("open")
    Observable<BaseObjResult<Object>> open(@FieldMap Map<String, String> map);


    class Builder {
        public static UserVipServer getServer() {
            return HttpUtils.getInstance().getServer(UserVipServer.class, "userVip/");
        }
    }

}
