/*
 * Tests the points history screen, which has income and expense pages inside a ViewPager. Each
 * page groups entries by month in a BaseQuickAdapter inside a SmartRefreshLayout. Every test logs
 * in first, opens the activity and waits for the first page. It then drives load-more, refresh,
 * the month picker on a row or on the empty-state header, and network failures. The server holds
 * 24 income entries: 13 in 2026-12 and 11 in 2026-11, served 20 to a page. A negative pull
 * distance loads more; a positive one refreshes.
 */
package cn.telriza.zpstock.activity.mine;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;
import cn.telriza.zpstock.dto.QueryIntegralHistoryDTO.DataBean.ListBean;
import cn.telriza.zpstock.http.api.NetConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import static cn.telriza.zpstock.activity.mine.MyInformationActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class DetailAccountActivityTest extends ServerTest {

    @SuppressWarnings("unchecked")
    private static List<ListBean> months(RecyclerView list) {
        return ((BaseQuickAdapter<ListBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void incomeAndExpenseByMonthWithMorePages() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        DetailAccountActivity activity = Robolectric.buildActivity(DetailAccountActivity.class).setup().get();
        RecyclerView income = activity.findViewById(R.id.income_rv);
        // the first page: 20 of the 24 gains, newest first, by month
        await(() -> months(income).size() == 2 && income.findViewHolderForAdapterPosition(0) != null);
        assertEquals("2026-12", months(income).get(0).getDate());
        assertEquals(13, months(income).get(0).getDateListList().size());
        assertEquals(7, months(income).get(1).getDateListList().size());

        // the second page continues November
        income.scrollToPosition(income.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pull((View) income.getParent(), -600);
        // The second page brings the remaining 4 entries, and they merge into the existing
        // November group, 7 + 4 = 11, instead of adding a third group.
        await(() -> months(income).get(1).getDateListList().size() == 11);
        assertEquals(2, months(income).size());

        // a month picked on a row
        income.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View row = income.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.layout_data).performClick();
        // Reuses the picker helper from MyInformationActivityTest; the two values set the year and
        // month columns before confirming.
        pick(2026, 11);
        // The row shows the picked month at once, before the filtered answer replaces the list
        // with that month's 11 entries.
        assertEquals("2026-11", ((TextView) row.findViewById(R.id.income_item_date)).getText().toString());
        await(() -> months(income).size() == 1);
        assertEquals("2026-11", months(income).get(0).getDate());
        assertEquals(11, months(income).get(0).getDateListList().size());

        ((ViewPager) activity.findViewById(R.id.detail_account_vp)).setCurrentItem(1);
        RecyclerView expense = activity.findViewById(R.id.expend__rv);
        await(() -> months(expense).size() == 2);
        // The expense page holds 3 entries in its newest month and 2 in the next, and the newest
        // entry comes first.
        assertEquals("字母橡皮擦", months(expense).get(0).getDateListList().get(0).getCommoditName());
        assertEquals(3, months(expense).get(0).getDateListList().size());
        assertEquals(2, months(expense).get(1).getDateListList().size());
    }

    @Test
    public void anEmptyMonthShowsItsDateOverTheEmptyView() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        DetailAccountActivity activity = Robolectric.buildActivity(DetailAccountActivity.class).setup().get();
        RecyclerView income = activity.findViewById(R.id.income_rv);
        await(() -> income.findViewHolderForAdapterPosition(0) != null);
        // Three parents up from the RecyclerView is the page view that also holds the month header
        // and the empty view, so both can be found from it.
        View page = (View) income.getParent().getParent().getParent();
        View header = page.findViewById(R.id.income_date);
        assertEquals(View.GONE, header.getVisibility());

        income.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_data).performClick();
        // 2026-10 has no income, so the list is hidden and the empty view shows. The header then
        // shows the picked month, so a month can still be chosen while the list is gone.
        pick(2026, 10);
        await(() -> page.findViewById(R.id.no_date_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, income.getVisibility());
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("2026-10", ((TextView) header.findViewById(R.id.income_item_date)).getText().toString());

        // the header's own picker brings a month back
        header.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(2026, 12);
        await(() -> income.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, header.getVisibility());
        // After picking 2026-12 the list comes back with December's 13 entries and the header is
        // hidden again.
        assertEquals(13, months(income).get(0).getDateListList().size());
    }

    @Test
    public void aFailedPageIsRetriedFromTheFirstAndARefreshPagesEveryMonth() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        DetailAccountActivity activity = Robolectric.buildActivity(DetailAccountActivity.class).setup().get();
        RecyclerView income = activity.findViewById(R.id.income_rv);
        SmartRefreshLayout refresh = (SmartRefreshLayout) income.getParent();
        View retry = ((View) refresh.getParent()).findViewById(R.id.no_network_ll);
        await(() -> months(income).size() == 2 && income.findViewHolderForAdapterPosition(0) != null);

        // the second page fails; the retry brings back the first, the next page follows it
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        income.scrollToPosition(income.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pull(refresh, -600);
        NetConfig.BASE_URL = server.url();
        await(() -> retry.getVisibility() == View.VISIBLE);
        // A failed load-more must end the loading state as well as showing the offline view.
        assertFalse(refresh.isLoading());
        retry.performClick();
        await(() -> retry.getVisibility() == View.GONE);
        // The retry reloads from the first page, so the groups return to 13 and 7 rather than
        // adding to what was shown.
        assertEquals(13, months(income).get(0).getDateListList().size());
        assertEquals(7, months(income).get(1).getDateListList().size());

        // a month picked on a row, then a refresh: load more goes on with every month
        await(() -> income.findViewHolderForAdapterPosition(0) != null);
        income.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_data).performClick();
        pick(2026, 11);
        await(() -> months(income).size() == 1);
        // A refresh after a single month was picked goes back to all months, so two groups return.
        // The load-more after it then completes November to 11, as in the unfiltered run.
        pull(refresh, 600);
        await(() -> months(income).size() == 2);
        income.scrollToPosition(income.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pull(refresh, -600);
        await(() -> months(income).get(1).getDateListList().size() == 11);

        // a failed refresh of the expenses ends
        ((ViewPager) activity.findViewById(R.id.detail_account_vp)).setCurrentItem(1);
        RecyclerView expense = activity.findViewById(R.id.expend__rv);
        await(() -> months(expense).size() == 2);
        // The expense page's refresh is sent to the unreachable address. The test requires both
        // the offline view and an ended refresh, so the refresh indicator cannot be left spinning.
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        SmartRefreshLayout expenseRefresh = (SmartRefreshLayout) expense.getParent();
        pull(expenseRefresh, 600);
        await(() -> ((View) expenseRefresh.getParent()).findViewById(R.id.no_network_ll).getVisibility() == View.VISIBLE);
        assertFalse(expenseRefresh.isRefreshing());
    }
}
