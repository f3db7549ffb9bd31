/*
 * Wraps a message in a small JSON object whose msgType is DebugInfo or ErrorTip, and posts its
 * text form on the default RxBus so subscribers can tell the two kinds apart by msgType.
 */
package com.norrerel.cocolife.utils;

import me.goldze.mvvmhabit.bus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ErrorTip: 错误提示对话框
 * DebugInfo：调试信息
 */

public class RxbusUtil {
    /**
     * 显示调试信息
     * @param info 调试信息内容
     */
    public static void showDebugInfo(String info) {
        JSONObject msgJson = new JSONObject();
        try {
            msgJson.put("msgType", "DebugInfo");
            // A null info removes the data key, so the posted JSON then holds only msgType.
            msgJson.put("data", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxBus.getDefault().post(msgJson.toString());
    }


    public static void showTipDialog(String message) {
        JSONObject msgJson = new JSONObject();
        try {
            msgJson.put("msgType", "ErrorTip");
            msgJson.put("data", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxBus.getDefault().post(msgJson.toString());
    }
}
