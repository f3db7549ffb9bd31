/*
 * Declares one Retrofit POST that registers a license by sending a caller-built body and decoding
 * the reply into EntityBaseResp<String>.
 */
package com.norrerel.cocolife.data.source.http.service;

import com.norrerel.cocolife.entity.EntityBaseResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PatrolGrantLicenseApiService {

    /**
     * 注册许可证
     */
    @POST("license/regist")
          Observable<EntityBaseResp<String>> userRegist(@Body RequestBody body);

}
