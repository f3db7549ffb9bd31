/*
 * Holds app-wide constants: the FileProvider authority, meal type codes, a broadcast action,
 * storage paths under external storage, and web page URLs. The page URLs are concatenated from
 * host when the class is first initialized, so assigning a new value to host afterwards leaves
 * index, trading, login and the others pointing at the old host.
 */
package com.norrerel.cocolife.app;

import android.os.Environment;

import java.io.File;

/**
 * Description 常量类
 *
 */
public class Constant {
    /**
     * FileProvider.getUriForFile must be passed this same authority string for the provider
     * declared in the manifest.
     */
    public static final String FILE_PROVIDER = "com.norrerel.cocolife.fileprovider";//provider元素属性值 android:authorities
    /**
     * Integer codes for the three meal types, numbered 1 to 3.
     */
    public static final int recreationTypeWithBreakfast = 1;//早餐
    public static final int recreationTypeWithLunch = 2;//午餐
    public static final int recreationTypeWithDinner = 3;//晚餐

    public static final String PUSH_NOTIFY_FORWARD_ARRIVED_ACTION = "com.zondy.intelligentpatrol.broadcast.action.pushNotifyForwardArrivedBroadcastReceiver";//推送通知点击转发动作
    /**
     * app 本地缓存路径
     */
    public static final String APP_CACHE_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "000cocoLife"+File.separator;
    /**
     * app log 本地缓存路径
     */
    public static final String LOG_PATH_WITH_DEBUG = APP_CACHE_ROOT_PATH + "log" + File.separator + "debug" + File.separator;
    /**
     * Static fields initialize in declaration order, so APP_CACHE_ROOT_PATH is already set here;
     * the result is the cache root followed by log/upload/, ending in a separator so file names
     * can be appended directly.
     */
    public static final String LOG_PATH_WITH_UPLOAD = APP_CACHE_ROOT_PATH + "log" + File.separator + "upload" + File.separator;
    /**
     * Resolved from external storage when the class loads; like the cache paths it ends with a
     * separator.
     */
    public static final String SHARE_IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator  + "Camera" + File.separator ;//相册路径
    /**
     * host
     */
    public static String host = "http://web.service-host.example";
    /**
     * 天气地址
     */
    public static String weather = "file:///android_asset/index.html#/index";
    /**
     * 首页
     */
    public static String index = Constant.host + "/index";

    /**
     * 百度
     */
    public static String baidu = "http://www.baidu.com/";

    /**
     * 奖品兑换
     */
    public static String trading = Constant.host + "/tradingCenter";

    /**
     * 公告
     */
    public static String notice = Constant.host + "/notice";

    /**
     * 客服
     */
    public static String service = Constant.host + "/service";

    /**
     * 个人认证
     */
    public static String certification = Constant.host + "/alipay/index";

    /**
     * 我的任务
     */
    public static String myTask = Constant.host + "/task";


    /**
     * 测试
     */
    public static String test = Constant.host + "/html.html";

    /**
     * 特权说明和等级升级网页
     */
    public static String levelUpdate = Constant.host + "/upgrade";

    /**
     * 娱乐签到页面
     */
    public static String recreation = Constant.host + "/sign";

    /**
     * 关于我们页面
     */
    public static String aboutUs = Constant.host + "/service";

    /**
     * 意见反馈页面
     */
    public static String opinion = Constant.host + "/opinion";

    /**
     * 登录页面
     */
    public static String login = Constant.host + "/login";
    /**
     * rtmp 直播地址
     */
    public static final String rtmpUrl = "rtmp://203.0.113.10:6013/live/";
}
