package com.norrerel.cocolife.data.source.http.service;

import com.norrerel.cocolife.entity.EntityBaseResp;
import com.norrerel.cocolife.entity.EntityUser;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 用于定义结合Retrofit使用的接口方法
 *
 */
public interface JiluApiService {

    /**
     * 用户登录
     */
    @GET("userApp/login")
    Observable<EntityBaseResp<EntityUser>> login(@Query("loginname") String loginName,
                                                 @Query("userpwd") String password,
                                                 @Query("token") String apikey);


}
