package com.norrerel.cocolife.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norrerel.cocolife.AppTestBase;
import com.norrerel.cocolife.R;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.utils.SPUtils;

/** Opens the screens of the me tab's links as a signed-in user would. */
public abstract class MeLinkTestBase extends AppTestBase {
    /**
     * Every account made here uses these, and verify and openFromMe sign in with PWD.
     */
    static final String PWD = "pw1234", PAY = "666666";
    String mobile, token;
    ActivityController<MainActivity> mainScreen;

    /** Registers an account (pay password PAY) and returns its mobile. */
    static String newUser(String referrer) throws Exception {
        String mobile = newMobile();
        registerUser(mobile, PWD, PAY, referrer);
        return mobile;
    }

    /** Registers and signs in a new user, kept in mobile and token. */
    void newUser() throws Exception {
        mobile = newUser("");
        token = signIn(mobile, PWD);
    }

    /** Marks the account verified through the face check endpoint; returns its token. */
    static String verify(String mobile) throws Exception {
        String token = signIn(mobile, PWD);
        // After this call the server treats the account as verified; the me tab tests then expect
        // "已实名".
        call("POST", "api/coco/v1/member/authenticate/faceidentity", new JSONObject().put("Base64Image", "aGVsbG8=").toString(), token);
        return token;
    }

    /** Starts the main screen (kept in mainScreen) of the signed-in user and opens its me tab. */
    MainActivity meTab() {
        mainScreen = tracked(Robolectric.buildActivity(MainActivity.class).setup());
        MainActivity main = mainScreen.get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        // The pager builds the page's view later, so wait until the fragment has one.
        waitFor("the me tab", () -> main.me2Fragment.getView() != null);
        return main;
    }

    /** Signs in, opens the main screen's me tab, clicks the link and starts the screen it opens. */
    Activity openFromMe(String mobile, int linkId) throws Exception {
        return openFromMe(mobile, linkId, () -> { });
    }

    /** The same, running {@code beforeClick} once the me tab shows. */
    Activity openFromMe(String mobile, int linkId, Runnable beforeClick) throws Exception {
        // Sign in before the main screen starts, so that it opens for this user.
        signIn(mobile, PWD);
        MainActivity main = meTab();
        // Runs after the tab shows but before the click, so it can change stored data the link
        // then reads.
        beforeClick.run();
        return open(main, main.me2Fragment.getView().findViewById(linkId));
    }

    /** The server no longer knows the stored session: the app's requests are refused. */
    static void forgetSession() {
        try {
            // Replaces only the access token and keeps the rest of the stored login. If no login
            // is stored, parsing throws and the test fails here.
            SPUtils.getInstance().put("entityLoginInfo", new JSONObject(SPUtils.getInstance().getString("entityLoginInfo"))
                    .put("access_token", "gone").toString());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void waitForText(View root, String text) {
        // The description is built once at call time, so a timeout reports the texts from before
        // the wait.
        waitFor("\"" + text + "\" in " + screenTexts(root), () -> screenTexts(root).contains(text));
    }

    static void waitToast(String text) {
        // Only the latest toast is compared; a matching toast that another one replaced is missed.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
