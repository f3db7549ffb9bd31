/*
 * Drives the me tab inside MainActivity for a freshly registered user: the header built from the
 * stored user, the screen or web page behind each entry, the header with no stored user,
 * pull-to-refresh and the checks in front of pay management, and the member web page's token
 * header and back button. shown reduces any started screen to a single string so that container
 * pages, web pages and plain activities can all sit in one table. pull starts a refresh by calling
 * the SwipeRefreshLayout's private listener through reflection, with no drag gesture. Every test
 * signs in through newUser and opens the tab through meTab before it touches views.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.Constant;

import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

/** Job 9, the me tab, and job 16, the member web pages it opens. */
public class MeTabTest extends MeLinkTestBase {

    /** What a started screen shows: its page fragment's class, else its web page, else its class. */
    private static String shown(Activity a) {
        // Web screens are identified by the last address loaded into their WebView.
        if (a instanceof WebView3Activity) return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
        // Container screens hold their page in rl_container; other activities have no fragment
        // there and fall through to their class name.
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.rl_container);
        if (f == null) return a.getClass().getSimpleName();
        // A fragment with arguments gets its dataType appended, and -1 when that key is missing; a
        // dataType of 2 gives "CocoDetail2Fragment2". A fragment without arguments is shown by
        // name alone.
        return f.getClass().getSimpleName() + (f.getArguments() == null ? "" : f.getArguments().getInt("dataType", -1));
    }

    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // This reads a private field of the library, so a rename there fails here with
        // NoSuchFieldException.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    @Test
    public void headerShowsStoredUserAndEveryEntryOpensItsScreen() throws Exception {
        newUser();
        MainActivity main = meTab();
        View me = main.me2Fragment.getView();
        List<String> texts = screenTexts(me);
        // The masked account keeps the first three digits and everything from index 9 onward; an
        // 11-digit number such as 13012345678 shows as 130******78.
        assertTrue(texts.toString(), texts.containsAll(List.of(mobile, "账号 " + mobile.substring(0, 3) + "******" + mobile.substring(9), "未实名")));
        assertFalse(texts.contains("未登录"));
        assertEquals("0", ((TextView) me.findViewById(R.id.tv_available)).getText().toString());
        // The level icon is checked by the resource id its drawable was created from, not by
        // pixels.
        assertEquals(R.mipmap.ic_me_fragment_tip0, shadowOf(((ImageView) me.findViewById(R.id.iv_level)).getDrawable()).getCreatedFromResId());

        // Each pair is a view id and the shown() result it must lead to; the two Coco detail
        // entries open the same fragment and differ only in dataType.
        Object[][] entries = {
                {R.id.ib_setting, "SettingFragment"}, {R.id.iv_user_photo, "UserInfoFragment"},
                {R.id.ib_my_task, "MyTaskFragment"}, {R.id.ll_award, "CocoDetail2Fragment2"},
                {R.id.ll_available, "CocoDetail2Fragment1"}, {R.id.ll_task, "TaskListFragment"},
                {R.id.ll_repository, "RepositoryFragment"}, {R.id.ll_rank, "Rank2Activity"},
                {R.id.ll_my_team, "MyTeamFragment"}, {R.id.ll_invite, "InviteFragment"},
                {R.id.ib_msg, Constant.opinion}, {R.id.ll_suggest, Constant.opinion},
                {R.id.iv_level, Constant.levelUpdate}, {R.id.ll_deal, Constant.trading},
                {R.id.ll_certification, Constant.certification}, {R.id.ll_call_center, Constant.service},
                {R.id.ll_notice, Constant.notice}};
        for (Object[] e : entries) {
            Activity a = open(main, me.findViewById((Integer) e[0]));
            // Only container screens are passed through page() before shown() reads their
            // rl_container.
            if (a.findViewById(R.id.rl_container) != null) page(a);
            assertEquals(e[1], shown(a));
        }

        // This entry only shows a toast and starts no screen.
        me.findViewById(R.id.ll_business_college).performClick();
        waitToast("暂未开放...");
        assertLeftScreensReleaseBus();
    }

    @Test
    public void withoutStoredUserShowsNotLoggedIn() throws Exception {
        newUser();
        MainActivity main = meTab();
        View me = main.me2Fragment.getView();
        SPUtils.getInstance().remove("entityUser");
        // The pause and resume cycle is what makes the tab read storage again after the user entry
        // was removed.
        mainScreen.pause().resume();
        List<String> texts = screenTexts(me);
        assertTrue(texts.toString(), texts.contains("未登录"));
        assertEquals("0", ((TextView) me.findViewById(R.id.tv_award)).getText().toString());
        assertEquals(View.GONE, me.findViewById(R.id.tv_phone).getVisibility());
        // the links that check the user treat no user as not verified
        me.findViewById(R.id.ll_pay_management).performClick();
        waitToast("请先实名认证!");
        assertEquals(Constant.certification, shown(open(main, me.findViewById(R.id.ll_certification))));
    }

    @Test
    public void pullToRefreshAndPayManagementChecks() throws Exception {
        newUser();
        MainActivity main = meTab();
        View me = main.me2Fragment.getView();
        // meanwhile verified and renamed on the server
        call("POST", "api/coco/v1/member/authenticate/faceidentity", new JSONObject().put("Base64Image", "aGVsbG8=").toString(), token);
        call("POST", "api/coco/v1/member/member/update-user", new JSONObject().put("nickname", "椰子").toString(), token);
        me.findViewById(R.id.ll_pay_management).performClick();
        waitToast("请先实名认证!");
        // After the refresh the header shows the new nickname and the verified label.
        pull(me.findViewById(R.id.swriprefresh));
        waitFor("the refreshed header", () -> screenTexts(me).containsAll(List.of("椰子", "已实名")));
        // Once verified, certification answers with a toast only, and the null check proves that
        // no screen was queued.
        me.findViewById(R.id.ll_certification).performClick();
        waitToast("已实名认证通过!");
        assertNull(shadowOf(main).getNextStartedActivity());
        Activity pay = open(main, me.findViewById(R.id.ll_pay_management));
        page(pay);
        assertEquals("PayManagementFragment", shown(pay));

        // With the stored user's password2 set to 0, pay management is refused and starts nothing,
        // even though the user is verified.
        SPUtils.getInstance().put("entityUser", new JSONObject(SPUtils.getInstance().getString("entityUser")).put("password2", 0).toString());
        me.findViewById(R.id.ll_pay_management).performClick();
        waitToast("请先设置支付密码!");
        assertNull(shadowOf(main).getNextStartedActivity());

        // a refresh the server refuses
        SPUtils.getInstance().put("entityLoginInfo", new JSONObject(SPUtils.getInstance().getString("entityLoginInfo")).put("access_token", "gone").toString());
        // The stored token was replaced by one the server rejects, so this refresh fails and
        // reports it with a toast.
        pull(me.findViewById(R.id.swriprefresh));
        waitToast("获取用户信息失败,登录已失效,请重新登录");
    }

    @Test
    public void memberWebPageLoadsWithTheTokenAndGoesBack() throws Exception {
        newUser();
        MainActivity main = meTab();
        WebView3Activity web = open(main, main.me2Fragment.getView().findViewById(R.id.ll_notice));
        WebView view = web.findViewById(R.id.webview);
        assertEquals(Constant.notice, shadowOf(view).getLastLoadedUrl());
        // The page request carries the sign-in token in the x-api-key header.
        assertEquals(token, shadowOf(view).getLastAdditionalHttpHeaders().get("x-api-key"));
        // Two history entries let the WebView go back once.
        shadowOf(view).pushEntryToHistory(Constant.notice);
        shadowOf(view).pushEntryToHistory(Constant.notice + "/1"); // a link followed inside the page
        web.findViewById(R.id.ib_back).performClick();
        // The first back is handled inside the page, so the screen stays open.
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        // With no page left to go back to, the second back finishes the screen.
        web.findViewById(R.id.ib_back).performClick();
        assertTrue(web.isFinishing());
    }
}
