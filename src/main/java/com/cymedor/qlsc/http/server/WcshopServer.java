/*
 * Retrofit contract for the 'wcshop/' shop flow, obtained from HttpUtils through
 * Builder.getServer. Nearly every method form-encodes a caller-built map, so the field names live
 * at the call sites; only getAddressList and getAdv post empty bodies. Many results are typed
 * Object, while list-shaped calls such as getGoodsList and orderList use BaseListResult.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseListResult;
import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.core.bean.AddressBean;
import com.cymedor.qlsc.core.bean.PayResultBean;
import com.cymedor.qlsc.core.bean.goods.SoureOrderBean;
import com.cymedor.qlsc.core.bean.goods.WCGoodsBean;
import com.cymedor.qlsc.core.bean.goods.WCGoodsListBean;
import com.cymedor.qlsc.core.bean.goods.WCMakeOrderBean;
import com.cymedor.qlsc.core.bean.main.AdBean;
import com.cymedor.qlsc.core.bean.order.OrderBean;
import com.cymedor.qlsc.core.bean.order.WCOrderInfoBean;
import com.cymedor.qlsc.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface WcshopServer {

    /**
     * Each map entry becomes one form field in the map's iteration order. A null key or value
     * makes Retrofit throw IllegalArgumentException before anything is sent.
     */
    @FormUrlEncoded
    @POST("addAddress")
    Observable<BaseObjResult<Object>> addAddress(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("addLabel")
    Observable<BaseObjResult<Object>> addLabel(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("delAddress")
    Observable<BaseObjResult<Object>> delAddress(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("delLabel")
    Observable<BaseObjResult<Object>> delLabel(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("editAddress")
    Observable<BaseObjResult<Object>> editAddress(@FieldMap Map<String, String> map);

    /**
     * The payload is typed Object, so callers read it without a bean.
     */
    @FormUrlEncoded
    @POST("getAddressDetial")
    Observable<BaseObjResult<Object>> getAddressDetial(@FieldMap Map<String, String> map);

    @POST("getAddressList")
    Observable<BaseListResult<AddressBean>> getAddressList();

    @POST("getAdv")
    Observable<BaseListResult<AdBean>> getAdv();

    @FormUrlEncoded
    @POST("getGoodsDetial")
    Observable<BaseObjResult<WCGoodsBean>> getGoodsDetial(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getGoodsList")
    Observable<BaseListResult<WCGoodsListBean>> getGoodsList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getLabelList")
    Observable<BaseObjResult<Object>> getLabelList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getLevelDress")
    Observable<BaseObjResult<Object>> getLevelDress(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("goodsStockCount")
    Observable<BaseObjResult<Object>> goodsStockCount(@FieldMap Map<String, String> map);

    /**
     * Uses the same makeOrder path name as OrderInServer, but under 'wcshop/' and parsing a
     * WCMakeOrderBean.
     */
    @FormUrlEncoded
    @POST("makeOrder")
    Observable<BaseObjResult<WCMakeOrderBean>> makeOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("orderConfirm")
    Observable<BaseObjResult<Object>> orderConfirm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("orderDetial")
    Observable<BaseObjResult<WCOrderInfoBean>> orderDetial(@FieldMap Map<String, String> map);

    /**
     * Returns a list result, unlike OrderOutServer.orderList, which parses an OrderResultBean
     * object.
     */
    @FormUrlEncoded
    @POST("orderList")
    Observable<BaseListResult<OrderBean>> orderList(@FieldMap Map<String, String> map);

    /**
     * Shares its path name and its PayResultBean result with OrderInServer.payOrder, but takes a
     * map rather than named order_id, pay_type and pay_password fields.
     */
    @FormUrlEncoded
    @POST("payOrder")
    Observable<BaseObjResult<PayResultBean>> payOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("soureOrder")
    Observable<BaseObjResult<SoureOrderBean>> soureOrder(@FieldMap Map<String, String> map);




    class Builder {
        public static WcshopServer getServer() {
            return HttpUtils.getInstance().getServer(WcshopServer.class, "wcshop/");
        }
    }
}
