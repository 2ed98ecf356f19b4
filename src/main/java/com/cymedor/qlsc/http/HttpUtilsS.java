package com.cymedor.qlsc.http;

import okhttp3.OkHttpClient;

/**
 * Retrofit for the old API (server_address + "index.php/Api/" + prefix) that, unlike HttpUtils,
 * adds no token: its callers send their own common parameters.
 */
public class HttpUtilsS extends HttpUtils {
    private static HttpUtilsS instance;

    private HttpUtilsS() {
        super(new OkHttpClient());
    }

    public static synchronized HttpUtilsS getInstance() {
        if (instance == null) {
            instance = new HttpUtilsS();
        }
        return instance;
    }
}
