/*
 * Drives the settings screen opened from the me tab's settings button, working against the test
 * server: the version label, the level-upgrade dialog with its pay-password checks, the update
 * check, the about entry and logging out. Each test calls openSettings first, since it makes the
 * user and fills the main, settings and page fields that the assertions read. alert turns a click
 * into the title and message of the alert it raises, so a single assertEquals checks both.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.utils.GsonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import me.goldze.mvvmhabit.utils.SPUtils;

/** Job 10, settings: version, level upgrade, update check, about, log out. */
public class SettingTest extends MeLinkTestBase {
    /**
     * The me-tab screen; logging out must finish it as well as the settings screen.
     */
    MainActivity main;
    Activity settings;
    View page;

    /**
     * Makes a new user, shows the me tab and opens settings by clicking its settings button,
     * leaving main, settings and page set for the test.
     */
    private void openSettings() throws Exception {
        newUser();
        main = meTab();
        settings = open(main, main.me2Fragment.getView().findViewById(R.id.ib_setting));
        page = page(settings);
    }

    /**
     * Casts the view found under the id to a TextView; if the dialog has no view with that id,
     * this fails with a NullPointerException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Runs the action and waits for the app's alert whose title starts so; returns its title and message. */
    private static String alert(String titlePrefix, Runnable action) {
        action.run();
        // A one-element array, because the lambda can only capture effectively final locals;
        // shown[0] ends up as the last matching dialog in the shown list.
        Dialog[] shown = new Dialog[1];
        waitFor(titlePrefix + " dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof AlertDialog && d.isShowing() && text(d, R.id.alertTitle).startsWith(titlePrefix)) shown[0] = d;
            return shown[0] != null;
        });
        // Dismissing it keeps a later call with the same prefix from matching this alert again;
        // its views can still be read afterwards.
        shown[0].dismiss();
        // For example, the title 提示 and the message 支付密码错误 give "提示: 支付密码错误".
        return text(shown[0], R.id.alertTitle) + ": " + text(shown[0], android.R.id.message);
    }

    private static int storedLevel() {
        // Parses the user JSON that SPUtils stores under "entityUser" and returns only its level.
        return GsonUtils.GsonToBean(SPUtils.getInstance().getString("entityUser"), EntityUser.class).getUserLevel();
    }

    @Test
    public void levelUpgradeWithPayPassword() throws Exception {
        openSettings();
        assertEquals("当前版本: v1.0.0", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        page.findViewById(R.id.ll_level_update).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText pay = dialog.findViewById(R.id.et_pay_password);
        View confirm = dialog.findViewById(R.id.btn_confirm);
        // An empty password only raises a toast, and the dialog stays open.
        confirm.performClick();
        waitToast("请输入支付密码");
        assertTrue(dialog.isShowing());

        pay.setText("000000");
        assertEquals("提示: 支付密码错误", alert("提示", confirm::performClick));
        // The test keeps the pay and confirm views it found at first, so it relies on this click
        // showing that same dialog again.
        page.findViewById(R.id.ll_level_update).performClick();
        pay.setText(PAY);
        assertEquals("提示: 升级成功,当前等级LV.1", alert("提示", confirm::performClick));
        // Waits until the stored user reaches level 1, so the next click asks for level 2.
        waitFor("the user refreshed", () -> storedLevel() == 1);
        // the next level wants activation a new user has not earned
        page.findViewById(R.id.ll_level_update).performClick();
        assertEquals("提示: 活跃度不足,升级到LV.2需要活跃度5", alert("提示", confirm::performClick));
    }

    @Test
    public void updateCheckAboutAndLogOut() throws Exception {
        openSettings();
        page.findViewById(R.id.ll_update).performClick();
        waitToast("您已经是最新版本哦~");
        page.findViewById(R.id.ll_about_us).performClick();
        waitToast("关于我们");
        // an older install is offered the server's version
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionName = "0.9";
        assertEquals("发现新版本 v1.0.0: 首个版本", alert("发现", page.findViewById(R.id.ll_update)::performClick));

        page.findViewById(R.id.btn_exit).performClick();
        assertEquals("", SPUtils.getInstance().getString("entityLoginInfo"));
        assertEquals("", SPUtils.getInstance().getString("entityUser"));
        assertTrue(main.isFinishing() && settings.isFinishing());
        Intent login = shadowOf(settings).getNextStartedActivity();
        RegistAndLoginActivity loginPage = org.robolectric.Robolectric.buildActivity(RegistAndLoginActivity.class, login).setup().get();
        grantRequestedPermissions(loginPage);
        waitFor("the login page", () -> loginPage.getSupportFragmentManager().findFragmentById(R.id.rl_container) instanceof LoginFragment);
    }
}
