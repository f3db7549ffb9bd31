/*
 * Drives RegistAndLoginActivity through its fragments against the test server: permission
 * handling, the version check, registration, login, password reset and the two agreement screens.
 * Helpers find views in whichever fragment currently sits in rl_container, type text, click and
 * capture the resulting toast. They pass or fail the slider captcha by setting its seek bar, and
 * request SMS codes while checking the 60-second countdown. Issued codes are read back from the
 * server stub with lastSmsCode, and wrongCode derives a different one. NATIVE graphics mode gives
 * captcha bitmaps real pixels, which slide compares with the server's picture.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.luozm.captcha.Captcha;
import com.norrerel.cocolife.AppTestBase;
import com.norrerel.cocolife.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

/** Jobs 1-4 from the login page: version check, register, log in, reset password, agreements. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistAndLoginTest extends AppTestBase {

    /** Opens the login page as a user who grants its permissions (asked once). */
    private static RegistAndLoginActivity start() {
        RegistAndLoginActivity a = tracked(Robolectric.buildActivity(RegistAndLoginActivity.class).setup()).get();
        // A permission request is answered only if one was made. A later start in the same test
        // may already hold the permissions and ask for none.
        if (shadowOf(a).getLastRequestedPermission() != null) grantRequestedPermissions(a);
        // Drops intents started so far, so a test's later getNextStartedActivity sees only what
        // its own clicks start.
        shadowOf(a).clearNextStartedActivities();
        waitFor("the login page", () -> page(a) instanceof LoginFragment);
        return a;
    }

    private static Fragment page(RegistAndLoginActivity a) {
        // Each page fragment is placed in rl_container, so this returns whichever page is showing
        // now.
        return a.getSupportFragmentManager().findFragmentById(R.id.rl_container);
    }

    private static <T extends View> T view(RegistAndLoginActivity a, int id) {
        // Looks only inside the current page. The register and reset pages both use ids such as
        // et_phone_with_regist, and each call resolves them in the page shown at that moment.
        return page(a).getView().findViewById(id);
    }

    private static void type(RegistAndLoginActivity a, int id, String text) {
        ((EditText) view(a, id)).setText(text);
    }

    /** Opens a page from the current one by clicking the view id and waits until it shows. */
    private static void open(RegistAndLoginActivity a, int id, Class<? extends Fragment> pageClass) {
        view(a, id).performClick();
        waitFor(pageClass.getSimpleName(), () -> pageClass.isInstance(page(a)));
    }

    /** Clicks and returns the toast the click leads to (at once or after the server's reply). */
    private static String toastAfter(View v) {
        // Resetting first keeps a toast from an earlier step from ending the wait at once.
        ShadowToast.reset();
        v.performClick();
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the page's slider captcha and releases the piece on the gap, or at the start. */
    private static Dialog slide(RegistAndLoginActivity a, boolean onGap) {
        // Clicking the tip opens the captcha dialog. Its picture and seek bar are then found as
        // the captcha's first and second children.
        view(a, R.id.ll_huakyz_tip).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Captcha captcha = dialog.findViewById(R.id.captCha);
        ImageView picture = (ImageView) captcha.getChildAt(0);
        int corner = serverPictureCorner();
        // The right edge of the picture lies outside any gap: there it shows the server's picture
        waitFor("the server's picture", () -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(599, 0) == corner);
        SeekBar s = (SeekBar) captcha.getChildAt(1);
        // The gap position from the captcha is expected to pass. Progress 0 leaves the piece at
        // the start, which the failing-slide step in the register test expects to be rejected.
        s.setProgress(onGap ? captcha.getGapX() : 0);
        // setProgress does not fire onStopTrackingTouch, so the listener is called by hand, as a
        // finger release would do.
        shadowOf(s).getOnSeekBarChangeListener().onStopTrackingTouch(s);
        // Idling runs the verification result, which sets the tip text and closes the dialog on
        // success.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** The top left pixel of the captcha picture the server serves. */
    private static int serverPictureCorner() {
        // The picture is fetched straight from the server URL. An IOException becomes an
        // AssertionError, so the test fails with its cause and the helper declares no checked
        // exception.
        try (InputStream in = new URL(server.url() + "site/getpic").openStream()) {
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Requests an SMS code on the page and checks the button counts down, then frees it after 60 s. */
    private static void requestCode(RegistAndLoginActivity a) {
        TextView button = view(a, R.id.tv_get_auth_code);
        button.performClick();
        // The countdown text is a number followed by S, for example 59S. While it runs, the button
        // is neither enabled nor clickable.
        waitFor("the countdown", () -> button.getText().toString().matches("\\d+S"));
        assertFalse(button.isEnabled());
        assertFalse(button.isClickable());
        // 61 seconds on the looper cover the 60-second countdown with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    /** A code other than the one the server issued for the mobile. */
    private static String wrongCode(String mobile) {
        // Returns 000000 unless that is the issued code, in which case it returns 111111; either
        // way the result differs from the issued code.
        return server.lastSmsCode(mobile).equals("000000") ? "111111" : "000000";
    }

    private static String texts(Dialog d) {
        return screenTexts(d.getWindow().getDecorView()).toString();
    }

    /** Fills the login page and logs in; returns the activity it opens. */
    private static Intent logIn(RegistAndLoginActivity a, String username, String password) {
        type(a, R.id.et_username, username);
        type(a, R.id.et_password, password);
        ((CheckBox) view(a, R.id.cb_agreement)).setChecked(true);
        slide(a, true);
        view(a, R.id.btn_login).performClick();
        // Login waits for the server's reply before starting the next activity, so the helper
        // polls until one has been started.
        waitFor("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void answerPermissions(RegistAndLoginActivity a, int result) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        int[] results = new int[r.requestedPermissions.length];
        // Every requested permission gets the same result, and the activity's callback is called
        // directly as the system would.
        Arrays.fill(results, result);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deniedPermissionsOfferRetryOrCancel() {
        RegistAndLoginActivity b = Robolectric.buildActivity(RegistAndLoginActivity.class).setup().get();
        // Denying with the negative answer finishes the first activity. The second one retries
        // instead.
        answerPermissions(b, PackageManager.PERMISSION_DENIED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.isFinishing());

        RegistAndLoginActivity a = Robolectric.buildActivity(RegistAndLoginActivity.class).setup().get();
        answerPermissions(a, PackageManager.PERMISSION_DENIED);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(d), texts(d).contains("有权限未授予,需要重新获取权限"));
        // No page is added while permissions are missing.
        assertEquals(null, page(a));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button requests the permissions again. This time they are granted, and the
        // login page follows.
        grantRequestedPermissions(a);
        waitFor("the login page after the retry", () -> page(a) instanceof LoginFragment);
    }

    @Test
    public void versionCheckOffersOnlyANewerVersion() {
        start();
        // Same version as the server's: the check's progress dialog closes and nothing else shows.
        waitFor("the version reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Lowering the installed versionName makes the server's version count as newer. The next
        // start then offers the update.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "0.9.1";
        RegistAndLoginActivity a = start();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(d), texts(d).contains("发现新版本 v1.0.0"));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Accepting the update opens an ACTION_VIEW intent for the APK on the server.
        assertEquals(server.url() + "files/cocolife.apk", download.getDataString());
    }

    @Test
    public void registerReturnsToLoginWithTheNewAccount() throws Exception {
        String referrer = newMobile(), mobile = newMobile();
        // The referrer is registered through the API, so the referee field has an existing account
        // to name.
        registerUser(referrer, "ref123", "111111", "");
        RegistAndLoginActivity a = start();
        open(a, R.id.tv_regist, RegistFragment.class);
        type(a, R.id.et_phone_with_regist, mobile);
        requestCode(a);
        // Reads the code the server issued to this mobile for the register purpose.
        type(a, R.id.et_auth_code, server.lastSmsCode(mobile, "register"));
        type(a, R.id.et_password_with_regist, "pw1234");
        type(a, R.id.et_password_with_pay, "654321");
        type(a, R.id.et_username_with_referee, referrer);
        ((CheckBox) view(a, R.id.cb)).setChecked(true);
        // A passed slide closes the captcha dialog and shows the success tip on the page.
        assertFalse(slide(a, true).isShowing());
        assertEquals("验证成功", ((TextView) view(a, R.id.tv_huakyz_tip2)).getText().toString());
        assertEquals("注册成功", toastAfter(view(a, R.id.btn_regist)));
        waitFor("the login page", () -> page(a) instanceof LoginFragment);

        // Signs in through the helper so the cached user JSON can be checked for the referrer.
        signIn(mobile, "pw1234");
        JSONObject user = new JSONObject(SPUtils.getInstance().getString("entityUser"));
        assertEquals(referrer, user.getString("refereeUser"));
        assertLeftScreensReleaseBus();
    }

    @Test
    public void registerRefusesEachMissingFieldAndAWrongCode() throws Exception {
        String referrer = newMobile();
        registerUser(referrer, "ref123", "111111", "");
        RegistAndLoginActivity a = start();
        open(a, R.id.tv_regist, RegistFragment.class);
        View regist = view(a, R.id.btn_regist), code = view(a, R.id.tv_get_auth_code);
        // An empty mobile is refused both by the code button and by the register button.
        assertEquals("请输入手机号", toastAfter(code));
        assertEquals("请输入手机号", toastAfter(regist));
        // Seven digits fail the local format check before any request is sent.
        type(a, R.id.et_phone_with_regist, "1380013");
        assertEquals("请输入合法的手机号", toastAfter(code));
        type(a, R.id.et_phone_with_regist, referrer);
        // A registered number is refused by the server when the code is requested.
        assertEquals("验证码发送失败,该手机号已注册", toastAfter(code));
        String mobile = newMobile();
        type(a, R.id.et_phone_with_regist, mobile);
        assertEquals("请输入验证码", toastAfter(regist));
        // Any six digits satisfy the empty-field check here. The code itself is judged only by the
        // server at the end.
        type(a, R.id.et_auth_code, "000000");
        assertEquals("请输入登录密码", toastAfter(regist));
        type(a, R.id.et_password_with_regist, "pw1234");
        assertEquals("请输入支付密码", toastAfter(regist));
        type(a, R.id.et_password_with_pay, "654321");
        assertEquals("请输入推荐人号码", toastAfter(regist));
        type(a, R.id.et_username_with_referee, referrer);
        assertEquals("请先同意用户协议", toastAfter(regist));
        ((CheckBox) view(a, R.id.cb)).setChecked(true);
        assertEquals("请进行手势验证", toastAfter(regist));
        // A failed slide leaves the dialog open and shows the failure tip, so registering is still
        // refused.
        assertTrue(slide(a, false).isShowing());
        assertEquals("验证失败,请重试", ((TextView) view(a, R.id.tv_huakyz_tip2)).getText().toString());
        assertEquals("请进行手势验证", toastAfter(regist));
        slide(a, true);
        // A code was issued for the mobile, but not the one typed.
        requestCode(a);
        // The field checks and the captcha pass locally, so the refusal comes from the server and
        // the page stays on registration.
        type(a, R.id.et_auth_code, wrongCode(mobile));
        assertEquals("注册失败,验证码错误或已过期", toastAfter(regist));
        assertTrue(page(a) instanceof RegistFragment);
    }

    @Test
    public void loginOpensMainScreenAndIsRefilledNextTime() throws Exception {
        String mobile = newMobile();
        registerUser(mobile, "pw1234", "654321", "");
        RegistAndLoginActivity a = start();
        Intent next = logIn(a, mobile, "pw1234");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals(mobile, new JSONObject(SPUtils.getInstance().getString("entityUser")).getString("mobile"));

        RegistAndLoginActivity b = start();
        // The second start refills the username, the password and the agreement box saved by the
        // earlier login.
        assertEquals(mobile, ((EditText) view(b, R.id.et_username)).getText().toString());
        assertEquals("pw1234", ((EditText) view(b, R.id.et_password)).getText().toString());
        assertTrue(((CheckBox) view(b, R.id.cb_agreement)).isChecked());
    }

    @Test
    public void loginChecksFieldsInOrderAndShowsTheServersRefusal() throws Exception {
        String mobile = newMobile();
        registerUser(mobile, "pw1234", "654321", "");
        RegistAndLoginActivity a = start();
        View login = view(a, R.id.btn_login);
        assertEquals("请输入用户名", toastAfter(login));
        type(a, R.id.et_username, mobile);
        assertEquals("请输入密码", toastAfter(login));
        type(a, R.id.et_password, "wrong1");
        // A wrong password passes the local checks. After the captcha the server refuses it, and
        // no next screen is started.
        assertEquals("请同意协议", toastAfter(login));
        ((CheckBox) view(a, R.id.cb_agreement)).setChecked(true);
        assertEquals("请进行手势验证", toastAfter(login));
        slide(a, true);
        assertEquals("登录失败,用户名或密码错误", toastAfter(login));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void resetPasswordReturnsToLoginAndTheNewPasswordLogsIn() throws Exception {
        String mobile = newMobile();
        registerUser(mobile, "old123", "654321", "");
        RegistAndLoginActivity a = start();
        open(a, R.id.tv_forget_password, ResetPwdFragment.class);
        type(a, R.id.et_phone_with_regist, mobile);
        requestCode(a);
        // Reads the code the server issued to this mobile for the password-reset purpose.
        type(a, R.id.et_auth_code, server.lastSmsCode(mobile, "up-pwd"));
        type(a, R.id.et_password_with_regist, "new456");
        assertEquals("重置密码成功", toastAfter(view(a, R.id.btn_reset_pwd)));
        waitFor("the login page", () -> page(a) instanceof LoginFragment);
        assertEquals(MainActivity.class.getName(), logIn(a, mobile, "new456").getComponent().getClassName());
        assertLeftScreensReleaseBus();
    }

    @Test
    public void resetPasswordRefusesMissingFieldsUnknownMobileAndWrongCode() throws Exception {
        String mobile = newMobile();
        registerUser(mobile, "old123", "654321", "");
        RegistAndLoginActivity a = start();
        open(a, R.id.tv_forget_password, ResetPwdFragment.class);
        View reset = view(a, R.id.btn_reset_pwd);
        assertEquals("请输入手机号", toastAfter(reset));
        type(a, R.id.et_phone_with_regist, newMobile());
        // An unknown mobile is refused by the server when the code is requested.
        assertEquals("验证码发送失败,该手机号未注册", toastAfter(view(a, R.id.tv_get_auth_code)));
        type(a, R.id.et_phone_with_regist, mobile);
        assertEquals("请输入验证码", toastAfter(reset));
        requestCode(a);
        type(a, R.id.et_auth_code, wrongCode(mobile));
        // A missing password is reported before the code is checked. The wrong code is rejected
        // only by the server afterwards.
        assertEquals("请输入密码", toastAfter(reset));
        type(a, R.id.et_password_with_regist, "new456");
        assertEquals("重置失败,验证码错误或已过期", toastAfter(reset));
        assertTrue(page(a) instanceof ResetPwdFragment);
    }

    @Test
    public void agreementsShowTheirAssetTextAndBackClosesThem() throws Exception {
        RegistAndLoginActivity a = start();
        // Each entry holds the link's view id, the expected title and the asset file whose text
        // the screen must show.
        List<Object[]> links = Arrays.asList(new Object[]{R.id.tv_agreement1, "用户协议", "cocoLife_agreement.txt"},
                new Object[]{R.id.tv_agreement2, "隐私协议", "cocoLife_privacy_agreement.txt"});
        for (Object[] link : links) {
            view(a, (Integer) link[0]).performClick();
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
            ContainerActivity c = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
            // The \A delimiter makes Scanner return the whole stream as one token.
            String asset = new Scanner(c.getAssets().open((String) link[2]), "UTF-8").useDelimiter("\\A").next();
            assertEquals(link[1], ((TextView) c.findViewById(R.id.tv_title)).getText().toString());
            // The shown text equals the asset rendered through Html.fromHtml, so the screen shows
            // the asset parsed as HTML.
            assertEquals(Html.fromHtml(asset).toString(), ((TextView) c.findViewById(R.id.tv_agreement)).getText().toString());
            c.findViewById(R.id.ib_back).performClick();
            assertTrue(c.isFinishing());
        }
    }
}
