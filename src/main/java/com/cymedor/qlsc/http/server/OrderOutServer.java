/*
 * Retrofit contract for order and consignment queries under 'Orderout/', obtained from HttpUtils
 * through Builder.getServer. Most methods name their form fields. One getConsignmentOrder overload
 * takes a caller-built map instead, and get_calendar_list posts an empty body for a list result.
 * orderDetail and getOrderDetail reach different paths and parse different beans.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseListResult;
import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.core.bean.goods.CalendarListBean;
import com.cymedor.qlsc.core.bean.goods.ConsignmentOrderBean;
import com.cymedor.qlsc.core.bean.goods.OrderDetailBean;
import com.cymedor.qlsc.core.bean.goods.UserBuyGoodsOrderBean;
import com.cymedor.qlsc.core.bean.order.OrderInfoBean;
import com.cymedor.qlsc.core.bean.order.OrderResultBean;
import com.cymedor.qlsc.core.bean.order.UserBuyGoodsBean;
import com.cymedor.qlsc.http.HttpUtils;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OrderOutServer {

    /**
     * page is a String but order_status is an int sent in decimal, so page "1" with status 3 gives
     * page=1&order_status=3.
     */
    @FormUrlEncoded
    @POST("orderList")
    Observable<BaseObjResult<OrderResultBean>> orderList(@Field("page") String page, @Field("order_status") int order_status);

    @FormUrlEncoded
    @POST("new_get_order_detail")
    Observable<BaseObjResult<OrderInfoBean>> orderDetail(@Field("order_id") String order_id);

    /**
     * Both overloads post to the same path; this one sends its second argument as goods_name.
     */
    @FormUrlEncoded
    @POST("get_consignment_order")
    Observable<BaseObjResult<ConsignmentOrderBean>> getConsignmentOrder(@Field("page") int page, @Field("goods_name") String goods_name);

    /**
     * Retrofit tells the overloads apart by their Java signatures, so both can share one path.
     * This form sends whatever entries the map holds, and a null key or value throws.
     */
    @FormUrlEncoded
    @POST("get_consignment_order")
    Observable<BaseObjResult<ConsignmentOrderBean>> getConsignmentOrder(@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("get_user_buy_goods")
    Observable<BaseObjResult<UserBuyGoodsBean>> getUserBuyGoods(@Field("product_type") String product_type);

    @FormUrlEncoded
    @POST("get_user_buy_goods_order")
    Observable<BaseObjResult<UserBuyGoodsOrderBean>> getUserBuyGoodsOrder(@Field("goods_id") String goods_id);

    @FormUrlEncoded
    @POST("get_order_detail")
    Observable<BaseObjResult<OrderDetailBean>> getOrderDetail(@Field("order_id") String order_id);

    /**
     * The only method in this interface that returns BaseListResult.
     */
    @POST("get_calendar_list")
    Observable<BaseListResult<CalendarListBean>> get_calendar_list();


    class Builder {
        public static OrderOutServer getServer() {
            return HttpUtils.getInstance().getServer(OrderOutServer.class, "Orderout/");
        }
    }

}
