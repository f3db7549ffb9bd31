/*
 * Checks the team, my-task, task-list and repository screens reached from the me tab; each test
 * first creates users, and sometimes tasks, on the test server. newUser takes a referring
 * username, empty for none, and returns the new one. The assertions show that a chain a, b, c puts
 * both b and c in a's team, and that b's referrer is a. Most checks poll through waitFor, because
 * the lists fill in only after the server replies.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithMyTeam;
import com.norrerel.cocolife.entity.EntityTeamMember;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My team, my tasks, the task list and the repository, opened from the me tab. */
public class TeamTaskTest extends MeLinkTestBase {

    /**
     * Reads the usernames in adapter order, so comparing with Arrays.asList checks the order as
     * well; the cast fails if the list holds a different adapter.
     */
    private static List<String> members(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (EntityTeamMember m : ((AdapterWithMyTeam) rv.getAdapter()).getData()) out.add(m.getUsername());
        return out;
    }

    @Test
    public void myTeamShowsTotalsAndTheThreeTabs() throws Exception {
        // a has no referrer, b is referred by a and c by b; verifying only b gives the count of
        // one verified member.
        String a = newUser(""), b = newUser(a), c = newUser(b);
        verify(b);
        Activity team = openFromMe(a, R.id.ll_my_team);
        RecyclerView rv = team.findViewById(R.id.rv_list);
        waitFor("all members", () -> members(rv).equals(Arrays.asList(b, c)));
        assertEquals("2", ((TextView) team.findViewById(R.id.team_total)).getText().toString());
        assertEquals("1人已实名", ((TextView) team.findViewById(R.id.tv_enroll)).getText().toString());
        TabLayout tabs = team.findViewById(R.id.tab_layout);
        // Tab 1 keeps only verified members and tab 2 keeps only unverified ones, so with this
        // data each tab shows a single name.
        tabs.getTabAt(1).select();
        waitFor("verified only", () -> members(rv).equals(Arrays.asList(b)));
        tabs.getTabAt(2).select();
        waitFor("not verified only", () -> members(rv).equals(Arrays.asList(c)));

        // a has no referrer, so the call button shows a toast instead of opening the dialer.
        team.findViewById(R.id.tv_call).performClick();
        waitFor("no referrer", () -> "电话号码为空，无法拨打!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyTeamShowsTipAndCallDialsReferrer() throws Exception {
        String a = newUser(""), b = newUser(a);
        Activity team = openFromMe(b, R.id.ll_my_team);
        // b refers nobody, so its team list shows the empty tip.
        waitForText(team.getWindow().getDecorView(), "暂无数据");
        assertEquals(a, ((TextView) team.findViewById(R.id.tv_referrer)).getText().toString());
        team.findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(team).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent uses the referrer's username as the phone number, for example "tel:"
        // followed by a.
        assertEquals("tel:" + a, dial.getData().toString());
    }

    @Test
    public void myTaskCountsDoneTasksAndButtonsOpenTheTabs() throws Exception {
        String a = newUser("");
        String token = signIn(a, "pw1234");
        // Clicking and then finishing one ad task on the server before the screen opens makes the
        // ad count start with "(1/", while the check-in count stays at "(0/".
        call("POST", "api/coco/v1/indextask/click", "{}", token);
        call("POST", "api/coco/v1/indextask/clickend", "{}", token);
        Activity tasks = openFromMe(a, R.id.ib_my_task);
        View root = tasks.getWindow().getDecorView();
        TextView adState = tasks.findViewById(R.id.tv_adv_task_state), signinState = tasks.findViewById(R.id.tv_signin_task_state);
        waitFor("both counts", () -> adState.getText().toString().startsWith("广告任务(1/") && signinState.getText().toString().startsWith("打卡日常任务(0/"));
        assertTrue(screenTexts(root).contains("已完成"));

        RecyclerView ads = tasks.findViewById(R.id.rv_adv), signins = tasks.findViewById(R.id.rv_signin);
        // The first row's button in each list starts the task screen: pageType 0 for the ad list
        // and 2 for the check-in list.
        ads.getChildAt(0).findViewById(R.id.btn_state).performClick();
        assertEquals(0, shadowOf(tasks).getNextStartedActivity().getIntExtra("pageType", -1));
        signins.getChildAt(0).findViewById(R.id.btn_state).performClick();
        assertEquals(2, shadowOf(tasks).getNextStartedActivity().getIntExtra("pageType", -1));
    }

    @Test
    public void myTaskShownAgainListsEachTaskOnce() throws Exception {
        signIn(newUser(""), PWD);
        MainActivity main = meTab();
        main.me2Fragment.getView().findViewById(R.id.ib_my_task).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // startScreen returns a controller rather than an activity, so the test can recreate the
        // screen below.
        ActivityController<Activity> screen = startScreen(intent);
        TextView adState = screen.get().findViewById(R.id.tv_adv_task_state), signinState = screen.get().findViewById(R.id.tv_signin_task_state);
        waitFor("both counts", () -> adState.getText().toString().startsWith("广告任务(0/") && signinState.getText().toString().startsWith("打卡日常任务(0/"));
        String ads = adState.getText().toString(), signins = signinState.getText().toString();
        // The row count is taken before recreation; a second load that added rows would change it.
        int adRows = ((RecyclerView) screen.get().findViewById(R.id.rv_adv)).getAdapter().getItemCount();

        // the screen is made again (the phone turned): its view model is kept and loads the tasks again
        screen.recreate();
        TextView adAgain = screen.get().findViewById(R.id.tv_adv_task_state), signinAgain = screen.get().findViewById(R.id.tv_signin_task_state);
        // Waits for any count to appear, then runs the main looper dry so that a late second reply
        // lands before the comparison.
        waitFor("the counts again", () -> adAgain.getText().toString().startsWith("广告任务(") && signinAgain.getText().toString().startsWith("打卡日常任务("));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ads, adAgain.getText().toString());
        assertEquals(signins, signinAgain.getText().toString());
        assertEquals(adRows, ((RecyclerView) screen.get().findViewById(R.id.rv_adv)).getAdapter().getItemCount());
    }

    @Test
    public void taskListClaimsWithThePayPassword() throws Exception {
        Activity list = openFromMe(newUser(""), R.id.ll_task);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitForText(rv, "新手任务");
        rv.getChildAt(0).findViewById(R.id.tv_get).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.et_pay_password);
        // A wrong password leaves the dialog open; the right one closes it.
        password.setText("123456");
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor("refusal", () -> "领取失败,支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        password.setText("666666");
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor("claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        // The new task may be held once.
        rv.getChildAt(0).findViewById(R.id.tv_get).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor("second claim refused", () -> "领取失败,最多持有1个新手任务".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void taskListRefusedShowsToastAndEmptyTip() throws Exception {
        // The screen is also given MeLinkTestBase::forgetSession; the refused request then shows
        // both the failure toast and the empty tip.
        Activity list = openFromMe(newUser(""), R.id.ll_task, MeLinkTestBase::forgetSession);
        waitFor("refusal", () -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
        waitForText(list.findViewById(R.id.rv_list), "暂无数据");
    }

    @Test
    public void repositoryLoadsEachTabWhenFirstShown() throws Exception {
        String a = newUser("");
        String token = signIn(a, "pw1234");
        // Claiming assignment 1 with the pay password before the screen opens gives one held task,
        // which explains the count of "1".
        call("POST", "api/coco/v1/assignments/get", new JSONObject().put("password", "666666").put("assigmentid", 1).toString(), token);
        Activity repo = openFromMe(a, R.id.ll_repository);
        View root = repo.getWindow().getDecorView();
        waitForText(root, "新手任务");
        assertEquals("1", ((TextView) repo.findViewById(R.id.tv_count)).getText().toString());
        RecyclerView vouchers = repo.findViewById(R.id.rv_list_voucher), releases = repo.findViewById(R.id.rv_list_release);
        // At first only the first tab has loaded; the voucher and release lists are still empty.
        assertEquals(0, vouchers.getAdapter().getItemCount() + releases.getAdapter().getItemCount());
        TabLayout tabs = repo.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        waitForText(root, "新人兑换券");
        // Selecting tab 1 loads vouchers only; the release list stays empty until tab 2 is first
        // shown.
        assertEquals(0, releases.getAdapter().getItemCount());
        tabs.getTabAt(2).select();
        waitForText(root, "新手任务 第1天释放1椰壳");
    }
}
