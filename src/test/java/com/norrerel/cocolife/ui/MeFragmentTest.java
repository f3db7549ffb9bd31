/*
 * Hosts the me fragment directly in the framework's ContainerActivity, checks the header of a
 * signed-in user, then clicks each header entry and each function row and compares what each click
 * led to. whatOpens turns one click into a comparable string: the started screen's short class
 * name plus its web address or fragment name, or the latest toast when nothing started. The
 * function rows are matched to the expected array by child position, so the order of rows in the
 * list and in that array must agree. The version row is clicked last because its answer comes from
 * the server.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrerel.cocolife.AppTestBase;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;

/** Job 19: the older me screen, shown by the framework's container as nothing in the app opens it. */
public class MeFragmentTest extends AppTestBase {

    @Test
    public void headerShowsUserAndEveryEntryOpensItsScreen() throws Exception {
        String mobile = newMobile();
        registerUser(mobile, "pw1234", "666666", "");
        signIn(mobile, "pw1234");
        // The FRAGMENT extra carries the fragment's canonical class name, which is how the
        // container knows what to show.
        ContainerActivity host = start(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, MeFragment.class.getCanonicalName()));
        List<String> texts = screenTexts(host.getWindow().getDecorView());
        assertEquals(mobile, ((TextView) host.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.tv_not_login_tip).getVisibility());
        // The version is read as the screen text that comes right after its label, so it depends
        // on the value view following the label in the view tree.
        assertEquals("v1.0.0", texts.get(texts.indexOf("当前版本") + 1));

        assertEquals("ContainerActivity SettingFragment", whatOpens(host, host.findViewById(R.id.ib_setting)));
        assertEquals("FaceRecognitionDemoActivity null", whatOpens(host, host.findViewById(R.id.ib_msg)));
        assertEquals("ContainerActivity UserInfoFragment", whatOpens(host, host.findViewById(R.id.iv_user_photo)));
        assertEquals("WebView3Activity " + Constant.notice, whatOpens(host, host.findViewById(R.id.ll_notice)));
        assertEquals("WebView3Activity " + Constant.trading, whatOpens(host, host.findViewById(R.id.ll_deal)));
        assertEquals("ContainerActivity MyTeamFragment", whatOpens(host, host.findViewById(R.id.ll_my_team)));
        // This entry starts no screen, so whatOpens falls back to the toast text.
        assertEquals("邀请", whatOpens(host, host.findViewById(R.id.ll_invite)));

        RecyclerView list = host.findViewById(R.id.rv_function);
        // Entries match child positions 0 to 7; position 8 is the version row, which is handled
        // separately below.
        String[] opens = {"ContainerActivity TaskListFragment", "ContainerActivity RepositoryFragment", "RankActivity null",
                "商学院", "WebView3Activity " + Constant.service, "WebView3Activity " + Constant.opinion,
                "WebView3Activity " + Constant.certification, "ContainerActivity PayManagementFragment"};
        for (int i = 0; i < opens.length; i++) {
            // getChildAt only reaches rows that are laid out, so all nine rows must be on screen
            // for positions 0 to 8 to be clickable.
            assertEquals(opens[i], whatOpens(host, list.getChildAt(i)));
        }
        // "current version" asks the server, which has nothing newer than 1.0.0.
        list.getChildAt(8).performClick();
        // The toast appears only after the server answers, so a single idle of the looper is not
        // enough and the test waits for it.
        waitFor("the version answer", () -> "当前已是最新版本 v1.0.0".equals(ShadowToast.getTextOfLatestToast()));
        assertLeftScreensReleaseBus();
    }

    /** Clicks the view: the screen it starts (class and fragment or page), or else the toast it shows. */
    private static String whatOpens(ContainerActivity host, View view) {
        // Cleared first so a toast from an earlier click is not taken as this click's result.
        ShadowToast.reset();
        view.performClick();
        // Runs the click's posted work on the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent out of the queue, so each call sees the next
        // start rather than an older one again.
        Intent intent = shadowOf(host).getNextStartedActivity();
        // When nothing started the result is the latest toast, or null if no toast was shown
        // either.
        if (intent == null) return ShadowToast.getTextOfLatestToast();
        // Web screens carry a "url" extra and container screens a "fragmentName" extra; a screen
        // with neither gives null, as in "RankActivity null".
        String page = intent.hasExtra("url") ? intent.getStringExtra("url") : intent.getStringExtra("fragmentName");
        // The pattern removes everything up to the last dot, so ".ui.WebView3Activity" becomes
        // "WebView3Activity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + page;
    }
}
