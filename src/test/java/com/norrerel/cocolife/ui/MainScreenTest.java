/*
 * Signs a fresh user in, builds MainActivity and checks the four tabs with their labels and icons.
 * It covers switching by tab tap, by pager, and by a new intent naming the tab. The me tab must
 * reload the user each time it is selected. The start-up ad must be fetched into MainViewModel,
 * and a failed fetch must be toasted. Pressing back twice within two seconds must finish the
 * screen. newUser and toasted are static helpers that other tests in the package can reuse.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrerel.cocolife.AppTestBase;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.utils.RetrofitClient;
import com.norrerel.cocolife.viewmodel.MainViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Job 5: the main screen after login (tabs, start-up ad fetch, double back to exit). */
public class MainScreenTest extends AppTestBase {

    /**
     * Registers with login password pw1234 and pay password 666666, then returns the sign-in token
     * rather than the mobile.
     */
    static String newUser() throws Exception {
        String mobile = newMobile();
        registerUser(mobile, "pw1234", "666666", "");
        return signIn(mobile, "pw1234");
    }

    @Test
    public void fourTabsSwitchByTapSwipeAndIntent() throws Exception {
        String token = newUser();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The expected labels, in tab order from position 0 to 3.
        String[] names = {"天气", "资讯", "娱乐", "我的"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_name)).getText());
            assertTrue(((ImageView) tabs.getTabAt(i).getCustomView().findViewById(R.id.iv_icon)).getDrawable() != null);
        }
        assertEquals(0, pager.getCurrentItem());
        // The fetch completes asynchronously, so the test polls until entityAdv is set before
        // reading the ad URL.
        waitFor("the start-up ad", () -> ViewModelProviders.of(main).get(MainViewModel.class).entityAdv != null);
        assertTrue(ViewModelProviders.of(main).get(MainViewModel.class).entityAdv.getSatrtAdv().endsWith("files/start.html"));

        // Clicking the tab's own view moves the pager to that position.
        tabs.getTabAt(1).view.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.newsFragment.isVisible());

        // "me" reloads the user each time it is selected
        pager.setCurrentItem(3);
        waitFor("the me page", () -> screenTexts(main.me2Fragment.getView()).size() > 0);
        // The nickname is changed on the server directly, so only a reload can bring it onto the
        // me page.
        call("POST", "api/coco/v1/member/member/update-user", new JSONObject().put("nickname", "新名字").toString(), token);
        // Leaving tab 3 and selecting it again should trigger the reload, and the new name then
        // appears.
        pager.setCurrentItem(0);
        pager.setCurrentItem(3);
        waitFor("the new nickname", () -> screenTexts(main.me2Fragment.getView()).contains("新名字"));

        // another screen asks for the recreation tab while the main screen is open
        controller.newIntent(MainActivity.createIntent(main, 2));
        // newIntent with index 2 moves the pager to item 2 and records recreation2Fragment as the
        // selected fragment.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(main.recreation2Fragment, main.selectedFragment);
    }

    @Test
    public void startAdFailureIsToasted() throws Exception {
        newUser();
        String url = RetrofitClient.baseUrl;
        // Nothing is expected to answer on this loopback port, so the ad fetch fails.
        RetrofitClient.baseUrl = "http://127.0.0.1:9/";
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // All shown toasts are searched rather than only the latest, because other tabs may
            // toast their own failures after this one.
            waitFor("the failure toast", () -> toasted("获取广告信息失败,"));
        } finally {
            RetrofitClient.baseUrl = url;
        }
    }

    /** Whether any toast shown so far begins with the text (other tabs toast their own failures). */
    static boolean toasted(String prefix) {
        // ShadowToast's private text field is read by reflection for each toast shown. anyMatch
        // stops at the first toast whose text starts with the prefix, and a reflection failure
        // becomes an AssertionError.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> {
            try {
                Field text = ShadowToast.class.getDeclaredField("text");
                text.setAccessible(true);
                return ((String) text.get(Shadow.extract(t))).startsWith(prefix);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // The first press only shows the toast and leaves the screen open.
        waitFor("the toast", () -> "再按一次退出程序！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.isFinishing());
        // Sleeping 2300 ms of real time puts the next press 300 ms past the two-second window, so
        // it counts as a first press again.
        Thread.sleep(2300);
        main.onBackPressed();
        assertFalse("a press after 2 s starts over", main.isFinishing());
        // This press comes right after the previous one, inside the window, so the screen
        // finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
