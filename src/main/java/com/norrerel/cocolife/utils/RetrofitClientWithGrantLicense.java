package com.norrerel.cocolife.utils;

import retrofit2.Retrofit;

/**
 * Retrofit for licence registration (PatrolGrantLicenseApiService). It has no address of its
 * own: it uses RetrofitClient.baseUrl, or a placeholder that never resolves while no server is set.
 */
public class RetrofitClientWithGrantLicense {
    private static RetrofitClientWithGrantLicense instance;
    private final String url;
    private final Retrofit retrofit;

    private RetrofitClientWithGrantLicense(String url) {
        this.url = url;
        this.retrofit = RetrofitClient.build(url);
    }

    public static synchronized RetrofitClientWithGrantLicense getInstance() {
        String url = RetrofitClient.serverOrPlaceholder();
        if (instance == null || !instance.url.equals(url)) {
            instance = new RetrofitClientWithGrantLicense(url);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
