/*
 * Checks the word-card set list against the test server: paging by pulling up, filtering through
 * the level and unit drop-downs, the lock on closed sets, the intent that opens a set's study, and
 * retrying after a failed load. sets is the adapter's own data list, fetched once and read again
 * after each await, so every check sees what the adapter holds at that point. The retry test
 * points NetConfig.BASE_URL at an address whose loads fail, then restores the test server's URL
 * before tapping the offline view.
 */
package cn.telriza.zpstock.activity.study;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.adapter.WordCardAdapter;
import cn.telriza.zpstock.dto.QueryLevelUnitAllDTO;
import cn.telriza.zpstock.http.api.NetConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WordCardActivityTest extends StudyTestBase {

    @Test
    public void filtersPagesAndOpensACardSet() throws Exception {
        MainActivity main = home();
        WordCardActivity activity = open(main, R.id.layout_2, WordCardActivity.class);
        RecyclerView cards = activity.findViewById(R.id.word_card_rv);
        List<QueryLevelUnitAllDTO.DataBeanX.DataBean> sets = ((WordCardAdapter) cards.getAdapter()).getData();
        await(() -> sets.size() == 20);
        // The title and word count of row 0 come from the server's first set.
        assertEquals("L1 U1 Lesson 1", text(row(cards, 0), R.id.word_card_title));
        assertEquals("5", text(row(cards, 0), R.id.word_card_size));

        // Pulling up at the end loads the last four sets.
        pullUp(activity.findViewById(R.id.refreshLayout), cards);
        // Going from 20 to 24 shows that the second page is appended to the first, not swapped in.
        await(() -> sets.size() == 24);
        assertEquals("Drinks", sets.get(23).getCourseware_name());

        // Level 1, then unit U2 of it.
        choose(activity, R.id.word_card_level_rl, R.id.word_card_level_rv, 1);
        // Level row 1 replaces the list with that level's eight sets and closes the drop-down.
        // Unit row 2, U2, then narrows it to two.
        await(() -> sets.size() == 8);
        assertEquals("Level 1", ((TextView) activity.findViewById(R.id.word_card_level_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.word_card_level_rv).getVisibility());
        choose(activity, R.id.word_card_units_rl, R.id.word_card_units_rv, 2);
        await(() -> sets.size() == 2 && "Numbers".equals(sets.get(1).getCourseware_name()));
        assertEquals("U2", ((TextView) activity.findViewById(R.id.word_card_units_text)).getText().toString());

        // Level 3's sets are locked.
        choose(activity, R.id.word_card_level_rl, R.id.word_card_level_rv, 3);
        // Level row 3's sets show the lock. A tap only raises the lock toast and starts no
        // activity.
        await(() -> sets.size() == 2 && "Actions".equals(sets.get(0).getCourseware_name()));
        assertEquals(View.VISIBLE, row(cards, 0).findViewById(R.id.item_preview_lock).getVisibility());
        tap(row(cards, 0).findViewById(R.id.item_layout));
        assertEquals("学习内容暂未解锁", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // All levels: an open set opens the study of its words.
        choose(activity, R.id.word_card_level_rl, R.id.word_card_level_rv, 0);
        // Row 0 of the level list is the all-levels entry. The opened set's intent carries its
        // relation id and name as the extras that StudyWordActivity reads.
        await(() -> sets.size() == 6 && "Colours".equals(sets.get(0).getCourseware_name()));
        assertEquals("全部级别", ((TextView) activity.findViewById(R.id.word_card_level_text)).getText().toString());
        tap(row(cards, 0).findViewById(R.id.item_layout));
        Intent study = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyWordActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(3, study.getIntExtra("coursewareRelationId", 0));
        assertEquals("Colours", study.getStringExtra("bookName"));
    }

    @Test
    public void aRetryAfterAFailedLoadListsTheFirstPageOnceUnderTheChosenLevel() throws Exception {
        // Built directly, the list loads its first page without going through Home.
        WordCardActivity activity = Robolectric.buildActivity(WordCardActivity.class).setup().get();
        RecyclerView cards = activity.findViewById(R.id.word_card_rv);
        List<QueryLevelUnitAllDTO.DataBeanX.DataBean> sets = ((WordCardAdapter) cards.getAdapter()).getData();
        await(() -> sets.size() == 20);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        View offline = activity.findViewById(R.id.no_network_ll);

        // The failed pull-up shows the offline view and must also end the footer's loading state.
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        pullUp(refresh, cards);
        await(() -> offline.getVisibility() == View.VISIBLE);
        assertFalse(refresh.isLoading());
        NetConfig.BASE_URL = server.url();
        offline.performClick();
        await(() -> offline.getVisibility() == View.GONE);
        // The retry reloads page one in place of the failed page two. The list holds 20 sets, not
        // the 40 it would hold if page one were added twice.
        assertEquals(20, sets.size());

        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        choose(activity, R.id.word_card_level_rl, R.id.word_card_level_rv, 1);
        await(() -> offline.getVisibility() == View.VISIBLE);
        NetConfig.BASE_URL = server.url();
        offline.performClick();
        await(() -> offline.getVisibility() == View.GONE);
        // A failed level change is retried under that level, giving Level 1's eight sets.
        assertEquals(8, sets.size());
    }

    /**
     * Opens a drop-down, requires its list to show, then taps the row at position. The caller
     * checks what the tap changed.
     */
    private void choose(WordCardActivity activity, int dropDown, int list, int position) {
        click(activity, dropDown);
        assertEquals(View.VISIBLE, activity.findViewById(list).getVisibility());
        tap(row(activity.findViewById(list), position));
    }

}
