/*
 * Drives the rows of one day in the Curriculum tab of MainActivity and checks where each kind of
 * item leads: preview words and videos, after-class videos, live classes, teacher evaluations and
 * locked tasks. Each test opens the tab with openCurriculum(false). It then pulls the list down or
 * up to add yesterday or tomorrow, and waits on dayCount until the adapter holds that many days.
 * Rows are reached through item() by day index, inner list id and position. The result of each tap
 * is read from the next started Intent, the latest toast or the shown dialog.
 */
package cn.telriza.zpstock.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;

import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.StudentTestBase;
import cn.telriza.zpstock.activity.study.ReviewWordActivity;
import cn.telriza.zpstock.activity.video.ClassVideoActivity;
import cn.telriza.zpstock.activity.web.PlayBackWebActivity;
import cn.telriza.zpstock.dto.CourseListDTO;
import cn.telriza.zpstock.view.dialog.EvaluateTeacherDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A day's items in the Curriculum tab (CurriculumAdapter, LiveAdapter, EvaluateTeacherAdapter, LeavesVideoAdapter, LeavesLearnAdapter). */
public class CurriculumItemsTest extends StudentTestBase {

    /**
     * Fixed to GMT+8 so that the date expected in tomorrow's toast is computed in one zone,
     * whatever zone the test machine runs in.
     */
    private static final LocalDate TODAY = LocalDate.now(ZoneId.of("GMT+8"));

    /**
     * Set at the start of each test; dayCount and addYesterday read from it.
     */
    private MainActivity main;

    /**
     * Counts the days in the Curriculum adapter. The tests wait on this count after each pull, and
     * addYesterday expects 2 after one pull, which means today loads alone first.
     */
    private int dayCount() {
        return main.<RecyclerView>findViewById(R.id.curriculum_list).getAdapter().getItemCount();
    }

    /** Pulls the Curriculum list down, so yesterday's classes come first. */
    private void addYesterday() throws Exception {
        // A positive distance drags downward. Once two days are shown, item(main, 0, ...) points
        // at yesterday instead of today.
        pull(main.findViewById(R.id.refreshLayout), 400);
        await(() -> dayCount() == 2);
    }

    @Test
    public void previewAndAfterClassItemsOpenTheirScreens() throws Exception {
        main = openCurriculum(false);

        // Day 0's first preview row opens the word review, which gets its courseware, schedule and
        // study status as string extras.
        tap(item(main, 0, R.id.item_one_recyleview, 0));
        Intent words = shadowOf(main).getNextStartedActivity();
        assertEquals(ReviewWordActivity.class.getName(), words.getComponent().getClassName());
        assertEquals("1", words.getStringExtra("coursewareId"));
        assertEquals("101", words.getStringExtra("clrScheduleId"));
        assertEquals("2", words.getStringExtra("studyStatus"));

        // The second preview row is a video opened with from=2. The after-class video below uses
        // from=3 and carries its whole bean in "object".
        tap(item(main, 0, R.id.item_one_recyleview, 1));
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassVideoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("http://127.0.0.1/media/videos/201.mp4", preview.getStringExtra("videoUrl"));
        assertEquals(2, preview.getIntExtra("from", 0));

        tap(item(main, 0, R.id.item_one_recyleview4, 0));
        Intent after = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassVideoActivity.class.getName(), after.getComponent().getClassName());
        assertEquals(3, after.getIntExtra("from", 0));
        assertEquals("http://127.0.0.1/media/videos/601.mp4", ((CourseListDTO.DataBean.StatusMapBean.LeavesVideoListBean)
                after.getSerializableExtra("object")).getVideoUrl());

        // The picture book waits for its video, and the evaluation for the end of the class.
        tap(item(main, 0, R.id.item_one_recyleview5, 0));
        assertEquals("任务暂未解锁", ShadowToast.getTextOfLatestToast());
        // The reset keeps the next assertion from passing on the toast left by the first tap.
        ShadowToast.reset();
        tap(item(main, 0, R.id.item_one_recyleview3, 0));
        assertEquals("任务暂未解锁", ShadowToast.getTextOfLatestToast());
        // Neither locked row started a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aLiveClassIsCheckedThenItsClassInLinkOpens() throws Exception {
        main = openCurriculum(false);
        tap(item(main, 0, R.id.item_one_recyleview2, 0));
        // awaitStarted waits for the link, which comes only after the class is checked. Only the
        // part before the authTicket value is compared.
        Intent link = awaitStarted(main);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString(), link.getDataString().startsWith(
                "classin://www.eeo.cn/enterclass?uid=100001&courseId=80101&classId=90101&deviceType=3&authTicket="));

        // Tomorrow's class cannot be entered yet: the check's message is shown. The list is
        // scrolled to its end first, since loaded pictures lay it out at its height on screen.
        RecyclerView days = main.findViewById(R.id.curriculum_list);
        days.scrollBy(0, days.computeVerticalScrollRange());
        // A negative distance drags upward, and tomorrow then loads as day 1.
        pull(main.findViewById(R.id.refreshLayout), -400);
        await(() -> dayCount() == 2);
        tap(item(main, 1, R.id.item_one_recyleview2, 0));
        // The expected text is built from TODAY plus one day and the class's fixed opening time.
        awaitToast("直播课将于" + TODAY.plusDays(1) + " 18:45开放进入");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void eachLiveClassKeepsItsOwnBadgeColour() throws Exception {
        main = openCurriculum(false);
        // Three downward pulls bring the count from 1 to 4 days. Day 0 is then three days ago and
        // day 2 is yesterday. The loop value is copied to the final variable count so the lambda
        // can use it.
        for (int days = 2; days <= 4; days++) {
            final int count = days;
            pull(main.findViewById(R.id.refreshLayout), 400);
            await(() -> dayCount() == count);
        }
        // Three days ago the class is of the year package, yesterday of the main one.
        assertEquals(0xFF4FC3F7, badge(item(main, 0, R.id.item_one_recyleview2, 0)));
        assertEquals(0xFFFF9F2E, badge(item(main, 2, R.id.item_one_recyleview2, 0)));
    }

    @Test
    public void aClassThatIsOverOpensItsPlayback() throws Exception {
        main = openCurriculum(false);
        addYesterday();
        View live = item(main, 0, R.id.item_one_recyleview2, 0);
        // Yesterday's class is over, so its timer field holds the playback text. A tap on it
        // starts PlayBackWebActivity with the recording as zoomUrl.
        assertEquals("点击查看课程回放", text(live, R.id.item_direct_fish_timer));

        tap(live);
        Intent playback = awaitStarted(main);
        assertEquals(PlayBackWebActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("http://127.0.0.1/media/playback/102.mp4", playback.getStringExtra("zoomUrl"));
    }

    @Test
    public void theTeacherIsRatedOnceThenTheRatingIsShown() throws Exception {
        main = openCurriculum(false);
        addYesterday();
        // Because yesterday's class has ended, its evaluation row opens the form instead of
        // showing the locked toast.
        tap(item(main, 0, R.id.item_one_recyleview3, 0));
        Dialog form = dialog();
        assertTrue(form instanceof EvaluateTeacherDialog);
        assertEquals("Emma", text(form, R.id.teacher_dialog_name));

        // Without a text and stars nothing is sent.
        tap(form.findViewById(R.id.teacher_dialog_finish));
        assertEquals("评价内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());

        ((EditText) form.findViewById(R.id.teacher_dialog_et)).setText("Great class");
        ((RatingBar) form.findViewById(R.id.teacher_dialog_ratingBar)).setRating(4);
        tap(form.findViewById(R.id.teacher_dialog_finish));
        // Waiting for the dialog to close lets the rating be sent before the row's status is read.
        await(() -> !form.isShowing());
        assertEquals("完成", text(item(main, 0, R.id.item_one_recyleview3, 0), R.id.item_teacher_status));

        tap(item(main, 0, R.id.item_one_recyleview3, 0));
        // The second tap shows a new dialog. Waiting for a different instance avoids reading the
        // form that was just closed.
        await(() -> dialog() != form);
        Dialog shown = dialog();
        assertEquals("Great class", text(shown, R.id.teacher_dialog_context));
        RatingBar stars = shown.findViewById(R.id.teacher_dialog_ratingBar);
        assertEquals(4f, stars.getRating(), 0f);
        // After a rating, the stars are only an indicator and the text box is gone, so a second
        // rating cannot be entered.
        assertTrue(stars.isIndicator());
        assertEquals(View.GONE, shown.findViewById(R.id.teacher_dialog_et).getVisibility());
    }

    /** The colour of the row's package badge. */
    public static int badge(View row) {
        // Reads the solid colour of item_major's background. It assumes that background is a
        // GradientDrawable, and the cast throws ClassCastException for any other drawable.
        return ((GradientDrawable) row.findViewById(R.id.item_major).getBackground()).getColor().getDefaultColor();
    }
}
