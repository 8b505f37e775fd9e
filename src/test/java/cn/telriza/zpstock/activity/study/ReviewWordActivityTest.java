/*
 * Covers the word review screen. The first test reaches it from the home screen's store tab
 * through the unfinished-tasks list, choosing the first task of type "1". It then walks the words:
 * one is recorded, scored and uploaded, and the end page awards the integral, finishes the screen
 * and drops the task from that list. The second test starts the screen directly for Fruits. It
 * checks that back asks before leaving and that both MediaPlayers are released when the screen is
 * destroyed.
 */
package cn.telriza.zpstock.activity.study;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.store.UnFinishActivity;
import cn.telriza.zpstock.adapter.UnFinishAdpater;
import cn.telriza.zpstock.dto.UnFinishDTO;
import cn.telriza.zpstock.view.dialog.UnFinshTaskDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReviewWordActivityTest extends StudyTestBase {

    @Test
    public void reviewsTheWordsOfAnUnfinishedTaskAndFinishesIt() throws Exception {
        MainActivity main = home();
        click(main, R.id.tab_store);
        UnFinishActivity tasks = open(main, R.id.store_integral_rl, UnFinishActivity.class);
        RecyclerView rv = tasks.findViewById(R.id.un_finish_rv);
        // The adapter's data list is kept by reference and checked again at the end for the
        // finished task's removal.
        List<UnFinishDTO.DataBean.ListBean> list = ((UnFinishAdpater) rv.getAdapter()).getData();
        // The list fills asynchronously, so the test waits until it has any task before searching
        // it.
        await(() -> !list.isEmpty());
        int words = wordsTask(list);
        UnFinishDTO.DataBean.ListBean task = list.get(words);
        tap(row(rv, words));
        ReviewWordActivity activity = follow(tasks, ReviewWordActivity.class);

        ViewPager pager = activity.findViewById(R.id.review_word_vp);
        await(() -> pager.getAdapter() != null);
        // Six pages for five words: the counter runs 1/5 to 5/5, and the sixth page is the end
        // page.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("1/5", progress(activity));
        click(activity, R.id.study_word_down);
        assertEquals("2/5", progress(activity));
        // Page 1, the second word, must be the one shown after a single step.
        assertEquals("dog", StudyWordActivityTest.text(pager, 1, R.id.study_word_english));

        microphone();
        click(activity, R.id.study_word_play);
        awaitMic(8);
        click(activity, R.id.study_word_play);
        // Scoring is asynchronous; the test waits for five stars on this word.
        await(() -> stars(activity) == 5);
        click(activity, R.id.text_record);
        // The stored recording must start with the RIFF header of a WAV file.
        assertEquals("RIFF", new String(server.storedFile(played.get(played.size() - 1)), 0, 4, "US-ASCII"));

        // The end page finishes the task: its integral is shown, and the task leaves the list.
        for (int i = 0; i < 4; i++) {
            // From page 2 (index 1), four steps reach index 5, the end page.
            click(activity, R.id.study_word_down);
        }
        // On the end page the bottom controls are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom).getVisibility());
        await(() -> ShadowDialog.getLatestDialog() instanceof UnFinshTaskDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("+5", ((TextView) dialog.findViewById(R.id.common_tips_content_tv)).getText().toString());
        dialog.findViewById(R.id.common_tips_positive_tv).performClick();
        assertTrue(activity.isFinishing());
        // The task object is gone from the same list the adapter holds, so the removal happened
        // without a reload.
        assertFalse(list.contains(task));
    }

    @Test
    public void leavingBeforeTheEndAsksFirst() throws Exception {
        // Started directly, with course 2, study status 2 and the book name Fruits.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewWordActivity.class)
                .putExtra("coursewareId", "2").putExtra("studyStatus", "2").putExtra("bookName", "Fruits");
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<ReviewWordActivity> screen = Robolectric.buildActivity(ReviewWordActivity.class, intent).setup();
        ReviewWordActivity activity = screen.get();
        ViewPager pager = activity.findViewById(R.id.review_word_vp);
        await(() -> pager.getAdapter() != null);
        assertEquals("apple", StudyWordActivityTest.text(pager, 0, R.id.study_word_english));

        click(activity, R.id.common_back);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog says the word preview is not finished and asks whether to leave.
        assertEquals("还未完成单词预习，是否确定离开？",
                ((TextView) dialog.findViewById(R.id.common_tips_content_tv)).getText().toString());
        assertFalse(activity.isFinishing());
        // Here the positive button confirms leaving, so the screen finishes.
        dialog.findViewById(R.id.common_tips_positive_tv).performClick();
        assertTrue(activity.isFinishing());

        // The word's and the recording's players go with the screen.
        screen.pause().stop().destroy();
        // Two players are created in all, and each must be in END after destroy.
        assertEquals(2, players.size());
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    /**
     * Returns the index of the first task whose type is "1". It fails the test with an
     * AssertionError instead of returning -1 when there is none.
     */
    private static int wordsTask(List<UnFinishDTO.DataBean.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if ("1".equals(list.get(i).getType())) {
                return i;
            }
        }
        throw new AssertionError("no words task");
    }

    private static String progress(ReviewWordActivity activity) {
        // Reads the progress text, such as "2/5", that the word steps update.
        return ((TextView) activity.findViewById(R.id.progress_bar_text)).getText().toString();
    }
}
