package com.norrerel.cocolife.callback;

/**
 * @description：权限申请回调接口
 */
public interface PermissionGrantListener {
    /**
     * 权限申请成功
     */
    void onGrantSuccess();

    /**
     * 权限申请失败
     */
    void onGrantFail();
}
