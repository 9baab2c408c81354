package com.lanvodex.linshu.driver.data.network.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lanvodex.linshu.driver.common.Constant;
import com.lanvodex.linshu.driver.data.network.url.UrlHelper;
import com.lanvodex.linshu.driver.utils.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services on UrlHelper.BASE_URL; every request carries the stored log-in token.
 */
public class HttpClient {

    /**
     * Sent on every request once a token is stored; the bank-branch call also takes a token as a
     * query parameter.
     */
    public static final String TOKEN_HEADER = "token";

    /**
     * Shared by every Retrofit built below. A timeout is not an ApiException, so CommonObserver
     * turns it into NETWORK_ERROR.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                // Read per request, so a new or cleared token applies without a rebuild; an empty
                // token sends no header.
                String token = (String) SPUtils.get(Constant.TOKEN, "");
                Request request = chain.request();
                if (!TextUtils.isEmpty(token)) {
                    request = request.newBuilder().header(TOKEN_HEADER, token).build();
                }
                return chain.proceed(request);
            })
            .build();

    /** Built once per base URL, so the services' parsed methods are shared by every model. */
    private static Retrofit retrofit;

    /**
     * Synchronized because the cached instance is checked and replaced as one step.
     */
    public static synchronized <S> S create(Class<S> service) {
        // Rebuilt whenever BASE_URL differs from the last build; services created earlier keep the
        // old address.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(UrlHelper.BASE_URL)) {
            // Scalars comes first, so a String answer, as in RawApiService, is the raw body text;
            // Gson reads everything else, HttpResult included.
            retrofit = new Retrofit.Builder()
                    .baseUrl(UrlHelper.BASE_URL)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // plain Call callbacks on the main thread, as Retrofit gives them on a device
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit.create(service);
    }
}
