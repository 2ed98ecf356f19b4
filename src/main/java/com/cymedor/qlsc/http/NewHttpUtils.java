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
 * Retrofit for the Rest API: base URL = server_address + path ("/" gives server_address itself).
 */
public class NewHttpUtils {
    private static NewHttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static synchronized NewHttpUtils getInstance() {
        if (instance == null) {
            instance = new NewHttpUtils();
        }
        return instance;
    }

    public synchronized <T> T getServer(Class<T> service, String path) {
        String baseUrl = RxTool.getContext().getString(R.string.server_address)
                + (path.startsWith("/") ? path.substring(1) : path);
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
