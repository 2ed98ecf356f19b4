package com.cymedor.qlsc.http;

import com.cymedor.qlsc.R;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the old API (server_address + "index.php/Api/" + prefix) that, unlike HttpUtils,
 * adds no token: its callers send their own common parameters.
 */
public class HttpUtilsS {
    private static HttpUtilsS instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static synchronized HttpUtilsS getInstance() {
        if (instance == null) {
            instance = new HttpUtilsS();
        }
        return instance;
    }

    public synchronized <T> T getServer(Class<T> service, String prefix) {
        String baseUrl = RxTool.getContext().getString(R.string.server_address) + "index.php/Api/" + prefix;
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }
}
