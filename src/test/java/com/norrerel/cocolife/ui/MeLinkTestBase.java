package com.norrerel.cocolife.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norrerel.cocolife.AppTestBase;
import com.norrerel.cocolife.R;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import me.goldze.mvvmhabit.utils.SPUtils;

/** Opens the screens of the me tab's links as a signed-in user would. */
public abstract class MeLinkTestBase extends AppTestBase {

    /** Registers an account (pay password 666666) and returns its mobile. */
    static String newUser(String referrer) throws Exception {
        String mobile = newMobile();
        registerUser(mobile, "pw1234", "666666", referrer);
        return mobile;
    }

    /** Marks the account verified through the face check endpoint; returns its token. */
    static String verify(String mobile) throws Exception {
        String token = signIn(mobile, "pw1234");
        call("POST", "api/coco/v1/member/authenticate/faceidentity", new JSONObject().put("Base64Image", "aGVsbG8=").toString(), token);
        return token;
    }

    /** Signs in, opens the main screen's me tab, clicks the link and starts the screen it opens. */
    static Activity openFromMe(String mobile, int linkId) throws Exception {
        return openFromMe(mobile, linkId, () -> { });
    }

    /** The same, running {@code beforeClick} once the me tab shows. */
    static Activity openFromMe(String mobile, int linkId, Runnable beforeClick) throws Exception {
        signIn(mobile, "pw1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        waitFor("the me tab", () -> main.me2Fragment.getView() != null);
        beforeClick.run();
        main.me2Fragment.getView().findViewById(linkId).performClick();
        return start(shadowOf(main).getNextStartedActivity());
    }

    /** The server no longer knows the stored session: the app's requests are refused. */
    static void forgetSession() {
        try {
            SPUtils.getInstance().put("entityLoginInfo", new JSONObject(SPUtils.getInstance().getString("entityLoginInfo"))
                    .put("access_token", "gone").toString());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static void waitForText(View root, String text) {
        waitFor("\"" + text + "\" in " + screenTexts(root), () -> screenTexts(root).contains(text));
    }
}
