/*
 * Application subclass that prepares process-wide state: attachBaseContext installs MultiDex, then
 * onCreate points RetrofitClient at a saved server URL, sets up KLog and installs the crash
 * handler. It also hands out one lazily built video cache proxy and one static Otto event bus.
 * initHost runs in onCreate, before any Activity starts, so later code that reads
 * RetrofitClient.baseUrl, such as Injection.provideDemoRepository, sees the saved URL.
 */
package com.norrerel.cocolife.app;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.danikula.videocache.HttpProxyCacheServer;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.data.source.local.LocalDataSourceImpl;
import com.norrerel.cocolife.entity.EntityLoginInput;
import com.norrerel.cocolife.ui.RegistAndLoginActivity;
import com.norrerel.cocolife.utils.RetrofitClient;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.KLog;

public class AppApplication extends BaseApplication {
    private HttpProxyCacheServer proxy;

    /**
     * Single process-wide bus; ThreadEnforcer.ANY lets code register and post from any thread
     * instead of only the main thread.
     */
    private static Bus bus = new Bus(ThreadEnforcer.ANY);

    /**
     * Casts the application context, so the given context must belong to this app; the proxy is
     * built on the first call and the same instance is returned afterwards.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        AppApplication app = (AppApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before any other code runs, so that classes in secondary
        // dex files can be loaded by onCreate and everything after it.
        initMultiDex();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化配置
        initHost();
        //初始化Log
        KLog.init(false);
        //初始化全局异常崩溃
        initCrash();
    }

    /**
     * 初始化全局异常崩溃
     */
    private void initCrash() {
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT) //背景模式
                .enabled(true) //是否启动全局异常捕获
                .showErrorDetails(true) //是否显示错误详细信息
                .showRestartButton(true) //是否显示重启按钮
                .trackActivities(true) //是否跟踪Activity
                .minTimeBetweenCrashesMs(2000) //崩溃的间隔时间(毫秒)
                .errorDrawable(R.mipmap.ic_launcher) //错误图标
                .restartActivity(RegistAndLoginActivity.class) //重新启动后的Activity
                .apply();
    }

    public static Bus getEventBus(){
        return bus;
    }

    private void initMultiDex() {
        MultiDex.install(this);
    }

    /**
     * 初始化服务器地址
     */
    private void initHost() {
        EntityLoginInput input = LocalDataSourceImpl.getInstance().getEntityLoginInput();
        // Keeps RetrofitClient's default base URL unless a saved login input exists with a
        // non-empty server URL.
        if(input != null && !TextUtils.isEmpty(input.getServerBaseUrl())) {
            RetrofitClient.baseUrl = input.getServerBaseUrl() ;
        }
    }
}
