package com.norrerel.cocolife.utils;

/**
 * Retrofit for licence registration (PatrolGrantLicenseApiService). It has no address of its
 * own: it uses RetrofitClient's shared one.
 */
public class RetrofitClientWithGrantLicense {
    private static final RetrofitClientWithGrantLicense instance = new RetrofitClientWithGrantLicense();

    public static RetrofitClientWithGrantLicense getInstance() {
        return instance;
    }

    public <T> T create(Class<T> service) {
        // shared() is asked on each call, so a changed baseUrl is picked up. Services made earlier
        // keep the old one.
        return RetrofitClient.shared().create(service);
    }
}
