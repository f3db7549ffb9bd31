/*
 * Checks the ranking screens against the test server: the four-tab Rank2 screen from the me tab,
 * the RankFragment pager inside ContainerActivity, and the single-tab RankActivity. The helpers
 * read the tip2 text of each laid-out row and the size of the adapter's data. assertRanked parses
 * each text as a name, a colon and an integer, and requires non-increasing numbers. Tests create
 * at least one extra user so that lists have more than one row. The paging tests create 21 extra
 * users, so a first page of 20 rows leaves more to load.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithRank;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Rankings: Rank2Activity from the me tab, and RankFragment / RankActivity with their paged pages. */
public class RankTest extends MeLinkTestBase {

    /** The second column of the shown rows ("分活跃度:3", ...). */
    private static List<String> column(RecyclerView rv) {
        // Only child views currently laid out are read, so rows scrolled off screen are not
        // counted. Children without tv_tip2, such as a placeholder view, are skipped.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tip = rv.getChildAt(i).findViewById(R.id.tv_tip2);
            if (tip != null) out.add(tip.getText().toString());
        }
        return out;
    }

    private static int rows(RecyclerView rv) {
        // Counts the adapter's data rather than views, so it also sees rows that are loaded but
        // not shown, such as those in a hidden tab's list.
        return ((AdapterWithRank) rv.getAdapter()).getData().size();
    }

    /** Rows show "name:number", ranked from the highest number down. */
    private static void assertRanked(String name, RecyclerView rv) {
        List<String> col = column(rv);
        // At least two rows are required; with one row the order check would pass trivially.
        assertTrue(col.toString(), col.size() > 1);
        // Starting at MAX_VALUE lets the first number pass. Each later number must be no larger
        // than the one before. For example, name:3 then name:1 passes, while name:1 then name:3
        // fails.
        int last = Integer.MAX_VALUE;
        for (String s : col) {
            assertTrue(s, s.startsWith(name + ":"));
            // The number is everything after the name and one colon. A non-integer tail throws
            // NumberFormatException and fails the test.
            int n = Integer.parseInt(s.substring(name.length() + 1));
            assertTrue(col.toString(), n <= last);
            last = n;
        }
    }

    @Test
    public void rank2LoadsEachTabWhenFirstSelected() throws Exception {
        String a = newUser("");
        // A second user is created with the first's value, so each ranking has more than one
        // entry.
        newUser(a);
        Activity rank = openFromMe(a, R.id.ll_rank);
        RecyclerView[] lists = {rank.findViewById(R.id.rv_list1), rank.findViewById(R.id.rv_list2),
                rank.findViewById(R.id.rv_list3), rank.findViewById(R.id.rv_list4)};
        // The screen opens on the list in rv_list2, not rv_list1.
        waitFor("first tab", () -> column(lists[1]).size() > 1);
        assertRanked("分活跃度", lists[1]);
        // The other three lists hold no data yet, so each tab loads only when it is first
        // selected.
        assertEquals(0, rows(lists[0]) + rows(lists[2]) + rows(lists[3]));
        TabLayout tabs = rank.findViewById(R.id.tab_layout);
        String[] names = {"分活跃度", "个人活跃度", "分享人数", "团队人数"};
        // Maps tab index to list index: tab 0 shows rv_list2, tab 1 shows rv_list1, and tabs 2 and
        // 3 show rv_list3 and rv_list4.
        int[] listOfTab = {1, 0, 2, 3};
        // Tab 0 was already checked, so the loop starts at tab 1.
        for (int t = 1; t < 4; t++) {
            tabs.getTabAt(t).select();
            RecyclerView rv = lists[listOfTab[t]];
            // The selected tab's list is made visible at once, before its data arrives.
            assertEquals(View.VISIBLE, rv.getVisibility());
            waitFor(names[t], () -> column(rv).size() > 1);
            assertRanked(names[t], rv);
        }
    }

    @Test
    public void rank2TabSwitchedMidRequestGetsItsOwnRanking() throws Exception {
        String a = newUser("");
        newUser(a);
        Activity rank = openFromMe(a, R.id.ll_rank);
        RecyclerView personal = rank.findViewById(R.id.rv_list1), shares = rank.findViewById(R.id.rv_list3);
        waitFor("first tab", () -> column(rank.findViewById(R.id.rv_list2)).size() > 1);
        TabLayout tabs = rank.findViewById(R.id.tab_layout);
        // 个人活跃度, then 分享人数 before the first one's reply has come
        tabs.getTabAt(1).select();
        // Both selections happen in the same main-thread turn, so the first tab's request is still
        // pending when the second tab is chosen.
        tabs.getTabAt(2).select();
        waitFor("分享人数", () -> column(shares).size() > 1);
        assertRanked("分享人数", shares);
        // The personal list is hidden at this point, so its data size is polled instead of its
        // laid-out rows. It must still be filled by its own reply rather than dropped or
        // overwritten.
        waitFor("the 个人活跃度 list filled by its own reply", () -> rows(personal) > 1);
        tabs.getTabAt(1).select();
        waitFor("个人活跃度 shown", () -> column(personal).size() > 1);
        assertRanked("个人活跃度", personal);
    }

    @Test
    public void rank2RefusedShowsToastAndEmptyTip() throws Exception {
        // forgetSession is handed to openFromMe, so the ranking request goes out without a valid
        // session. The test expects the empty tip in the first shown list and a toast about the
        // expired login.
        Activity rank = openFromMe(newUser(""), R.id.ll_rank, MeLinkTestBase::forgetSession);
        waitForText(rank.findViewById(R.id.rv_list2), "暂无数据");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("登录已失效"));
    }

    @Test
    public void rankFragmentPagesLoadMoreAndRefresh() throws Exception {
        // The 21 users plus the signed-in one give more rows than the 20 a page holds, so a second
        // page exists.
        for (int i = 0; i < 21; i++) newUser("");
        signIn(newUser(""), "pw1234");
        ContainerActivity container = start(ContainerActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), "RankFragment"));
        TabLayout tabs = container.findViewById(R.id.tab_layout);
        assertEquals("总活跃度", tabs.getTabAt(0).getText().toString());
        assertEquals("团队人数", tabs.getTabAt(3).getText().toString());
        ViewPager pager = container.findViewById(R.id.view_pager);
        pager.setCurrentItem(3);
        // fragmentList holds the page fragments in tab order, so index 3 is the page for the
        // fourth tab just shown.
        Fragment page = ((RankFragment) container.selectedFragment).fragmentList.get(3);
        RecyclerView rv = page.getView().findViewById(R.id.rv_list);
        waitFor("first page", () -> rows(rv) == 20);
        assertRanked("团队人数", rv);
        // Scrolling to the last row triggers the adapter's load-more, which appends the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor("second page", () -> rows(rv) > 20);
        rv.scrollToPosition(0);
        // A pull runs the layout's refresh listener.
        SwipeRefreshLayout srl = page.getView().findViewById(R.id.srl);
        // SwipeRefreshLayout keeps its listener in the private field mListener, so it is read by
        // reflection and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        // A refresh replaces the data with the first page again, so the count drops back to 20.
        waitFor("back to one page", () -> rows(rv) == 20);
        assertLeftScreensReleaseBus();
    }

    @Test
    public void rankFragmentTabReachingItsEndLeavesOtherTabsLoading() throws Exception {
        for (int i = 0; i < 21; i++) newUser("");
        signIn(newUser(""), "pw1234");
        ContainerActivity container = start(ContainerActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), "RankFragment"));
        ViewPager pager = container.findViewById(R.id.view_pager);
        List<Fragment> pages = ((RankFragment) container.selectedFragment).fragmentList;
        RecyclerView first = pages.get(0).getView().findViewById(R.id.rv_list);
        waitFor("first tab", () -> rows(first) == 20);

        // the second tab is scrolled through to its last page
        pager.setCurrentItem(1);
        RecyclerView second = pages.get(1).getView().findViewById(R.id.rv_list);
        // Each poll scrolls to the end again, because every appended page moves the end further.
        // The wait ends when the load-more status reaches End.
        waitFor("second tab's end", () -> {
            second.scrollToPosition(second.getAdapter().getItemCount() - 1);
            return ((AdapterWithRank) second.getAdapter()).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });

        // the first tab still loads its next page
        pager.setCurrentItem(0);
        // The second tab's End state must not stop the first tab: each tab's adapter keeps its own
        // load-more status.
        first.scrollToPosition(first.getAdapter().getItemCount() - 1);
        waitFor("first tab's second page", () -> rows(first) > 20);
    }

    @Test
    public void rankActivityShowsTeamActivationPage() throws Exception {
        signIn(newUser(""), "pw1234");
        // Built directly rather than reached from the me tab.
        RankActivity rank = tracked(Robolectric.buildActivity(RankActivity.class).setup()).get();
        RecyclerView rv = rank.findViewById(R.id.rv_list);
        waitFor("the page", () -> column(rv).size() > 1);
        // This screen shows a single tab.
        assertEquals(1, ((TabLayout) rank.findViewById(R.id.tab_layout)).getTabCount());
        assertLeftScreensReleaseBus();
    }
}
