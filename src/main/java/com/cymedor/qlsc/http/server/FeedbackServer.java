/*
 * Retrofit contract for feedback requests, obtained through Builder.getServer from HttpUtils with
 * the 'feedback/' segment. Four methods form-encode a caller-built map. getTypeList alone posts an
 * empty body and gets a list result instead of an object result.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseListResult;
import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.core.bean.feedback.FeedBackInfoBean;
import com.cymedor.qlsc.core.bean.feedback.FeedBackListBean;
import com.cymedor.qlsc.core.bean.feedback.SubmitBean;
import com.cymedor.qlsc.core.bean.feedback.TypeListBean;
import com.cymedor.qlsc.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FeedbackServer {

    @FormUrlEncoded
    @POST("getList")
    Observable<BaseObjResult<FeedBackListBean>> getList(@FieldMap Map<String, String> map);

    @POST("getTypeList")
    Observable<BaseListResult<TypeListBean>> getTypeList();

    @FormUrlEncoded
    @POST("getReplyListByFeedId")
    Observable<BaseObjResult<FeedBackInfoBean>> getReplyListByFeedId(@FieldMap Map<String, String> map);


    /**
     * Shares its FeedBackInfoBean result type with getReplyListByFeedId.
     */
    @FormUrlEncoded
    @POST("reply")
    Observable<BaseObjResult<FeedBackInfoBean>> reply(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("submitFeedback")
    Observable<BaseObjResult<SubmitBean>> submitFeedback(@FieldMap Map<String, String> map);




    class Builder {
        public static FeedbackServer getServer() {
            return HttpUtils.getInstance().getServer(FeedbackServer.class, "feedback/");
        }
    }

}
