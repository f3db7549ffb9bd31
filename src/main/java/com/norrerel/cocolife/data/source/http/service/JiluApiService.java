package com.norrerel.cocolife.data.source.http.service;

import com.norrerel.cocolife.entity.EntityBaseResp;
import com.norrerel.cocolife.entity.EntityUser;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用于定义结合Retrofit使用的接口方法
 *
 */
public interface JiluApiService {

    /**
     * 用户登录; the credentials go in the form body, never in the URL.
     */
    @FormUrlEncoded
    @POST("userApp/login")
    Observable<EntityBaseResp<EntityUser>> login(@Field("loginname") String loginName,
                                                 @Field("userpwd") String password,
                                                 @Field("token") String apikey);


}
