/*
 * Retrofit contract for user reads under 'Userout/', obtained from HttpUtils through
 * Builder.getServer. index and getInfoStr post empty bodies, accountLog forwards a caller-built
 * map, and the other two send one named field each.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.core.bean.me.FansBean;
import com.cymedor.qlsc.core.bean.me.ZiChanBean;
import com.cymedor.qlsc.core.bean.userout.UserInfoBean;
import com.cymedor.qlsc.http.HttpUtils;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserOutServer {


    /**
     *  获取用户首页信息
     * */
    @POST("index")
    Observable<BaseObjResult<UserInfoBean>> index();

    /**
     *  获取账变明细
     * */
    @FormUrlEncoded
    @POST("user_balance_log")
    Observable<BaseObjResult<ZiChanBean>> accountLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("moneyOutNotice")
    Observable<BaseObjResult<String>> moneyOutNotice(@Field("type") String type);

    /**
     * The method name and the path differ: fansList posts to invite_list and sends page as a
     * decimal int, so page 2 becomes page=2.
     */
    @FormUrlEncoded
    @POST("invite_list")
    Observable<BaseObjResult<FansBean>> fansList(@Field("page") int page);

    @POST("getInfoStr")
    Observable<BaseObjResult<String>> getInfoStr();

    class Builder {
        public static UserOutServer getServer() {
            return HttpUtils.getInstance().getServer(UserOutServer.class, "Userout/");
        }
    }
}
