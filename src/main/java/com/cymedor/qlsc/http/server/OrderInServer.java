/*
 * Retrofit contract for order actions under 'Orderin/', obtained from HttpUtils through
 * Builder.getServer. makeOrder takes a caller-built map. The other methods name their form fields,
 * and payOrder sends the pay_password value in the form body together with order_id and pay_type.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.core.bean.PayResultBean;
import com.cymedor.qlsc.core.bean.goods.OpenBlindBoxBean;
import com.cymedor.qlsc.core.bean.order.MakeOrderBean;
import com.cymedor.qlsc.http.HttpUtils;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OrderInServer {


    @FormUrlEncoded
    @POST("makeOrder")
    Observable<BaseObjResult<MakeOrderBean>> makeOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("payOrder")
    Observable<BaseObjResult<PayResultBean>> payOrder(@Field("order_id") String order_id, @Field("pay_type") String pay_type,
                                                      @Field("pay_password") String pay_password);


    /**
     * Price travels as a String field, so any formatting of the amount happens before this call.
     */
    @FormUrlEncoded
    @POST("make_sell_order")
    Observable<BaseObjResult<String>> makeSellOrder(@Field("id") String id,@Field("price") String price);

    @FormUrlEncoded
    @POST("cancel_sell_order")
    Observable<BaseObjResult<String>> cancelSellOrder(@Field("id") String id);

    /**
     * Keyed by order_id, not by id as the sell-order calls are.
     */
    @FormUrlEncoded
    @POST("open_blind_box")
    Observable<BaseObjResult<OpenBlindBoxBean>> openBlindBox(@Field("order_id") String order_id);



    class Builder {
        public static OrderInServer getServer() {
            return HttpUtils.getInstance().getServer(OrderInServer.class, "Orderin/");
        }
    }

}
