/*
 * Tests the meal check-in card on the main screen's third tab by moving the time of day. at() sets
 * the JVM default time zone so local time reads the wanted hour, and points the test server's
 * clock at the same zone. @Before registers and signs in a new user, and @After restores the real
 * zone and server clock. Each test then observes some of these: the button text, the toast a click
 * gives, today's locally stored check-in row, and the server's activation count.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.norrerel.cocolife.AppTestBase;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.Constant;
import com.norrerel.cocolife.app.Injection;
import com.norrerel.cocolife.entity.EntityRecreationSignin;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.Duration;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * The recreation tab: meal check-in in the server's windows (breakfast 6-9, lunch 11-13, dinner
 * 17-19 in stubs/server/data/clockin.json). The app reads the time from java.util.Calendar, so a
 * test picks the time of day through the default time zone, and the server's clock follows it.
 */
public class RecreationTest extends AppTestBase {
    private final TimeZone realZone = TimeZone.getDefault();
    private String token, userId;
    private MainActivity main;

    @Before
    public void signedIn() throws Exception {
        String mobile = newMobile();
        registerUser(mobile, "abc12345", "123456", "");
        token = signIn(mobile, "abc12345");
        // The user id is read from the entityUser JSON cached by the sign-in.
        userId = new JSONObject(SPUtils.getInstance().getString("entityUser")).getString("id");
    }

    @After
    public void realClock() {
        // The default time zone is JVM-wide, so leaving it changed would leak into later tests.
        TimeZone.setDefault(realZone);
        server.setClock(Clock.systemDefaultZone());
    }

    /** A zone in which it is now hour:minute (give or take a minute). */
    private static ZoneOffset zoneAt(int hour, int minute) {
        // Current minutes since midnight UTC, in the range 0 to 1439.
        int utc = (int) (System.currentTimeMillis() / 60000 % 1440);
        // The offset is the wanted minute of day minus the current UTC minute, folded into
        // -720..719 so it stays within ±12 hours. Example: at UTC 20:00 (1200) with 12:00 wanted
        // (720), 720 - 1200 + 720 = 240, floorMod gives 240, and 240 - 720 = -480 minutes, which
        // is UTC-08:00, where it is 12:00. Seconds within the minute are dropped, so the result
        // can be off by up to a minute.
        return ZoneOffset.ofTotalSeconds((Math.floorMod(hour * 60 + minute - utc + 720, 1440) - 720) * 60);
    }

    /** Both the app's and the server's clocks now read hour:minute. */
    private void at(int hour, int minute) {
        ZoneOffset zone = zoneAt(hour, minute);
        // Calendar and SimpleDateFormat read the default zone, so the app sees the wanted time.
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        server.setClock(Clock.system(zone));
    }

    /** Starts the main screen, opens the third tab and waits for the check-in button. */
    private void openTab(String button) {
        main = tracked(Robolectric.buildActivity(MainActivity.class).setup()).get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        assertTrue(main.recreation2Fragment.getChildFragmentManager().findFragmentById(R.id.fl_content) instanceof RecreationItem1Fragment);
        // The argument is a regular expression. The wait lasts until the card has loaded and the
        // button text matches it.
        waitFor(button, () -> button().getText().toString().matches(button));
    }

    private Button button() {
        return main.recreation2Fragment.getView().findViewById(R.id.btn_countdown);
    }

    private String clickButton() {
        button().performClick();
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        // Resetting clears the toast, so the next call waits for a fresh one instead of returning
        // this one again.
        ShadowToast.reset();
        return toast;
    }

    /** Today's local check-in row of the user. */
    private EntityRecreationSignin storedRow() throws Exception {
        // Formatted in the default zone set by at(), so the date matches the day the app sees.
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The query takes a JSON filter of user and date, and the first matching row is used.
        return Injection.provideDemoRepository().queryEntityRecreationSignin(
                new JSONObject().put("user", userId).put("date", date).toString()).get(0);
    }

    private int activation() throws Exception {
        return call("GET", "api/coco/v1/member/member/view?id=" + userId, null, token).getJSONObject("data").getInt("activation");
    }

    @Test
    public void thirdTabChecksInInOpenWindowAndStoresIt() throws Exception {
        // 12:00 falls inside the lunch window.
        at(12, 0);
        openTab("午餐打卡");
        assertEquals("11:00 — 13:00是午餐时间哦", ((TextView) main.findViewById(R.id.tv_tip5)).getText().toString());
        assertEquals(0, storedRow().getLunchState());

        assertEquals("打卡成功!", clickButton());
        assertEquals("你已午餐打卡", button().getText().toString());
        assertEquals("the stored row is updated", 1, storedRow().getLunchState());
        // A new user's activation is 1 after one accepted check-in.
        assertEquals("the server counted it", 1, activation());
        // Clicking again gives the already-checked-in toast instead of a second check-in.
        assertEquals("您已打卡!", clickButton());
        assertLeftScreensReleaseBus();
    }

    @Test
    public void beforeAWindowCountsDownAfterTheLastTheDayIsOver() {
        at(10, 0);
        // At 10:00 the next window opens at 11:00, so the countdown reads about 00:59. The pattern
        // allows any 00:5x:xx, which covers the minute of drift.
        openTab("再过00:5\\d:\\d\\d午餐打卡");
        assertEquals("还没到打卡时间哟!", clickButton());

        // No window is left after 19:00. openTab starts a new main screen, so the card is built
        // fresh at the new time.
        at(20, 0);
        openTab("明天再来吧");
        assertEquals("明天再来吧!", clickButton());
    }

    /** Taps the detail button and waits for its popup, which reloads the card first. */
    private void openDetail() {
        main.findViewById(R.id.ib_detail).performClick();
        // Waits until the latest dialog is the detail popup with its list, not the loading dialog
        // shown while the card reloads.
        waitFor("the detail", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
    }

    @Test
    public void reloadedCardCountsDownToTheNextWindow() {
        at(5, 0);
        // At 05:00 the countdown runs to the 06:00 breakfast window, so its hour is a single
        // digit.
        openTab("再过0\\d:\\d\\d:\\d\\d早餐打卡");
        // The clock moves to 10:00 while the tab stays open. The detail popup's reload must then
        // pick the next window from the new time.
        at(10, 0);
        openDetail();
        // Two seconds let the reloaded countdown tick and redraw, after which it must count toward
        // lunch, not breakfast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String text = button().getText().toString();
        assertTrue(text, text.matches("再过0\\d:\\d\\d:\\d\\d午餐打卡"));
    }

    @Test
    public void checkedInAfterCountdownStaysDoneWhenTheCardIsReloaded() throws Exception {
        at(10, 58);  // a countdown of one to two minutes
        // At 10:58 the countdown is up to two minutes, so the minutes digit is 0, 1 or 2.
        openTab("再过00:0[012]:\\d\\d午餐打卡");
        // Idling 121 s runs the countdown past its end on the looper, and the button turns into
        // the plain lunch label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals("午餐打卡", button().getText().toString());
        // idleFor advances only the looper's clock, not the wall clock. The zones are moved to
        // 11:01 so the app and the server both see the window open.
        at(11, 1);
        assertEquals("打卡成功!", clickButton());

        openDetail();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        // After the reload, another 121 s lets any pending countdown fire. The button must stay in
        // the done state.
        assertEquals("你已午餐打卡", button().getText().toString());
        assertEquals("您已打卡!", clickButton());
    }

    @Test
    public void serverRefusesOutsideItsWindow() {
        at(12, 0);
        openTab("午餐打卡");
        // Only the server's clock moves past 13:00. The app still offers lunch, but the server
        // refuses, and the button stays as it was.
        server.setClock(Clock.system(zoneAt(13, 30)));
        assertEquals("打卡失败,不在打卡时间内", clickButton());
        assertEquals("午餐打卡", button().getText().toString());
    }

    @Test
    public void checkInElsewhereShowsDoneAndDetailListsEachWindow() throws Exception {
        at(12, 0);
        // Checks in directly through the API before the screen opens, so the card learns of it
        // only from the server.
        assertTrue(call("POST", "api/coco/v1/indextask/clockin", "{\"orderId\":2}", token).getBoolean("status"));
        openTab("你已午餐打卡");
        assertEquals("您已打卡!", clickButton());

        main.findViewById(R.id.ib_detail).performClick();
        // The task list is asked for again first (its loading dialog), then the popup opens.
        waitFor("the detail", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        Dialog detail = ShadowDialog.getLatestDialog();
        // Idling lets the popup's list bind its rows before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // At noon the three windows read: breakfast passed, lunch done, dinner still to come.
        assertEquals(Arrays.asList("早餐打卡(6:00 - 9:00)", "已过期", "午餐打卡(11:00 - 13:00)", "已打卡", "晚餐打卡(17:00 - 19:00)", "待打卡"),
                screenTexts(detail.findViewById(R.id.rv_list)));
        detail.findViewById(R.id.iv_close).performClick();
        assertFalse(detail.isShowing());
    }

    @Test
    public void shareOpensInvite() {
        at(12, 0);
        openTab("午餐打卡");
        main.findViewById(R.id.ib_share).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The share intent names InviteFragment as the fragment that the mvvmhabit
        // ContainerActivity shows.
        assertEquals(InviteFragment.class.getCanonicalName(), intent.getStringExtra(me.goldze.mvvmhabit.base.ContainerActivity.FRAGMENT));
        AppCompatActivity invite = Robolectric.buildActivity(me.goldze.mvvmhabit.base.ContainerActivity.class, intent).setup().get();
        assertTrue(invite.getSupportFragmentManager().getFragments().get(0) instanceof InviteFragment);
    }

    @Test
    public void recreationPageLoadsItsUrl() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is attached to the content view by hand, since the test does not go through
        // the tab bar. The WebView shadow records the last URL loaded.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main.recreationFragment).commitNow();
        assertEquals(Constant.recreation, shadowOf((WebView) main.recreationFragment.getView().findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
