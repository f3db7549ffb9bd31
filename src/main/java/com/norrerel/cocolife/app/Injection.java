/*
 * Builds the app's DemoRepository by creating Retrofit service proxies for three API interfaces
 * and passing them, with the local and database sources, to the singleton getInstance methods.
 * AppViewModelFactory calls it when the factory is built.
 */
package com.norrerel.cocolife.app;

import android.text.TextUtils;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.data.source.db.DBDataSourceImpl;
import com.norrerel.cocolife.data.source.http.HttpDataSourceImpl;
import com.norrerel.cocolife.data.source.http.service.JiluApiService;
import com.norrerel.cocolife.data.source.http.service.PatrolApiService;
import com.norrerel.cocolife.data.source.http.service.PatrolGrantLicenseApiService;
import com.norrerel.cocolife.data.source.local.LocalDataSourceImpl;
import com.norrerel.cocolife.utils.RetrofitClient;
import com.norrerel.cocolife.utils.RetrofitClientWithGrantLicense;
import com.norrerel.cocolife.utils.RetrofitClientWithJilu;

/**
 * 注入全局的数据仓库，可以考虑使用Dagger2
 *
 */
public class Injection {
    /**
     * Reads RetrofitClient.baseUrl at call time, so AppApplication.initHost must have run first
     * for a saved server URL to take effect.
     */
    public static DemoRepository provideDemoRepository() {
        JiluApiService jiluApiService = RetrofitClientWithJilu.getInstance().create(JiluApiService.class);
        //视勤API 接口服务，未配置服务器地址时为空
        PatrolApiService patrolApiService = !TextUtils.isEmpty(RetrofitClient.baseUrl) ? RetrofitClient.getInstance().create(PatrolApiService.class) : null;
        //获取视勤GrantLicenseAPI 接口服务
        PatrolGrantLicenseApiService patrolGrantLicenseApiService = RetrofitClientWithGrantLicense.getInstance().create(PatrolGrantLicenseApiService.class);

        // Each source comes from its own getInstance, so repeated calls go through the same
        // singleton accessors.
        return DemoRepository.getInstance(
                HttpDataSourceImpl.getInstance(patrolApiService, jiluApiService,patrolGrantLicenseApiService),
                LocalDataSourceImpl.getInstance(),
                DBDataSourceImpl.getInstance());
    }
}
