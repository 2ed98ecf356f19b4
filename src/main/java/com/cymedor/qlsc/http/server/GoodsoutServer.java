/*
 * Retrofit contract for goods requests under the 'Goodsout/' segment, which Builder.getServer
 * hands to HttpUtils. Some methods take a caller-built map, and others name each form field in
 * their parameters. getallgoods and getauthor share the JishouTypeListBean list result and differ
 * only in path.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseListResult;
import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.core.bean.JishouTypeListBean;
import com.cymedor.qlsc.core.bean.goods.GoodsByAuthorBean;
import com.cymedor.qlsc.core.bean.goods.GoodsDetailNumberBean;
import com.cymedor.qlsc.core.bean.goods.GoodsDetailResultBean;
import com.cymedor.qlsc.core.bean.goods.GoodsListBean;
import com.cymedor.qlsc.http.HttpUtils;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GoodsoutServer {


    @FormUrlEncoded
    @POST("subscribe")
    Observable<BaseObjResult<Object>> subscribe(@FieldMap Map<String, String> map);


    /**
     * Both values are sent as form fields, so id "5" with order_id "9" gives the body
     * id=5&order_id=9.
     */
    @FormUrlEncoded
    @POST("detail")
    Observable<BaseObjResult<GoodsDetailResultBean>> detail(@Field("id") String id, @Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("goodsList")
    Observable<BaseObjResult<GoodsListBean>> goodsList(@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("get_goods_by_author")
    Observable<BaseObjResult<GoodsByAuthorBean>> getGoodsByAuthor(@Field("author_id") String author_id);


    /**
     * The int page is sent as its decimal string, and fields follow parameter order, so goods "7",
     * page 2, sort "x" and consignment "1" give goods_id=7&page=2&sort=x&is_consignment=1.
     */
    @FormUrlEncoded
    @POST("get_goods_list")
    Observable<BaseObjResult<GoodsDetailNumberBean>> getGoodsNumber(@Field("goods_id") String goods_id,@Field("page") int page,
                                                                    @Field("sort") String sort, @Field("is_consignment") String is_consignment);


    /**
     * Here page is a String, unlike getGoodsNumber's int, so callers format it themselves.
     */
    @FormUrlEncoded
    @POST("getallgoods")
    Observable<BaseListResult<JishouTypeListBean>> getallgoods(@Field("page") String page);

    @FormUrlEncoded
    @POST("getauthor")
    Observable<BaseListResult<JishouTypeListBean>> getauthor(@Field("page") String page);

    class Builder {
        public static GoodsoutServer getServer() {
            return HttpUtils.getInstance().getServer(GoodsoutServer.class, "Goodsout/");
        }
    }

}
