/*
 * Tests the Curriculum tab's day list against the test server. It covers the calendar that picks a
 * day, the pulls that add the day before or after, and the package filter that survives paging and
 * the back-to-today button. It also covers the offline view and the two-step first-visit guide.
 * Each test sets main through openCurriculum, and only the guide test passes true. days() and
 * day() look the list up afresh from main on each call.
 */
package cn.telriza.zpstock.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.ZoneId;

import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.StudentTestBase;
import cn.telriza.zpstock.http.api.NetConfig;
import cn.telriza.zpstock.util.PreferenceKit;
import cn.telriza.zpstock.view.component.ComponentDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class CurriculumFragmentTest extends StudentTestBase {

    /** The app counts days in GMT+8, and so does the backend stand-in. */
    private static final LocalDate TODAY = LocalDate.now(ZoneId.of("GMT+8"));

    private MainActivity main;

    private RecyclerView days() {
        return main.findViewById(R.id.curriculum_list);
    }

    /**
     * The date text of a row, in the yyyy-mm-dd form that LocalDate.toString gives.
     */
    private String day(int position) {
        return text(row(days(), position), R.id.item_timer);
    }

    /**
     * The title form after paging, with no zero padding: month 3 gives 3月. The first title,
     * checked just after the calendar opens, pads the month to two digits.
     */
    private static String month(LocalDate date) {
        return date.getYear() + "年" + date.getMonthValue() + "月";
    }

    @Test
    public void theCalendarPagesAndAChosenDayListsItsClasses() throws Exception {
        main = openCurriculum(false);
        // The list opens on today alone, with its class.
        assertEquals(TODAY.toString(), day(0));
        assertTrue(allText(row(days(), 0)).contains("Unit 1 Hello!"));

        click(main, R.id.curriculum_date_rl);
        assertEquals(View.VISIBLE, main.findViewById(R.id.curriculum_calendar).getVisibility());
        assertEquals(String.format("%d年%02d月", TODAY.getYear(), TODAY.getMonthValue()), text(main, R.id.curriculum_title));
        click(main, R.id.nextMonth);
        assertEquals(month(TODAY.plusMonths(1)), text(main, R.id.curriculum_title));
        click(main, R.id.lastMonth);
        LocalDate yesterday = TODAY.minusDays(1);
        // One press from next month returns to this month. A second press is needed only when
        // yesterday lies in the month before, as on the 1st.
        if (yesterday.getMonthValue() != TODAY.getMonthValue()) {
            click(main, R.id.lastMonth);
        }
        assertEquals(month(yesterday), text(main, R.id.curriculum_title));

        // Calendar day cells are found by a tag of year.month.day without zero padding.
        tap(main.findViewById(R.id.calendar).findViewWithTag(
                yesterday.getYear() + "." + yesterday.getMonthValue() + "." + yesterday.getDayOfMonth()));
        assertEquals(View.GONE, main.findViewById(R.id.curriculum_calendar).getVisibility());
        await(() -> day(0).equals(yesterday.toString()));
        assertEquals(1, days().getAdapter().getItemCount());
        assertTrue(allText(row(days(), 0)).contains("Unit 0 My Family"));
        // Pulling up now adds the day after the chosen one.
        pull(main.findViewById(R.id.refreshLayout), -400);
        await(() -> days().getAdapter().getItemCount() == 2);
        assertEquals(TODAY.toString(), day(1));

        // A package picked now lists today, and pulling up adds tomorrow.
        click(main, R.id.curriculum_type_rl);
        RecyclerView packages = main.findViewById(R.id.curriculum_type_list);
        await(() -> packages.getAdapter().getItemCount() == 2);
        tap(row(packages, 0));
        await(() -> days().getAdapter().getItemCount() == 1);
        // Choosing a package resets the list to today. Scrolling to the end lets the pull up
        // append tomorrow.
        days().scrollBy(0, days().computeVerticalScrollRange());
        pull(main.findViewById(R.id.refreshLayout), -400);
        await(() -> days().getAdapter().getItemCount() == 2);
        assertEquals(TODAY.plusDays(1).toString(), day(1));

        // Back-to-today drops the added days and leaves only today.
        click(main, R.id.curriculum_back_today);
        await(() -> day(0).equals(TODAY.toString()));
        assertEquals(1, days().getAdapter().getItemCount());
    }

    @Test
    public void aChosenPackageFiltersTheDaysAndADayWithoutClassesShowsOnlyItsDate() throws Exception {
        main = openCurriculum(false);
        click(main, R.id.curriculum_type_rl);
        RecyclerView packages = main.findViewById(R.id.curriculum_type_list);
        await(() -> packages.getAdapter().getItemCount() == 2);
        // allText joins a row's texts. Row 1 is a package that has no classes on these days.
        assertEquals("星辰主修课|", allText(row(packages, 0)));

        tap(row(packages, 1));
        assertEquals("晨曦年课", text(main, R.id.curriculum_type_text));
        assertEquals(View.GONE, packages.getVisibility());
        // View type 2 is the date-only row of a day without the package's classes. Type 1 is a row
        // with classes, as the last step of this test shows.
        await(() -> days().getAdapter().getItemViewType(0) == 2);
        assertEquals(TODAY.toString(), day(0));
        assertNull(row(days(), 0).findViewById(R.id.item_one_recyleview));
        // Paging keeps the package: yesterday has none of its classes either.
        pull(main.findViewById(R.id.refreshLayout), 400);
        await(() -> days().getAdapter().getItemCount() == 2);
        assertEquals(TODAY.minusDays(1).toString(), day(0));
        assertEquals(2, days().getAdapter().getItemViewType(0));

        // Back to today keeps the package too.
        click(main, R.id.curriculum_back_today);
        await(() -> days().getAdapter().getItemCount() == 1);
        assertEquals(2, days().getAdapter().getItemViewType(0));
        click(main, R.id.curriculum_type_rl);
        await(() -> packages.getAdapter().getItemCount() == 2);
        tap(row(packages, 0));
        await(() -> days().getAdapter().getItemViewType(0) == 1);
        assertTrue(allText(row(days(), 0)).contains("Unit 1 Hello!"));
    }

    @Test
    public void pullingDownAddsTheDayBeforeAndPullingUpTheDayAfter() throws Exception {
        main = openCurriculum(false);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);

        pull(refresh, 400);
        await(() -> days().getAdapter().getItemCount() == 2);
        assertEquals(TODAY.minusDays(1).toString(), day(0));
        assertTrue(allText(row(days(), 0)).contains("Unit 0 My Family"));

        pull(refresh, -400);
        await(() -> days().getAdapter().getItemCount() == 3);
        assertEquals(TODAY.plusDays(1).toString(), day(2));
        assertTrue(allText(row(days(), 2)).contains("Unit 2 Numbers"));

        // A day that the server refuses (an unknown token) still ends the pull.
        PreferenceKit.setSharedPreference(main, SharedPreferenceParam.FILE_TOKEN, SharedPreferenceParam.TOKEN, "stale");
        days().scrollToPosition(0);
        pull(refresh, 400);
        await(() -> !refresh.isRefreshing());
        assertEquals(3, days().getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadShowsTheOfflineViewWhoseTapLoadsAgain() throws Exception {
        // The base URL fails before the tab first loads, so the list stays hidden behind the
        // offline view.
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_curriculum);
        View offline = main.findViewById(R.id.no_network_ll);
        await(() -> offline.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, days().getVisibility());

        NetConfig.BASE_URL = server.url();
        tap(offline);
        // The tap reloads from the restored server, giving one day, today.
        await(() -> days().getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, days().getVisibility());
        assertEquals(View.GONE, offline.getVisibility());
    }

    @Test
    public void theFirstVisitGuideShowsTwoStepsOnce() throws Exception {
        main = openCurriculum(true);
        await(() -> dialog() instanceof ComponentDialog);
        Dialog first = dialog();
        assertEquals("向上滑动加载未来学习任务", text(first, R.id.component_title));
        assertEquals("下一步", text(first, R.id.component_ok));
        tap(first.findViewById(R.id.component_ok));
        assertFalse(first.isShowing());

        Dialog second = dialog();
        assertEquals("向下滑动加载往日学习任务", text(second, R.id.component_title));
        assertEquals("知道了", text(second, R.id.component_ok));
        tap(second.findViewById(R.id.component_ok));
        assertFalse(second.isShowing());
        // Finishing the guide stores false for IS_FIRST_CLASS. The read defaults to true when the
        // key is missing.
        assertFalse(main.getSharedPreferences(SharedPreferenceParam.FILE_USER, Context.MODE_PRIVATE).getBoolean("IS_FIRST_CLASS", true));

        click(main, R.id.tab_home);
        click(main, R.id.tab_curriculum);
        // Coming back to the tab opens no new guide: the latest dialog is still the closed second
        // step.
        assertSame(second, dialog());
    }
}
