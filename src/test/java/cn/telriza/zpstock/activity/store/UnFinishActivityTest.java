/*
 * Exercises the unfinished-tasks screen, opened from the store tab against the seeded student
 * data. It checks the list's order and its end row, where each kind of task leads, and how rating
 * a teacher or watching a video removes a task. Every test begins with openFromStore, which also
 * sets the tasks field that list() reads, so list() is only usable after it. watch drives a
 * started video screen to its end and confirms the integral dialog. After that, the count drops
 * from 11 to 10 without a reload.
 */
package cn.telriza.zpstock.activity.store;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.StudentTestBase;
import cn.telriza.zpstock.activity.study.ReadActivity;
import cn.telriza.zpstock.activity.study.ReviewWordActivity;
import cn.telriza.zpstock.activity.video.ClassVideoActivity;
import cn.telriza.zpstock.view.dialog.UnFinshTaskDialog;
import cn.telriza.zpstock.view.video.AGVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UnFinishActivityTest extends StudentTestBase {

    /**
     * Set by openFromStore and read by list(); it is null until that call.
     */
    private UnFinishActivity tasks;

    private RecyclerView list() {
        return tasks.findViewById(R.id.un_finish_rv);
    }

    /** Opens the unfinished tasks from the Store tab's row and waits for the 11 open tasks of the seed. */
    private void openFromStore() throws Exception {
        // commit writes synchronously, so the flag is in place before the main screen is opened
        // and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferenceParam.FILE_USER, Context.MODE_PRIVATE)
                .edit().putBoolean("IS_FIRST_STORE", false).commit();
        MainActivity main = openMain();
        click(main, R.id.tab_store);
        click(main, R.id.store_integral_rl);
        // The click only recorded the intent; the task screen is built from it here.
        tasks = open(shadowOf(main).getNextStartedActivity());
        // Rows load asynchronously, so the count is polled until all 11 seeded tasks are in.
        await(() -> list().getAdapter().getItemCount() == 11);
    }

    /** Lets the video that the intent opens reach its end, and confirms the integral dialog. */
    private void watch(Intent intent, String url) throws Exception {
        ClassVideoActivity video = open(intent);
        AGVideo player = video.findViewById(R.id.class_video);
        // Checks that the video screen got this task's own video address before its end is
        // simulated.
        assertEquals(url, player.jzDataSource.getCurrentUrl());
        // Calling onCompletion directly takes the player to its end without any playback.
        player.onCompletion();
        // The integral dialog only follows the reported completion, hence the wait before
        // confirming it.
        await(() -> dialog() instanceof UnFinshTaskDialog);
        tap(dialog().findViewById(R.id.common_tips_positive_tv));
    }

    @Test
    public void theOpenTasksAreListedNewestClassFirstAndTheEndIsMarked() throws Exception {
        openFromStore();
        // allText gives each text of a row followed by "|", as the end row's expected value shows.
        // Row 0 is a word preview and row 1 a video preview, both named after the newest class.
        assertTrue(allText(row(list(), 0)).startsWith("预习课程单词|Animals|"));
        assertTrue(allText(row(list(), 1)).startsWith("预习课程视频|Hello Song|"));
        assertTrue(allText(row(list(), 4)).contains("Fruits"));
        assertTrue(allText(row(list(), 10)).contains("评价老师"));

        // The next page is empty: the end row is added below the list.
        pull(tasks.findViewById(R.id.refreshLayout), -400);
        await(() -> list().getAdapter().getItemCount() == 12);
        assertEquals("没有更多了|", allText(row(list(), 11)));
    }

    @Test
    public void eachKindOfTaskIsContinued() throws Exception {
        openFromStore();
        tap(row(list(), 0));
        // getNextStartedActivity removes the intent it returns, so each tap below is checked
        // against its own intent.
        Intent words = shadowOf(tasks).getNextStartedActivity();
        assertEquals(ReviewWordActivity.class.getName(), words.getComponent().getClassName());
        assertEquals("1", words.getStringExtra("coursewareId"));
        assertEquals("101", words.getStringExtra("clrScheduleId"));

        tap(row(list(), 1));
        Intent preview = shadowOf(tasks).getNextStartedActivity();
        // A preview video opens with from 5 and its video address; the after-class video below
        // uses from 4.
        assertEquals(5, preview.getIntExtra("from", 0));
        assertEquals("http://127.0.0.1/media/videos/201.mp4", preview.getStringExtra("videoUrl"));

        // For this row the tap goes to its item_layout child, which is what starts the after-class
        // video.
        tap(row(list(), 3).findViewById(R.id.item_layout));
        Intent after = shadowOf(tasks).getNextStartedActivity();
        assertEquals(ClassVideoActivity.class.getName(), after.getComponent().getClassName());
        assertEquals(4, after.getIntExtra("from", 0));

        tap(row(list(), 6));
        // Row 6 starts nothing; null means no intent was queued after the earlier ones were taken.
        assertNull(shadowOf(tasks).getNextStartedActivity());

        tap(row(list(), 2));
        // Unlike the other rows, this intent is awaited rather than read at once. It is an
        // ACTION_VIEW with a custom-scheme URI whose query carries the user, course and class ids.
        Intent link = awaitStarted(tasks);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("classin://www.eeo.cn/enterclass?uid=100001&courseId=80101&classId=90101"));
    }

    @Test
    public void aRatedTeacherLeavesTheList() throws Exception {
        openFromStore();
        tap(row(list(), 7));
        Dialog form = dialog();
        tap(form.findViewById(R.id.teacher_dialog_finish));
        // Submitting with no text is refused with a toast, and the form stays open for the next
        // attempt.
        assertEquals("评价内容不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.teacher_dialog_et)).setText("Nice");
        ((RatingBar) form.findViewById(R.id.teacher_dialog_ratingBar)).setRating(5);
        tap(form.findViewById(R.id.teacher_dialog_finish));
        await(() -> !form.isShowing());
        // The rated task is dropped locally: 11 rows become 10, and row 7 now holds the next task,
        // an after-class one.
        assertEquals(10, list().getAdapter().getItemCount());
        assertTrue(allText(row(list(), 7)).contains("课后"));
    }

    @Test
    public void aWatchedPreviewVideoLeavesTheList() throws Exception {
        openFromStore();
        tap(row(list(), 1));
        watch(shadowOf(tasks).getNextStartedActivity(), "http://127.0.0.1/media/videos/201.mp4");
        // Row 1 now shows the next task instead of the watched preview video.
        assertEquals(10, list().getAdapter().getItemCount());
        assertTrue(allText(row(list(), 1)).contains("Unit 1 Hello!"));
    }

    @Test
    public void aWatchedAfterClassVideoLeavesTheListAndItsPictureBookComesOnRefresh() throws Exception {
        openFromStore();
        tap(row(list(), 3).findViewById(R.id.item_layout));
        watch(shadowOf(tasks).getNextStartedActivity(), "http://127.0.0.1/media/videos/601.mp4");
        assertEquals(10, list().getAdapter().getItemCount());

        // A refresh reloads from the first page. The server then lists the picture-book task that
        // follows the watched after-class video, at row 3.
        pull(tasks.findViewById(R.id.refreshLayout), 400);
        await(() -> allText(row(list(), 3)).contains("完成绘本学习"));
        // On this row the item_card child is the one tapped, and it opens the picture book.
        tap(row(list(), 3).findViewById(R.id.item_card));
        Intent book = shadowOf(tasks).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("701", book.getStringExtra("coursewareRelationId"));
    }
}
