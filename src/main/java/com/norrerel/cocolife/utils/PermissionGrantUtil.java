/*
 * Checks a fixed set of runtime permissions for an activity and reports the outcome to a listener.
 * checkAndRequestPermissions fills missingPermission with the permissions not yet granted, then
 * either reports success at once or asks the system for them under REQUEST_PERMISSION_CODE.
 * onRequestPermissionsResult then removes each granted permission from that same list and reports
 * success if the list is empty, failure otherwise. The result method relies on the list the check
 * built, so the check must run first with a non-empty permission list.
 */
package com.norrerel.cocolife.utils;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norrerel.cocolife.callback.PermissionGrantListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionGrantUtil {
    // 申请权限请求的结果码
    private static final int REQUEST_PERMISSION_CODE = 12345;
    /**
     * Filled by checkAndRequestPermissions and trimmed by onRequestPermissionsResult; the two
     * methods share it as the set of permissions still outstanding.
     */
    private List<String> missingPermission;//存储拒绝的权限

    private String[] requiredPermissionList;//必须权限

    AppCompatActivity activity;

    PermissionGrantListener permissionGrantListener;

    String TAG;

    public PermissionGrantUtil(AppCompatActivity activity, String[] requiredPermissionList, PermissionGrantListener permissionGrantListener) {
        this.activity = activity;
        this.requiredPermissionList = requiredPermissionList;
        this.permissionGrantListener = permissionGrantListener;
        this.TAG = getClass().getSimpleName();
    }

    /**
     * 检查是否拥有指定的所有权限，缺失的权限则发起申请
     */
    public void checkAndRequestPermissions() {

        // Having no permissions to check counts as full success, and the missing list is not
        // created or touched in this case.
        if (requiredPermissionList == null || requiredPermissionList.length < 1) {
            if (null != permissionGrantListener) {
                permissionGrantListener.onGrantSuccess();
            }
            return;
        }
        // 初始化存储权限的列表
        if(missingPermission == null){
            missingPermission = new ArrayList<>();
        }
        // Each check starts afresh, so a second call before a result lists no permission twice.
        missingPermission.clear();

        //循环检查权限并加入集合
        for (String permission : requiredPermissionList) {
            // Example: with the camera permission already granted and a location permission not,
            // only the location permission is added here and requested.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermission.add(permission);
            }
        }

        // Check for permissions
        if (missingPermission.isEmpty()) {
//            权限已经都通过了，可以将程序继续打开了
            if (null != permissionGrantListener) {
                permissionGrantListener.onGrantSuccess();
            }
        } else {
            // 权限需要申请
            ActivityCompat.requestPermissions(activity,
                    missingPermission.toArray(new String[missingPermission.size()]),
                    REQUEST_PERMISSION_CODE);
        }
    }

    /**
     * 用户权限处理,
     * 如果全部获取, 则回调成功.
     * 如果权限缺失, 则回调失败.
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A result with another request code removes nothing, but the success or failure report
        // below still follows from the list as it stands.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // 移除已授予的权限
            for (int i = grantResults.length - 1; i >= 0; i--) {
                int grantResult = grantResults[i];
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    // permissions and grantResults are parallel arrays; each permission is
                    // listed once, so remove drops it.
                    missingPermission.remove(permissions[i]);
                }
            }
        }
        // A denied permission stays in the list, so a single denial among several permissions
        // leads to onGrantFail.
        if (missingPermission.isEmpty()) {
//            权限已经都通过了，可以将程序继续打开了
            if (null != permissionGrantListener) {
                permissionGrantListener.onGrantSuccess();
            }
        } else {
            if (null != permissionGrantListener) {
                permissionGrantListener.onGrantFail();
            }
        }

    }

}
