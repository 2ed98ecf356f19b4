/*
 * Retrofit contract for account changes under 'Userin/', obtained from HttpUtils through
 * Builder.getServer. Every method is form-encoded. editUser alone forwards a caller-built map, and
 * the others name each field as a parameter and send the fields in parameter order. Most results
 * are typed Object; only the two login overloads parse a LoginResultBean.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.core.bean.userin.LoginResultBean;
import com.cymedor.qlsc.http.HttpUtils;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserinServer {


    /**
     * Sends password and repassword as separate fields along with phone_code, tuijian and
     * fzbToken, in parameter order, for example
     * phone=p&password=a&repassword=a&phone_code=c&tuijian=t&fzbToken=f.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<BaseObjResult<Object>> register(@Field("phone") String phone,
                                               @Field("password") String password,
                                               @Field("repassword") String repassword,
                                               @Field("phone_code") String phone_code,
                                               @Field("tuijian") String tuijian,
                                               @Field("fzbToken") String fzbToken);

    /**
     *  普通登录，验证码登录
     * */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseObjResult<LoginResultBean>> login(@Field("phone") String phone, @Field("password") String password);

    /**
     * Uses the same login path as the password overload but sends login_type and phone_code in
     * place of password; Retrofit tells the two apart by signature.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseObjResult<LoginResultBean>> login(@Field("phone") String phone,
                                               @Field("login_type") String login_type,
                                               @Field("phone_code") String phone_code);

    /**
     * ali_user_id is the only value this call sends.
     */
    @FormUrlEncoded
    @POST("bind_ali_user")
    Observable<BaseObjResult<Object>> bindAliUser(@Field("ali_user_id") String ali_user_id);


    @FormUrlEncoded
    @POST("bindOpenid")
    Observable<BaseObjResult<Object>> bindOpenid(@Field("phone") String phone,
                                               @Field("openid") String openid,
                                               @Field("nickname") String nickname,
                                               @Field("headimgurl") String headimgurl);

    @FormUrlEncoded
    @POST("editPassword")
    Observable<BaseObjResult<Object>> editPassword(@Field("oldpwd") String oldpwd,
                                                    @Field("newpwd") String newpwd,
                                                    @Field("confirmpwd") String confirmpwd);


    /**
     * Unlike editPassword, this call takes phone_code and type rather than a confirmpwd field.
     */
    @FormUrlEncoded
    @POST("editPayPassword")
    Observable<BaseObjResult<Object>> editPayPassword(@Field("oldpwd") String oldpwd,
                                                   @Field("newpwd") String newpwd,
                                                   @Field("phone_code") String phone_code,
                                                    @Field("type") String type);

    /**
     * The map's entries become the form fields, and a null key or value makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("editUser")
    Observable<BaseObjResult<Object>> editUser(@FieldMap Map<String, String> map);

    /**
     * Sends no old password; instead, phone_code goes with the new password and its confirmation.
     */
    @FormUrlEncoded
    @POST("findPassword")
    Observable<BaseObjResult<Object>> findPassword(@Field("phone") String phone,
                                                      @Field("newpwd") String newpwd,
                                                      @Field("confirmpwd") String confirmpwd,
                                                      @Field("phone_code") String phone_code);



    /**
     * tx_money travels as a String, so callers format the amount; pay_password and shop_id go in
     * the same form body.
     */
    @FormUrlEncoded
    @POST("moneyOut")
    Observable<BaseObjResult<Object>> moneyOut(@Field("bank_type") String bank_type,
                                               @Field("type") String type,
                                               @Field("bank_id") String bank_id,
                                               @Field("pay_password") String pay_password,
                                               @Field("tx_money") String tx_money,
                                               @Field("shop_id") String shop_id);





    @FormUrlEncoded
    @POST("nameVerify")
    Observable<BaseObjResult<Object>> nameVerify(@Field("id_card") String id_card,
                                                 @Field("bank_name") String bank_name,
                                                 @Field("phone") String phone,
                                                 @Field("bank_no") String bank_no,
                                                 @Field("phone_code") String phone_code);

    @FormUrlEncoded
    @POST("user_read")
    Observable<BaseObjResult<Object>> userRead(@Field("id") String id);

    /**
     * Each call asks HttpUtils.getInstance() for the proxy, and whether the proxy is reused
     * depends on HttpUtils.
     */
    class Builder {
        public static UserinServer getServer() {
            return HttpUtils.getInstance().getServer(UserinServer.class, "Userin/");
        }
    }
}
