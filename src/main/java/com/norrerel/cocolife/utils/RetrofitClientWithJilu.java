package com.norrerel.cocolife.utils;

/**
 * Retrofit for the user login service (JiluApiService). It has no address of its own: it uses
 * RetrofitClient's shared one.
 */
public class RetrofitClientWithJilu {
    private static final RetrofitClientWithJilu instance = new RetrofitClientWithJilu();

    public static RetrofitClientWithJilu getInstance() {
        return instance;
    }

    public <T> T create(Class<T> service) {
        // The Retrofit is looked up per call, so a changed baseUrl is picked up.
        return RetrofitClient.shared().create(service);
    }
}
