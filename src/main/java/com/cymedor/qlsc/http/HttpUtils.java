/*
 * Builds Retrofit services over one OkHttpClient and caches one Retrofit per base URL. getServer
 * forms the URL and passes it to create. Subclasses reuse create with their own client and their
 * own URL rule. The default client carries TokenInterceptor, which rewrites qualifying POST bodies
 * just before each request is sent.
 */
package com.cymedor.qlsc.http;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.vondear.rxtool.RxTool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the old API: base URL = server_address + "index.php/Api/" + prefix. Every form
 * POST (and every POST without parameters) gets the device token as a "token" field, so the
 * server knows the user.
 */
public class HttpUtils {
    /**
     * Created lazily by getInstance; each subclass keeps its own instance field.
     */
    private static HttpUtils instance;
    private final OkHttpClient client;
    /**
     * Keyed by base URL, so repeated getServer calls with the same prefix share one Retrofit.
     * Access is guarded by create's lock.
     */
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    HttpUtils() {
        this(new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build());
    }

    /**
     * Lets subclasses supply a client without the token interceptor.
     */
    HttpUtils(OkHttpClient client) {
        this.client = client;
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public <T> T getServer(Class<T> service, String prefix) {
        return create(service, RxTool.getContext().getString(R.string.server_address) + "index.php/Api/" + prefix);
    }

    /**
     * Synchronized so two threads cannot build and store two Retrofits for the same URL.
     * Retrofit's baseUrl rejects a URL that does not end in '/'.
     */
    synchronized <T> T create(Class<T> service, String baseUrl) {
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
        // Builds a new service proxy on each call; only the Retrofit is cached.
        return retrofit.create(service);
    }

    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            RequestBody body = request.body();
            // A POST whose body is JSON, multipart or other non-empty non-form content is left
            // alone. Requests with any other method pass through unchanged.
            if ("POST".equals(request.method())
                    && (body instanceof FormBody || body == null || body.contentLength() == 0)) {
                FormBody.Builder form = new FormBody.Builder();
                // Existing fields are copied with addEncoded because they are already encoded, so
                // they are not encoded a second time.
                if (body instanceof FormBody) {
                    FormBody fields = (FormBody) body;
                    for (int i = 0; i < fields.size(); i++) {
                        form.addEncoded(fields.encodedName(i), fields.encodedValue(i));
                    }
                }
                // Appended after the existing fields, so a form a=1 is sent as a=1&token=<token>.
                // add encodes the value.
                form.add("token", UserManager.getInstance().getToken());
                // Swaps only the body; URL and headers are kept, and the new body is form-encoded.
                request = request.newBuilder().post(form.build()).build();
            }
            return chain.proceed(request);
        }
    }
}
