/*
 * Exercises the news tab of MainActivity: categories fetched from the server and cached under
 * entityNewsTypeList, each category's paged list with load-more, refresh and an empty view, image
 * views that follow each row's own data after scrolling, the detail screen with HTML and inline
 * images, and reordering categories by drag. Each test signs in a new account first, then calls
 * openNewsTab, which sets main; titles and page read the tab through main. page selects a
 * ViewPager position and returns the child fragment whose user-visible hint is set.
 */
package com.norrerel.cocolife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.norrerel.cocolife.AppTestBase;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithNewsIndex;
import com.norrerel.cocolife.adapter.AdapterWithNewsTypeEdit;
import com.norrerel.cocolife.entity.EntityNewsIndex;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

/** The news tab: categories, a category's pages, an item's detail, reordering the categories. */
public class NewsTest extends AppTestBase {
    /**
     * Set by openNewsTab and replaced on each call; titles() and page() read it, so they need
     * openNewsTab first.
     */
    private MainActivity main;

    /**
     * Runs before every test, so each test works with a new account.
     */
    @Before
    public void signedIn() throws Exception {
        String mobile = newMobile();
        registerUser(mobile, "abc12345", "123456", "");
        signIn(mobile, "abc12345");
    }

    /** Starts the main screen and opens the news tab. */
    private void openNewsTab() {
        // A second call starts a new main screen, which later helpers then read.
        main = tracked(Robolectric.buildActivity(MainActivity.class).setup()).get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // The categories arrive asynchronously, so the test waits until the tab layout has at
        // least one tab.
        waitFor("the categories", () -> titles().size() > 0);
    }

    private List<String> titles() {
        TabLayout tabs = main.newsFragment.getView().findViewById(R.id.tablayout);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) list.add(tabs.getTabAt(i).getText().toString());
        return list;
    }

    /** The list page shown for the news tab's category at position. */
    private NewsItemFragment page(int position) {
        ((ViewPager) main.newsFragment.getView().findViewById(R.id.view_pager)).setCurrentItem(position);
        // Idling applies the pager's fragment transactions and visibility hints before the
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the page being shown has its user-visible hint set; the cast fails if that child is
        // not a NewsItemFragment.
        for (Fragment f : main.newsFragment.getChildFragmentManager().getFragments())
            if (f.getUserVisibleHint()) return (NewsItemFragment) f;
        // Reached when no child fragment is marked visible.
        throw new AssertionError("no page shown");
    }

    @Test
    public void categoriesComeFromServerAndAreReadFromCacheNextTime() {
        openNewsTab();
        // The four categories appear in the order the server returns them.
        assertEquals(Arrays.asList("推荐", "科技", "健康", "生活"), titles());
        assertTrue(SPUtils.getInstance().getString("entityNewsTypeList").contains("\"生活\""));

        // next start: the stored list is used as it is
        SPUtils.getInstance().put("entityNewsTypeList", "[{\"ID\":\"3\",\"type\":\"健康\"},{\"ID\":\"2\",\"type\":\"科技\"}]");
        // On this start the cached two-entry list is shown in its stored order instead of the
        // server's.
        openNewsTab();
        assertEquals(Arrays.asList("健康", "科技"), titles());
    }

    @Test
    public void listLoadsPagesRefreshesAndShowsEmptyView() throws Exception {
        openNewsTab();
        NewsItemFragment first = page(0);
        AdapterWithNewsIndex adapter = first.adapterWithNewsIndex;
        // A full first page holds 20 rows.
        waitFor("the first page", () -> adapter.getData().size() == 20);
        assertEquals("今日推荐 第23篇", adapter.getData().get(0).getTitle());

        // scrolled to the end: the next page (3 items, not full) ends the loading
        RecyclerView rv = first.getView().findViewById(R.id.rv_list);
        // Scrolling to the last row lets the adapter's load-more module ask for page 2.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitFor("the second page", () -> adapter.getData().size() == 23);
        // Page 2 brings only 3 rows (20 + 3 = 23), fewer than a full page, so loading is marked as
        // ended.
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        // pull to refresh (from the top of the list, where a pull starts): page 1 again replaces the list
        rv.scrollToPosition(0);
        // Lets the scroll to the top settle before the refresh starts.
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout srl = first.getView().findViewById(R.id.srl);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        // The count drops from 23 to 20, which shows that page 1 replaced the list rather than
        // being appended to it.
        waitFor("the refreshed page", () -> adapter.getData().size() == 20);

        // a category with no news shows the empty view
        NewsItemFragment empty = page(3);
        // The fourth category has no items, so its list shows the empty view text and no rows.
        waitFor("the empty view", () -> screenTexts(empty.getView()).contains("暂无数据"));
        assertEquals(0, empty.adapterWithNewsIndex.getData().size());
    }

    /** The number of image URLs in an item's bracketed list ("" and "[]" have none). */
    private static int images(String list) {
        // A null list counts like an empty one; "[a, b]" becomes "a, b" after the brackets are
        // stripped.
        String urls = list == null ? "" : list.replace("[", "").replace("]", "").trim();
        // Splitting "a, b" on commas gives 2; an empty string gives 0 instead of the one empty
        // piece split would return.
        return urls.isEmpty() ? 0 : urls.split(",").length;
    }

    /** Each shown row shows as many image views as its item has images. */
    private static void assertRowImages(RecyclerView rv, AdapterWithNewsIndex adapter) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Rows that are being removed, or that lie past the data such as a load-more footer,
            // are skipped.
            int position = rv.getChildAdapterPosition(row);
            if (position < 0 || position >= adapter.getData().size()) continue;
            EntityNewsIndex item = adapter.getData().get(position);
            int shown = 0;
            // A row has three image views, so a visible count between 0 and 3 is possible.
            for (int id : new int[]{R.id.iv1, R.id.iv2, R.id.iv3})
                if (row.findViewById(id).getVisibility() == View.VISIBLE) shown++;
            // Expected images are capped at 3; an item with 5 URLs must show all three views and
            // one with "[]" none.
            assertEquals(item.getTitle() + " " + item.getImgurlList(), Math.min(images(item.getImgurlList()), 3), shown);
        }
    }

    @Test
    public void rowsShowOnlyTheirOwnImagesWhenScrolled() {
        openNewsTab();
        // 科技: the oldest item's image list is an empty bracketed list
        NewsItemFragment tech = page(1);
        // The second category holds 4 items, and its oldest item, at position 3, has an empty
        // image list.
        RecyclerView techList = tech.getView().findViewById(R.id.rv_list);
        waitFor("the list", () -> tech.adapterWithNewsIndex.getData().size() == 4);
        techList.scrollToPosition(3);
        // The row at position 3 is checked only once it has been bound.
        waitFor("the last row", () -> techList.findViewHolderForAdapterPosition(3) != null);
        assertEquals("[]", tech.adapterWithNewsIndex.getData().get(3).getImgurlList());
        assertRowImages(techList, tech.adapterWithNewsIndex);

        // 推荐: rows with and without images take turns, so scrolling rebinds rows that showed images
        NewsItemFragment first = page(0);
        RecyclerView rv = first.getView().findViewById(R.id.rv_list);
        waitFor("the first page", () -> first.adapterWithNewsIndex.getData().size() == 20);
        // Thirty steps of 60 px move about 1800 px, and rows are checked after every step, so a
        // recycled row that kept an earlier row's images fails the check.
        for (int step = 0; step < 30; step++) {
            assertRowImages(rv, first.adapterWithNewsIndex);
            rv.scrollBy(0, 60);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCategorysLastPageEndsLoadingOnlyOnItsOwnPage() {
        openNewsTab();
        NewsItemFragment first = page(0);
        AdapterWithNewsIndex adapter = first.adapterWithNewsIndex;
        waitFor("the first page", () -> adapter.getData().size() == 20);
        // the second category has one short page: its list is complete, the first one's is not
        NewsItemFragment second = page(1);
        // Four rows are less than a full page, so this category's loading ends after its first
        // page.
        waitFor("the second category", () -> second.adapterWithNewsIndex.getData().size() == 4);
        assertEquals(LoadMoreStatus.End, second.adapterWithNewsIndex.getLoadMoreModule().getLoadMoreStatus());

        page(0);
        RecyclerView rv = first.getView().findViewById(R.id.rv_list);
        // Back on the first category, scrolling to the end still loads page 2, so the end state of
        // one category does not carry over to another.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitFor("the first category's second page", () -> adapter.getData().size() == 23);
    }

    @Test
    public void itemOpensDetailWithHtmlAndImages() {
        openNewsTab();
        NewsItemFragment first = page(1);
        RecyclerView rv = first.getView().findViewById(R.id.rv_list);
        waitFor("the list", () -> first.adapterWithNewsIndex.getData().size() == 4);
        rv.scrollToPosition(3);
        waitFor("the last row", () -> rv.findViewHolderForAdapterPosition(3) != null);
        // Clicking the row starts the detail screen; the intent is taken from the main screen
        // below.
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();  // the oldest, with a picture

        Intent intent = shadowOf(main).getNextStartedActivity();
        // The detail screen is built straight from the captured intent.
        ContainerActivity detail = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        String title = first.adapterWithNewsIndex.getData().get(3).getTitle();
        assertTrue(content.getText().toString(), content.getText().toString().startsWith(title));
        // The HTML is rendered into spans, and its single picture becomes one ImageSpan.
        ImageSpan[] images = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class);
        assertEquals(1, images.length);
        // The image address points at the test server's files path.
        assertTrue(images[0].getSource().startsWith(server.url() + "files/"));
        // The span's drawable has a non-zero width only once the image has loaded, so the test
        // waits for it.
        waitFor("the image", () -> images[0].getDrawable().getBounds().width() > 0);

        detail.findViewById(R.id.ib_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void draggedOrderIsStoredAndBackShowsIt() throws Exception {
        openNewsTab();
        main.newsFragment.getView().findViewById(R.id.ib_edit).performClick();
        // The edit button starts a container screen; its intent is taken from the main screen and
        // started here.
        ContainerActivity edit = start(shadowOf(main).getNextStartedActivity());
        RecyclerView grid = edit.findViewById(R.id.rv_list);
        AdapterWithNewsTypeEdit adapter = (AdapterWithNewsTypeEdit) grid.getAdapter();
        assertEquals(4, adapter.getData().size());

        // drag "生活" from the last cell to the first, as ItemTouchHelper reports it
        ItemTouchHelper.Callback drag = adapter.getDraggableModule().getItemTouchHelperCallback();
        // All four cells must be laid out, or findViewHolderForAdapterPosition returns null for
        // one of them.
        RecyclerView.ViewHolder[] cells = new RecyclerView.ViewHolder[4];
        for (int i = 0; i < 4; i++) cells[i] = grid.findViewHolderForAdapterPosition(i);
        // Selects the last cell for dragging, as a long press would.
        drag.onSelectedChanged(cells[3], ItemTouchHelper.ACTION_STATE_DRAG);
        // The dragged cell passes its neighbours one by one, 3→2, 2→1, 1→0, and each step reports
        // moving from i + 1 to i, as ItemTouchHelper does during a drag; a step is skipped when
        // onMove refuses it.
        for (int i = 2; i >= 0; i--)
            if (drag.onMove(grid, cells[3], cells[i])) drag.onMoved(grid, cells[3], i + 1, cells[i], i, 0, 0);
        // Ending the drag is what writes the new order, which is read right after.
        drag.clearView(grid, cells[3]);
        String stored = SPUtils.getInstance().getString("entityNewsTypeList");
        // The list is stored as JSON, and after the drag it starts with the moved category, ID 4.
        assertTrue(stored, stored.startsWith("[{\"ID\":\"4\""));

        edit.findViewById(R.id.ib_back).performClick();
        assertTrue(edit.isFinishing());
        // Going back makes the news tab show the stored order.
        waitFor("the new order", () -> titles().equals(Arrays.asList("生活", "推荐", "科技", "健康")));
        // the first page now lists the first category's news (生活 has none)
        NewsItemFragment firstPage = page(0);
        // The first page's fragment now belongs to category 4.
        assertEquals("4", firstPage.newsId);
        assertLeftScreensReleaseBus();
    }
}
