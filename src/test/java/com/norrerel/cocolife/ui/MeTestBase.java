package com.norrerel.cocolife.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.norrerel.cocolife.AppTestBase;
import com.norrerel.cocolife.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A signed-in new user on the main screen's me tab, following the screens its entries open. */
abstract class MeTestBase extends AppTestBase {
    static final String PWD = "pw1234", PAY = "666666";
    String mobile, token;
    ActivityController<MainActivity> mainScreen;

    /** Registers and signs in a new user (pay password PAY). */
    void newUser() throws Exception {
        mobile = newMobile();
        registerUser(mobile, PWD, PAY, "");
        token = signIn(mobile, PWD);
    }

    MainActivity meTab() {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        waitFor("the me tab", () -> main.me2Fragment.getView() != null);
        return main;
    }

    /** Clicks the view and starts the activity that click started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, View root, int id) throws Exception {
        root.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The page a container activity shows. */
    static View page(Activity container) {
        waitFor("the page", () -> ((FragmentActivity) container).getSupportFragmentManager().findFragmentById(R.id.rl_container).getView() != null);
        return ((FragmentActivity) container).getSupportFragmentManager().findFragmentById(R.id.rl_container).getView();
    }
}
