/*
 * Declares two Retrofit form posts under the "Articleout/" segment from HttpUtils, both parsed
 * into a BaseListResult of MessageCenterBean: articleList sends a single int type field, which
 * Retrofit writes as its decimal string, and articleList2 sends a caller-built map.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseListResult;
import com.cymedor.qlsc.core.bean.me.MessageCenterBean;
import com.cymedor.qlsc.http.HttpUtils;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ArticleoutServer {



    /**
     *
     * @param type
     * type   1协议 2隐私 3关于我们 4 用户须知
     */
    @FormUrlEncoded
    @POST("articleList")
    Observable<BaseListResult<MessageCenterBean>> articleList(@Field("type") int type);


    // 文章列表
    @FormUrlEncoded
    @POST("articleList2")
    Observable<BaseListResult<MessageCenterBean>> articleList2(@FieldMap Map<String,String> map);

    /**
     * 返回自身类实例
     */
    class Builder {
        public static ArticleoutServer getServer() {
            return HttpUtils.getInstance().getServer(ArticleoutServer.class, "Articleout/");
        }
    }
}
