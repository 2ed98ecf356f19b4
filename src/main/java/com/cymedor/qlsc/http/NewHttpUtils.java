/*
 * Singleton variant of HttpUtils for the REST API. It uses a plain OkHttpClient, so no token is
 * added, and getServer joins the path directly to server_address without the old API prefix.
 */
package com.cymedor.qlsc.http;

import com.cymedor.qlsc.R;
import com.vondear.rxtool.RxTool;

import okhttp3.OkHttpClient;

/**
 * Retrofit for the Rest API: base URL = server_address + path ("/" gives server_address itself).
 */
public class NewHttpUtils extends HttpUtils {
    private static NewHttpUtils instance;

    private NewHttpUtils() {
        super(new OkHttpClient());
    }

    public static synchronized NewHttpUtils getInstance() {
        if (instance == null) {
            instance = new NewHttpUtils();
        }
        return instance;
    }

    @Override
    public <T> T getServer(Class<T> service, String path) {
        // "/user/" and "user/" both give server_address + "user/". The result must still end in
        // '/' for Retrofit to accept it.
        return create(service, RxTool.getContext().getString(R.string.server_address)
                + (path.startsWith("/") ? path.substring(1) : path));
    }
}
