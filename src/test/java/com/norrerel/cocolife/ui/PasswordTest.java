/*
 * Covers three password flows: changing the login password with the old one, setting the pay
 * password with an SMS code, and resetting the login password with an SMS code. fromSettings
 * registers a user, goes through the me tab and the settings screen to one entry, and keeps that
 * screen's page view in page, which field and enter read. enter fills one field, clicks, and waits
 * for the exact toast, so filling the fields one at a time walks through the checks in order.
 * logsIn and call check the outcome straight against the server.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrerel.cocolife.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import me.goldze.mvvmhabit.utils.SPUtils;

/** Job 12, passwords: change the login password, set the pay password, reset the login password. */
public class PasswordTest extends MeLinkTestBase {
    /**
     * Set by fromSettings, or directly in a test, before field or enter is used.
     */
    View page;

    /**
     * Each call registers a new user, so at most one call fits in a test.
     */
    private Activity fromSettings(int id) throws Exception {
        newUser();
        MainActivity main = meTab();
        // The settings screen is opened from the me tab's settings button, and the entry is then
        // clicked on its page.
        Activity settings = open(main, main.me2Fragment.getView().findViewById(R.id.ib_setting));
        Activity a = open(settings, page(settings).findViewById(id));
        page = page(a);
        return a;
    }

    private EditText field(int id) {
        return page.findViewById(id);
    }

    /** Types into the field, clicks the button and waits for the toast. */
    private void enter(int field, String text, int button, String toast) {
        // The text stays in the field, so each later step keeps everything filled so far.
        field(field).setText(text);
        page.findViewById(button).performClick();
        waitToast(toast);
    }

    private static boolean logsIn(String mobile, String pwd) throws Exception {
        // Signs in against the server without a token and reports whether it accepted the
        // password.
        return call("POST", "api/v1/site/login", new JSONObject().put("username", mobile).put("password", pwd).toString(), null).getBoolean("status");
    }

    /** Asks for a code and sees the 60 s countdown through to its end. */
    private void codeCountdown() {
        TextView get = page.findViewById(R.id.tv_get_auth_code);
        get.performClick();
        // While counting, the button shows a number of seconds followed by S and is disabled.
        waitFor("the countdown", () -> get.getText().toString().matches("\\d+S"));
        assertFalse(get.isEnabled());
        // Advancing the looper by 61 s runs the whole 60 s countdown, after which the button is
        // enabled again with its retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", get.getText().toString());
        assertTrue(get.isEnabled());
    }

    @Test
    public void changeLoginPasswordWithTheOldOne() throws Exception {
        Activity a = fromSettings(R.id.ll_login_password);
        // The page fills in the mobile of the signed-in user.
        assertEquals(mobile, field(R.id.et_mobile).getText().toString());
        int go = R.id.btn_reset_pwd;
        // Each step fills the next missing field, so each toast names the first check that fails:
        // empty user name, no old password, no new password, no repeat, repeat not matching, wrong
        // old password, then success.
        enter(R.id.et_mobile, "", go, "请输入用户名");
        enter(R.id.et_mobile, mobile, go, "请输入旧密码");
        enter(R.id.et_old_pwd, "wrong1", go, "请输入新密码");
        enter(R.id.et_new_passowrd, "newpw1", go, "请再次输入新密码");
        enter(R.id.et_new_pwd2, "newpw2", go, "两次输入的密码不相同");
        enter(R.id.et_new_pwd2, "newpw1", go, "重置失败,原密码错误");
        enter(R.id.et_old_pwd, PWD, go, "修改密码成功");
        assertTrue(a.isFinishing());
        // The new password now signs in and the old one no longer does.
        assertTrue(logsIn(mobile, "newpw1"));
        assertFalse(logsIn(mobile, PWD));
        assertLeftScreensReleaseBus();
    }

    @Test
    public void setPayPasswordBySmsCode() throws Exception {
        Activity a = fromSettings(R.id.ll_pay_password);
        // For a number the server does not know, sending the code fails and the toast says so.
        enter(R.id.et_phone, "13000000000", R.id.tv_get_auth_code, "验证码发送失败,该手机号未注册");
        field(R.id.et_phone).setText(mobile);
        codeCountdown();
        // Each eye button shows its field's text on the first click and hides it again on the
        // second.
        for (int[] t : new int[][]{{R.id.ib_show_pwd, R.id.et_new_passowrd}, {R.id.ib_show_repwd, R.id.et_new_passwrod2}}) {
            page.findViewById(t[0]).performClick();
            assertTrue(field(t[1]).getTransformationMethod() instanceof HideReturnsTransformationMethod);
            page.findViewById(t[0]).performClick();
            assertTrue(field(t[1]).getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        field(R.id.et_new_passowrd).setText("112233");
        // The code is taken from the test server's record of the last SMS sent to this mobile for
        // the "up-pwd" purpose.
        String code = server.lastSmsCode(mobile, "up-pwd");
        // With only the first pay password filled, the mismatch is reported even though the code
        // is right.
        enter(R.id.et_auth_code, code, R.id.btn_confirm, "重置失败,两次支付密码不一致");
        field(R.id.et_new_passwrod2).setText("112233");
        // Appending a digit makes a wrong code.
        enter(R.id.et_auth_code, code + "0", R.id.btn_confirm, "重置失败,验证码错误或已过期");
        enter(R.id.et_auth_code, code, R.id.btn_confirm, "重置支付密码成功");
        assertTrue(a.isFinishing());
        // the new pay password confirms a level upgrade
        String upgrade = new JSONObject().put("level", 0).put("password", "112233").toString();
        // The level upgrade accepts the new pay password, which shows it was saved on the server.
        assertTrue(call("POST", "api/coco/v1/member/memberlevel/update-level", upgrade, token).getBoolean("status"));
        assertLeftScreensReleaseBus();
    }

    @Test
    public void resetLoginPasswordBySmsCode() throws Exception {
        newUser();
        // This screen is opened directly by its fragment name instead of through the me tab.
        Activity a = start(ContainerActivity.createIntent(RuntimeEnvironment.getApplication(), "UpdateLoginPwdFragment"));
        page = page(a);
        // The phone field is filled in with the signed-in mobile.
        assertEquals(mobile, field(R.id.et_phone_with_regist).getText().toString());
        codeCountdown();
        field(R.id.et_password_with_regist).setText("newpw1");
        String code = server.lastSmsCode(mobile, "up-pwd");
        enter(R.id.et_auth_code, code + "0", R.id.btn_reset_pwd, "重置失败,验证码错误或已过期");
        enter(R.id.et_auth_code, code, R.id.btn_reset_pwd, "重置密码成功");
        assertTrue(a.isFinishing());
        assertTrue(logsIn(mobile, "newpw1"));
        // the reply's login is stored and is a working session
        String stored = new JSONObject(SPUtils.getInstance().getString("entityLoginInfo")).getString("access_token");
        // The reset stores a new session, so its token differs from the one given by the earlier
        // sign-in.
        assertNotEquals(token, stored);
        // The stored token is accepted by a member request, so the stored session works.
        assertTrue(call("GET", "api/coco/v1/member/member/view?id=0", null, stored).getBoolean("status"));
        assertLeftScreensReleaseBus();
    }
}
