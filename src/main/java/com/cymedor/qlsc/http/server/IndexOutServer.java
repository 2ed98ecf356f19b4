/*
 * Supplies the 'Indexout/' proxy from HttpUtils with one endpoint, mall, which posts an empty body
 * and returns a ShopIndexResultBean wrapped in BaseObjResult.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.core.adapter.home.ShopIndexResultBean;
import com.cymedor.qlsc.http.HttpUtils;

import retrofit2.http.POST;

import rx.Observable;

public interface IndexOutServer {



    @POST("mall")
    Observable<BaseObjResult<ShopIndexResultBean>> mall();





    class Builder {
        public static IndexOutServer getServer() {
            return HttpUtils.getInstance().getServer(IndexOutServer.class, "Indexout/");
        }
    }
}
