package com.obtatix.huajianzhu.network;

import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend's Retrofit services. The base URL is the setting api_base_url; the system
 * property api.base.url overrides it for runs and tests.
 */
public class APIFactory {

    public static String baseUrl() {
        return System.getProperty("api.base.url", App.getContext().getString(R.string.api_base_url));
    }

    public <T> T create(Class<T> service) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
