package com.norrerel.cocolife.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norrerel.cocolife.entity.EntityVersionInfo;

/**
 * Compares the version the server offers with the installed one and, when it is newer, offers
 * to download it. isAuto is true for the check at start, which keeps quiet when there is nothing
 * new; a check the user asked for (false) also says so.
 */
public class CheckUpdateUtil {
    private final AppCompatActivity activity;
    private final boolean isAuto;

    public CheckUpdateUtil(AppCompatActivity activity, boolean isAuto) {
        this.activity = activity;
        this.isAuto = isAuto;
    }

    /**
     * A missing reply or an empty version counts as a failed check, and only a check the user
     * asked for reports it.
     */
    public void checkUpdate(final EntityVersionInfo info) {
        if (info == null || TextUtils.isEmpty(info.getVersion())) {
            if (!isAuto) toast("获取版本信息失败");
            return;
        }
        String installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unreadable installed version becomes "", which compares as 0. Any offered version
            // with a non-zero part is then newer.
            installed = "";
        }
        // An equal or older offer stops here, so the dialog appears only for a strictly newer
        // version.
        if (compareVersion(info.getVersion(), installed) <= 0) {
            if (!isAuto) toast("当前已是最新版本 v" + installed);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 v" + info.getVersion())
                .setMessage(TextUtils.isEmpty(info.getContent()) ? "是否更新到新版本?" : info.getContent())
                .setPositiveButton("立即更新", (dialog, which) -> download(info.getDownloadUrl()))
                .setNegativeButton("以后再说", null)
                .show();
    }

    /** Opens the download address in the browser. */
    private void download(String url) {
        // An empty address gets a toast instead of opening a view with an empty Uri.
        if (TextUtils.isEmpty(url)) {
            toast("下载地址为空");
            return;
        }
        // With no app able to open the address, the user gets a toast rather than a crash.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            toast("无法打开下载地址");
        }
    }

    private void toast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /** Compares dotted versions part by part as numbers: "1.10.0" > "1.9", "v1.2" = "1.2.0". */
    static int compareVersion(String a, String b) {
        // a must not be null; a null b counts as no parts. Missing parts count as 0, so "1.2"
        // equals "1.2.0". For "1.10.0" against "1.9", the second part gives 10 > 9, so the result
        // is 1.
        String[] pa = a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? number(pa[i]) : 0;
            long y = i < pb.length ? number(pb[i]) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    private static long number(String part) {
        // Non-digits are dropped and the remaining digits joined: "v1" gives 1, "2beta" gives 2,
        // "1b2" gives 12, "rc" gives 0.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
