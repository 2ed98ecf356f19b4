/*
 * Shares the 'composite/' segment with CompositeServer but is a separate interface, asking
 * HttpUtils for its own proxy in Builder.getServer.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.core.bean.synthesis.SynthesisOfNumBean;
import com.cymedor.qlsc.core.bean.synthesis.SyntheticBean;
import com.cymedor.qlsc.http.HttpUtils;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SyntheticServer {


    @FormUrlEncoded
    @POST("need_goods")
    Observable<BaseObjResult<SyntheticBean>> needGoods(@Field("id") String id);


    /**
     * Keyed by goods_id, whereas needGoods sends its value as id, and the two return different
     * beans.
     */
    @FormUrlEncoded
    @POST("need_goods_list")
    Observable<BaseObjResult<SynthesisOfNumBean>> needGoodsList(@Field("goods_id") String goods_id);



    class Builder {
        public static SyntheticServer getServer() {
            return HttpUtils.getInstance().getServer(SyntheticServer.class, "composite/");
        }
    }
}
