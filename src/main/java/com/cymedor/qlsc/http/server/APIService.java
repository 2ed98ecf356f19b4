/*
 * Declares the Retrofit endpoints reached through NewHttpUtils, where every method posts to the
 * same relative path "Rest", so requests differ only in the form fields or multipart parts passed
 * and in the type the reply is parsed into. Callers get an implementation from
 * APIService.Builder.getServer() and invoke one method per request. Each method returns an RxJava
 * 1 Observable of a BaseObjResult or BaseListResult envelope; with Retrofit's RxJava adapter the
 * request is sent on subscription, once per subscriber. The interface holds no state; client setup
 * belongs to NewHttpUtils.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseListResult;
import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.core.adapter.me.BankCardBean;
import com.cymedor.qlsc.core.bean.BasicBean;
import com.cymedor.qlsc.core.bean.JishouTypeListBean;
import com.cymedor.qlsc.core.bean.PayResultBean;
import com.cymedor.qlsc.core.bean.feedback.FeedBackInfoBean;
import com.cymedor.qlsc.core.bean.feedback.FeedBackListBean;
import com.cymedor.qlsc.core.bean.feedback.TypeListBean;
import com.cymedor.qlsc.core.bean.goods.CollectionListBean;
import com.cymedor.qlsc.core.bean.goods.CollectionclassdetailBean;
import com.cymedor.qlsc.core.bean.goods.ConsignmentOrderBean;
import com.cymedor.qlsc.core.bean.goods.ConsignmentpagedetailBean;
import com.cymedor.qlsc.core.bean.goods.GetCollectionListBean;
import com.cymedor.qlsc.core.bean.goods.GoodsListBean;
import com.cymedor.qlsc.core.bean.goods.MeBoxListBean;
import com.cymedor.qlsc.core.bean.goods.MeCollectionNoListBean;
import com.cymedor.qlsc.core.bean.goods.MeCollectionNoListDataBean;
import com.cymedor.qlsc.core.bean.goods.NewOpenblindboxBean;
import com.cymedor.qlsc.core.bean.goods.NewWCGoodsListBean;
import com.cymedor.qlsc.core.bean.goods.SoureOrderBean;
import com.cymedor.qlsc.core.bean.goods.UnissuedcollectionlistBean;
import com.cymedor.qlsc.core.bean.goods.WCGoodsBean;
import com.cymedor.qlsc.core.bean.huodong.ActivitylistBean;
import com.cymedor.qlsc.core.bean.huodong.InviteListBean;
import com.cymedor.qlsc.core.bean.huodong.InviteimgBean;
import com.cymedor.qlsc.core.bean.huodong.RankPeopleBean;
import com.cymedor.qlsc.core.bean.huodong.UserinviteBean;
import com.cymedor.qlsc.core.bean.main.AdBean;
import com.cymedor.qlsc.core.bean.me.BalanceListBean;
import com.cymedor.qlsc.core.bean.me.NewMseeageCenterBean;
import com.cymedor.qlsc.core.bean.me.VipcollectionclassinfoBean;
import com.cymedor.qlsc.core.bean.me.VipgetcollectionlistBean;
import com.cymedor.qlsc.core.bean.me.WithdrawalpagBean;
import com.cymedor.qlsc.core.bean.order.CollectionorderListBean;
import com.cymedor.qlsc.core.bean.order.CollectionorderdetailsBean;
import com.cymedor.qlsc.core.bean.order.GenerateorderBean;
import com.cymedor.qlsc.core.bean.order.GetOrderBean;
import com.cymedor.qlsc.core.bean.order.NewWCOrderInfoBean;
import com.cymedor.qlsc.core.bean.order.NewWCOrderListBean;
import com.cymedor.qlsc.core.bean.pay.PaySignBean;
import com.cymedor.qlsc.core.bean.pay.WxPaySignBean;
import com.cymedor.qlsc.core.bean.synthesis.SynthesisListBean;
import com.cymedor.qlsc.core.bean.synthesis.SynthesisinfoBean;
import com.cymedor.qlsc.core.bean.turnadd.SearchacceptuserBean;
import com.cymedor.qlsc.core.bean.userin.LoginNewResultBean;
import com.cymedor.qlsc.core.bean.userout.NewAddressBean;
import com.cymedor.qlsc.core.bean.userout.NewUserInfoBean;
import com.cymedor.qlsc.core.new_bean.common.RegisterBean;
import com.cymedor.qlsc.http.NewHttpUtils;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface APIService {
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> upload(@FieldMap Map<String, Object> map);


    /**
     * 上传图片
     */
    @Multipart
    @POST("Rest")
    Observable<BaseObjResult<String>> uploadImage(@Part MultipartBody.Part file,
                                                  @Part MultipartBody.Part file1,
                                                  @Part MultipartBody.Part file2,
                                                  @Part MultipartBody.Part file3,
                                                  @Part MultipartBody.Part file4,
                                                  @Part MultipartBody.Part file5,
                                                  @Part MultipartBody.Part file6,
                                                  @Part MultipartBody.Part file7,
                                                  @Part MultipartBody.Part file8,
                                                  @Part MultipartBody.Part file9);


    /**
     * Data is typed Object, so no bean is bound; the caller can rely on the envelope fields but
     * must inspect any payload itself.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<Object>> getcode(@FieldMap Map<String, String> map);


    /**
     * Declared exactly like getcode, so for an equal map Retrofit builds an equal request; nothing
     * in the request line or body records which of the two methods was called.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<Object>> getPhoneCode(@FieldMap Map<String, String> map);


    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<Object>> registeruser(@FieldMap Map<String, String> map);


    /**
     * Network failures, non-2xx statuses and parse errors reach the subscriber's onError rather
     * than a BaseObjResult, so callers handle both onError and the envelope's own status.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> certification(@FieldMap Map<String, String> map);


    /**
     * Parses into LoginNewResultBean, the same type codeloginuser uses, so one handler for a
     * successful login reply can serve both.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<LoginNewResultBean>> loginuser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<LoginNewResultBean>> codeloginuser(@FieldMap Map<String, String> map);

    /**
     * Nothing here validates the map; required keys and their spelling are the caller's
     * responsibility, and a wrong key only shows up in the server's reply.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> forgetpwd(@FieldMap Map<String, String> map);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<NewUserInfoBean>> getuserinfo(@FieldMap Map<String, String> map);


    /**
     * Parses into NewWCGoodsListBean, while blindboxlist and collectionclasslist share
     * GoodsListBean, so their results cannot be handled by the same code without conversion.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<NewWCGoodsListBean>> goodslist(@FieldMap Map<String, String> map);


    /**
     * The address list arrives as one NewAddressBean inside BaseObjResult, not through
     * BaseListResult.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<NewAddressBean>> getaddresslist(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> doappointment(@FieldMap Map<String, String> map);


    /**
     * addaddress, editaddress and deladdress return only String data and nothing here keeps the
     * address list, so a current list comes only from another getaddresslist call.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> addaddress(@FieldMap Map<String, String> map);


    /**
     * Result parses into NewOpenblindboxBean; blindboxpurchase, by contrast, returns only String
     * data.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<NewOpenblindboxBean>> openblindbox(@FieldMap Map<String, String> map);


    /**
     * GetOrderBean here is a different type from the NewWCOrderInfoBean that orderdetail returns,
     * so the two results are handled separately.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<GetOrderBean>> getorder(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> cancellationuser(@FieldMap Map<String, String> map);


    /**
     * Like getcode, getPhoneCode, registeruser and setpaypwd, data is typed Object and left
     * unbound.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<Object>> alterpwd(@FieldMap Map<String, String> map);

    /**
     * The String reply carries no order bean, so showing the updated order needs another
     * orderdetail or orderlist call.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> changeorderstatus(@FieldMap Map<String, String> map);


    /**
     * version and getbasic both parse into BasicBean, so one bean type must hold whatever either
     * reply contains.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<BasicBean>> version(@FieldMap Map<String, String> map);


    /**
     * 返回自身类实例
     */
    class Builder {
        /**
         * Each call asks the NewHttpUtils singleton for a proxy with "/" as the second argument,
         * while the other server interfaces use HttpUtils with a segment such as "Accountin/";
         * whether that proxy is cached is decided inside NewHttpUtils.
         */
        public static APIService getServer() {
            return NewHttpUtils.getInstance().getServer(APIService.class, "/");
        }
    }


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<BasicBean>> getbasic(@FieldMap Map<String, String> map);


    /**
     * Single-goods result WCGoodsBean is separate from the NewWCGoodsListBean of goodslist.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<WCGoodsBean>> goodsdetail(@FieldMap Map<String, String> map);


    /**
     * Creates an order whose result is a bare String, unlike shopgenerateorder, which parses into
     * GenerateorderBean.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> generateorder(@FieldMap Map<String, String> map);


    /**
     * balancepay and getadapaysign share PayResultBean, so code reading one payment result can
     * read the other.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<PayResultBean>> balancepay(@FieldMap Map<String, String> map);


    /**
     * Payment requests return three different shapes: a String here, PaySignBean from payorder and
     * WxPaySignBean from getwxpaysign, so each path needs its own handling of the result.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> getalipaysign(@FieldMap Map<String, String> map);


    /**
     * List and detail use separate beans: NewWCOrderListBean here, NewWCOrderInfoBean from
     * orderdetail.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<NewWCOrderListBean>> orderlist(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> logoutuser(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<NewWCOrderInfoBean>> orderdetail(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> registerjpush(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> deladdress(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> editaddress(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<PaySignBean>> payorder(@FieldMap Map<String, String> map);

    // 获取微信支付的 账号信息
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<WxPaySignBean>> getwxpaysign(@FieldMap Map<String, String> map);


    /**
     * Returns PayResultBean directly rather than a sign string or sign bean like getalipaysign and
     * getwxpaysign.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<PayResultBean>> getadapaysign(@FieldMap Map<String, String> map);


    /**
     * 美团下单
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<GenerateorderBean>> shopgenerateorder(@FieldMap Map<String, String> map);

    /**
     * 美团支付成功后回调订单信息
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> ordercallback(@FieldMap Map<String, String> map);


    /**
     * Order list and detail for this group parse into CollectionorderListBean and
     * CollectionorderdetailsBean, distinct from the NewWC order beans above.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<CollectionorderListBean>> collectionorderlist(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<CollectionorderdetailsBean>> collectionorderdetails(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<CollectionListBean>> collectionlist(@FieldMap Map<String, String> map);


    /**
     * collectiondetail, collectionclassdetail and blindboxdetail all parse into
     * CollectionclassdetailBean, so that bean has to fit all three replies.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<CollectionclassdetailBean>> collectiondetail(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<Object>> setpaypwd(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<BalanceListBean>> getbalancelist(@FieldMap Map<String, String> map);


    /**
     * consignment and consignmentcancel return only String data; the current state comes from
     * consignmentlist or consignmentpagedetail.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> consignment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> consignmentcancel(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<ConsignmentpagedetailBean>> consignmentpagedetail(@FieldMap Map<String, String> map);


    /**
     * withdrawalpage parses into WithdrawalpagBean while withdrawal, aliwithdrawal and
     * wxwithdrawal return only String data.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<WithdrawalpagBean>> withdrawalpage(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> withdrawal(@FieldMap Map<String, String> map);


    /**
     * Consignment list parses into ConsignmentOrderBean; getboxlist returns a separate
     * MeBoxListBean.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<ConsignmentOrderBean>> consignmentlist(@FieldMap Map<String, String> map);

    //空盒子的寄售列表
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<MeBoxListBean>> getboxlist(@FieldMap Map<String, String> map);


    /**
     * getcollectionlist uses GetCollectionListBean, which is a different type from the
     * CollectionListBean of collectionlist.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<GetCollectionListBean>> getcollectionlist(@FieldMap Map<String, String> map);

    /**
     * Same kind of map as getcollectionnolistData, but the two parse into different beans; choose by
     * the shape the reply has.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<MeCollectionNoListBean>> getcollectionnolist(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<MeCollectionNoListDataBean>> getcollectionnolistData(@FieldMap Map<String, String> map);


    /**
     * One of six endpoints here using the BaseListResult envelope, with getinviteranking,
     * getauthorselectdata, bannerlist, getclassselectdata and userbank; the others use
     * BaseObjResult, so the response handling differs.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseListResult<TypeListBean>> getfeedbacktype(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> addfeedback(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<FeedBackListBean>> getfeedback(@FieldMap Map<String, String> map);

    /**
     * getfeedbackdetails and userfeedbackreply both return FeedBackInfoBean, so the result of
     * userfeedbackreply can be read with the same code as the detail.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<FeedBackInfoBean>> getfeedbackdetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<FeedBackInfoBean>> userfeedbackreply(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> donation(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<CollectionclassdetailBean>> collectionclassdetail(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<CollectionclassdetailBean>> blindboxdetail(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<VipcollectionclassinfoBean>> getvipcollectionclassinfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<VipgetcollectionlistBean>> vipgetcollectionlist(@FieldMap Map<String, String> map);

    /**
     * Notices parse into NewMseeageCenterBean; readnotice only returns String data.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<NewMseeageCenterBean>> getnoticelist(@FieldMap Map<String, String> map);

    /**
     * blindboxlist and collectionclasslist share GoodsListBean, so one list handler can serve
     * both.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<GoodsListBean>> blindboxlist(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<GoodsListBean>> collectionclasslist(@FieldMap Map<String, String> map);


    /**
     * register parses into RegisterBean, while registeruser leaves its data typed Object; the two
     * are not interchangeable for a caller that reads the payload.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<RegisterBean>> register(@FieldMap Map<String, String> map);


    //获取绑定微信的签名信息
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> getbindingsign(@FieldMap Map<String, String> map);

    //小程序 授权后的绑定操作
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> wechatbinding(@FieldMap Map<String, String> map);

    /**
     * Only String data comes back; synthesislist and synthesisinfo supply the SynthesisListBean
     * and SynthesisinfoBean views.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> synthesiscollection(@FieldMap Map<String, String> map);


    /**
     * soureorder parses into SoureOrderBean while graborder returns only String data.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<SoureOrderBean>> soureorder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> graborder(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<SearchacceptuserBean>> searchacceptuser(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<SynthesisListBean>> synthesislist(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<SynthesisinfoBean>> synthesisinfo(@FieldMap Map<String, String> map);


    //获取活动列表
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<ActivitylistBean>> activitylist(@FieldMap Map<String, String> map);

    //暂不开售
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<UnissuedcollectionlistBean>> unissuedcollectionlist(@FieldMap Map<String, String> map);


    //用户邀请统计
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<UserinviteBean>> userinvitestatistics(@FieldMap Map<String, String> map);

    //批量阅读
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> readnotice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> cancelorder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> blindboxpurchase(@FieldMap Map<String, String> map);

    //我的邀请列表
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<InviteListBean>> getinvitelist(@FieldMap Map<String, String> map);

    //获取海报
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<InviteimgBean>> getinviteimg(@FieldMap Map<String, String> map);

    //邀请排行榜
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseListResult<RankPeopleBean>> getinviteranking(@FieldMap Map<String, String> map);



    //获取分销商分类
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseListResult<JishouTypeListBean>> getauthorselectdata(@FieldMap Map<String, String> map);
    //阿里账号绑定的操作
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> alibinding(@FieldMap Map<String, String> map);
    //阿里账号 提现操作
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> aliwithdrawal(@FieldMap Map<String, String> map);
    //微信账号 提现操作
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> wxwithdrawal(@FieldMap Map<String, String> map);


    //美团的自营商品的banner列表
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseListResult<AdBean>> bannerlist(@FieldMap Map<String, String> map);


    //获取转账到微信 签名的数据
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> rempaygetcode(@FieldMap Map<String, String> map);
    //微信免密支付的操作
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> rempaybymsg(@FieldMap Map<String, String> map);
    //获取商品分类的数据
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseListResult<JishouTypeListBean>> getclassselectdata(@FieldMap Map<String, String> map);


    //获取bank list
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseListResult<BankCardBean>> userbank(@FieldMap Map<String, String> map);
    /**新增银行卡
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> adduserbank(@FieldMap Map<String, String> map);

    /**删除银行卡
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> deluserbank(@FieldMap Map<String, String> map);


    /**
     * hfopenwallet and hfloginwallet return only String data; anything the caller needs from the
     * reply must be parsed out of that String.
     */
    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> hfopenwallet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Rest")
    Observable<BaseObjResult<String>> hfloginwallet(@FieldMap Map<String, String> map);




}
