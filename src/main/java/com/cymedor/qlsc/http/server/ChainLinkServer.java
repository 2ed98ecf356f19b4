/*
 * Declares three Retrofit POST calls under the "ChainLink/" segment from HttpUtils, each parsed
 * into a BaseObjResult of NFTBean. getNFTAccount has no parameters and so posts an empty body,
 * while getGoodsHashText and getGoodsNumberHashText post caller-built form maps. The interface
 * imposes no order between the three calls.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.core.bean.NFTBean;
import com.cymedor.qlsc.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ChainLinkServer {

    // 注册区块链账号
    @POST("getNFTAccount")
    Observable<BaseObjResult<NFTBean>> getNFTAccount();

    // 提货时设置区块链的信息
    @FormUrlEncoded
    @POST("getGoodsHashText")
    Observable<BaseObjResult<NFTBean>> getGoodsHashText(@FieldMap Map<String,String> map);

    // 提货成功后获取编号的信息
    @FormUrlEncoded
    @POST("getGoodsNumberHashText")
    Observable<BaseObjResult<NFTBean>> getGoodsNumberHashText(@FieldMap Map<String,String> map);

    /**
     * 返回自身类实例
     */
    class Builder {
        public static ChainLinkServer getServer() {
            return HttpUtils.getInstance().getServer(ChainLinkServer.class, "ChainLink/");
        }
    }
}
