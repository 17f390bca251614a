/*
 * Builds one shared Retrofit service on first use, with a 15-second connect timeout and a
 * 20-second read timeout. Every reply body goes through CustomGsonConverterFactory, and service
 * methods can return RxJava Observables. getInstance is synchronized, so threads that race on the
 * first call still get the same instance.
 */
package com.tortelin.bodong.api;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The one Retrofit client of the app. Its server is AppUrl.BASE_URL unless the system property
 * named by BASE_URL_PROPERTY points elsewhere (the stand-in server, for example).
 */
public class Api {
    public static final String BASE_URL_PROPERTY = "bodong.api.url";

    private static Api sInstance;
    private final ApiService mService;

    private Api() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // The property is read only when the single instance is built, so setting it after the
        // first getInstance call has no effect.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, AppUrl.BASE_URL))
                .client(client)
                .addConverterFactory(new CustomGsonConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mService = retrofit.create(ApiService.class);
    }

    public static synchronized Api getInstance() {
        if (sInstance == null) {
            sInstance = new Api();
        }
        return sInstance;
    }

    public ApiService getService() {
        return mService;
    }
}
