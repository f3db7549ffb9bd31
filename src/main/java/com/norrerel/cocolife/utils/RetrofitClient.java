package com.norrerel.cocolife.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the app's server. baseUrl is the setting that points the app at it; empty means
 * no server is configured (Injection then makes no service).
 */
public class RetrofitClient {
    /**
     * This is read on every getInstance and shared call, so a change takes effect on the next
     * call.
     */
    public static String baseUrl = "";

    private static RetrofitClient instance;
    private final String url;
    private final Retrofit retrofit;

    private RetrofitClient(String url) {
        this.url = url;
        this.retrofit = build(url);
    }

    /** Rebuilt when baseUrl has changed since the last call. */
    public static synchronized RetrofitClient getInstance() {
        // A changed baseUrl builds a new client; services created earlier keep the old address.
        if (instance == null || !instance.url.equals(baseUrl)) {
            // Must not be reached with an empty baseUrl: "/" is not a valid Retrofit base URL, and
            // build throws.
            instance = new RetrofitClient(baseUrl);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /** Gson replies and RxJava2 Observables over OkHttp; a missing trailing slash is added. */
    static Retrofit build(String url) {
        // Each build makes its own OkHttpClient, with 20-second connect, read and write limits.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Cached apart from instance, so the placeholder never replaces the client getInstance
     * returns.
     */
    private static Retrofit shared;
    private static String sharedUrl;

    /**
     * The Retrofit of the services with no address of their own: the app's server, or a
     * placeholder that never resolves when none is set; rebuilt when that changes.
     */
    static synchronized Retrofit shared() {
        // Names under .invalid are reserved never to resolve, so calls fail at lookup instead of
        // reaching a host.
        String url = baseUrl.isEmpty() ? "http://server-not-set.invalid/" : baseUrl;
        if (shared == null || !url.equals(sharedUrl)) {
            sharedUrl = url;
            shared = build(url);
        }
        return shared;
    }
}
