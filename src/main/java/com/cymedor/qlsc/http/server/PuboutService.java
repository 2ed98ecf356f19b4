/*
 * Retrofit contract for public requests under 'Pubout/', obtained from HttpUtils. Its uploadImage
 * hits the same path as Pubout's but takes three parts instead of eleven, and Pubout builds its
 * proxy through HttpUtilsS.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseListResult;
import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.core.bean.PuboutBean;
import com.cymedor.qlsc.core.bean.me.PosterBean;
import com.cymedor.qlsc.core.bean.order.NoticeBean;
import com.cymedor.qlsc.http.HttpUtils;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface PuboutService {

    @POST("get_poster")
    Observable<BaseListResult<PosterBean>> getPoster();

    /**
     * The result payload is typed Object, so callers get no typed fields from it.
     */
    @FormUrlEncoded
    @POST("get_phone_code")
    Observable<BaseObjResult<Object>> getPhoneCode(@Field("phone") String phone);

    @POST("pubout")
    Observable<BaseObjResult<PuboutBean>> getPubout();

    @POST("sell_notice")
    Observable<BaseObjResult<NoticeBean>> sellNotice();

    /**
     * The parts are unnamed in the annotations, so each MultipartBody.Part brings its own name;
     * null parts are left out of the body.
     */
    @Multipart
    @POST("uploads")
    Observable<BaseObjResult<String>> uploadImage(@Part MultipartBody.Part firstFile,
                                                           @Part MultipartBody.Part secondFile,
                                                           @Part MultipartBody.Part threeFile);

    class Builder {
        public static PuboutService getServer() {
            return HttpUtils.getInstance().getServer(PuboutService.class, "Pubout/");
        }
    }

}
