/*
 * Builds users on the test server with newUser, signIn and call, then opens the balance detail
 * screens from the me tab's counters through openFromMe. One test walks a transfer from user a to
 * user b. It is first refused for its amount, then for its pay password, and then succeeds. Both
 * users' records are then reopened to check the result. The coco detail fragment is also started
 * directly inside ContainerActivity with a dataType argument, to check which tab it selects.
 * Counters are compared as the text of their TextViews.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.norrerel.cocolife.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.base.ContainerActivity;

/** The balance detail screens and the transfer, from the me tab's counters. */
public class BalanceTest extends MeLinkTestBase {

    /** A user who watched one task ad: 2 coco available, 1 activation. */
    private static String userWithCoco(String referrer) throws Exception {
        // The referrer is passed straight to newUser. These tests always pass an empty one.
        String mobile = newUser(referrer);
        String token = signIn(mobile, "pw1234");
        // Both calls use the new user's token, click before clickend, and together count as the
        // one watched ad.
        call("POST", "api/coco/v1/indextask/click", "{}", token);
        call("POST", "api/coco/v1/indextask/clickend", "{}", token);
        return mobile;
    }

    /**
     * Casts without checking, so an id that is not a TextView throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void availableBalanceTransfersAndBothRecordsShowIt() throws Exception {
        // User a starts with 2 available coco, and user b is new with none.
        String a = userWithCoco(""), b = newUser("");
        Activity detail = openFromMe(a, R.id.ll_available);
        waitForText(detail.findViewById(R.id.rv_list_available), "观看广告:任务广告1");
        assertEquals("2", text(detail, R.id.tv_reward));
        assertEquals("可用椰壳", text(detail, R.id.tv_desc));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_empt_tip).getVisibility());

        detail.findViewById(R.id.tv_transfer).performClick();
        Activity transfer = start(shadowOf(detail).getNextStartedActivity());
        assertEquals("2", text(transfer, R.id.tv_available));
        EditText password = transfer.findViewById(R.id.et_pay_password);
        ((EditText) transfer.findViewById(R.id.et_account)).setText(b);
        ((EditText) transfer.findViewById(R.id.et_count)).setText("3");
        ((EditText) transfer.findViewById(R.id.et_remark)).setText("lunch");
        // 666666 is the pay password that the final, successful transfer uses.
        password.setText("666666");
        // Each click on the eye button flips the transformation method: the first shows the
        // digits, the second hides them again.
        transfer.findViewById(R.id.ib_show_pwd).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        transfer.findViewById(R.id.ib_show_pwd).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Asking for 3 coco when only 2 are available gets the shortfall refusal toast.
        transfer.findViewById(R.id.btn_confirm).performClick();
        waitFor("too much refused", () -> "转账失败,可用椰壳不足".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) transfer.findViewById(R.id.et_count)).setText("2");
        // With the count fixed at 2, the wrong password 123456 gets the password refusal.
        password.setText("123456");
        transfer.findViewById(R.id.btn_confirm).performClick();
        waitFor("password refused", () -> "转账失败,支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        password.setText("666666");
        transfer.findViewById(R.id.btn_confirm).performClick();
        // The screen finishes only on success, so finishing is used as the signal to wait for.
        waitFor("transfer", () -> transfer.isFinishing());
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());

        // Reopening from the me tab loads fresh records. The sender now shows 0 with an outgoing
        // entry naming b and the remark, and the receiver shows 2 with an incoming entry naming a.
        Activity mine = openFromMe(a, R.id.ll_available);
        waitForText(mine.getWindow().getDecorView(), "转出给" + b + " (lunch)");
        assertEquals("0", text(mine, R.id.tv_reward));
        Activity theirs = openFromMe(b, R.id.ll_available);
        waitForText(theirs.getWindow().getDecorView(), "转入自" + a + " (lunch)");
        assertEquals("2", text(theirs, R.id.tv_reward));
        assertLeftScreensReleaseBus();
    }

    @Test
    public void awardCounterShowsRewardTabEmptyTipWithoutTransfer() throws Exception {
        // A new user has no coco, so the reward tab, at position 1, shows its empty tip and no
        // transfer button.
        Activity detail = openFromMe(newUser(""), R.id.ll_award);
        waitFor("empty tip", () -> detail.findViewById(R.id.rl_empt_tip).getVisibility() == View.VISIBLE);
        assertEquals("奖励椰壳", text(detail, R.id.tv_desc));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_transfer).getVisibility());
        assertEquals(1, ((TabLayout) detail.findViewById(R.id.tablayout)).getSelectedTabPosition());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rv_list_reward).getVisibility());
    }

    @Test
    public void cocoDetailStartedWithItsDataType() throws Exception {
        signIn(userWithCoco(""), "pw1234");
        Bundle args = new Bundle();
        // As traced by the asserts below, dataType 3 selects tab position 2, whose list is
        // rv_list_activation.
        args.putInt("dataType", 3);
        // ContainerActivity builds the fragment named by its canonical class name and hands it the
        // bundle as arguments.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, CocoDetailFragment.class.getCanonicalName()).putExtra(ContainerActivity.BUNDLE, args);
        Activity detail = start(intent);
        waitForText(detail.findViewById(R.id.rv_list_activation), "观看广告:任务广告1");
        // One watched ad shows up in the header as 2 available, 0 reward and 1 activation.
        assertEquals("2", text(detail, R.id.tv_available));
        assertEquals("0", text(detail, R.id.tv_reward));
        assertEquals("1", text(detail, R.id.tv_activation));
        assertEquals(2, ((TabLayout) detail.findViewById(R.id.tablayout)).getSelectedTabPosition());
        assertLeftScreensReleaseBus();
    }
}
