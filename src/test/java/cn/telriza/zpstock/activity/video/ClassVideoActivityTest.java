/*
 * Checks the class-video screen reached from Curriculum items. watch taps an item, builds the
 * activity it started, checks the player's URL and that it is Jzvd's current player, then calls
 * onCompletion as the player does at the end of a video. A first viewing raises an
 * UnFinshTaskDialog with the integral gained. Confirming it finishes the screen and either marks
 * the item done or unlocks its picture book. A second viewing raises no dialog and keeps the
 * screen open, but SubjectManager observers still get event 103.
 */
package cn.telriza.zpstock.activity.video;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.StudentTestBase;
import cn.telriza.zpstock.activity.study.ReadActivity;
import cn.telriza.zpstock.util.SubjectManager;
import cn.telriza.zpstock.view.dialog.UnFinshTaskDialog;
import cn.telriza.zpstock.view.video.AGVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassVideoActivityTest extends StudentTestBase {

    /**
     * Each test sets this before watch, which takes the started intent from it.
     */
    private MainActivity main;

    /** Opens the video of a Curriculum item, checks that it plays and lets it reach its end. */
    private ClassVideoActivity watch(View item, String url) throws Exception {
        tap(item);
        ClassVideoActivity video = open(shadowOf(main).getNextStartedActivity());
        AGVideo player = video.findViewById(R.id.class_video);
        assertEquals(url, player.jzDataSource.getCurrentUrl());
        assertSame(player, Jzvd.CURRENT_JZVD);
        player.onCompletion();
        return video;
    }

    /** Waits for the integral dialog and confirms it. */
    private void confirmIntegral(String text) throws Exception {
        await(() -> dialog() instanceof UnFinshTaskDialog);
        Dialog dialog = dialog();
        assertEquals(text, text(dialog, R.id.common_tips_content_tv));
        tap(dialog.findViewById(R.id.common_tips_positive_tv));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aWatchedPreviewVideoEarnsItsIntegralAndItsItemIsDone() throws Exception {
        main = openCurriculum(false);
        ClassVideoActivity video = watch(item(main, 0, R.id.item_one_recyleview, 1), "http://127.0.0.1/media/videos/201.mp4");
        assertEquals("Hello Song", text(video, R.id.common_title));

        // The first viewing gains five points. Confirming finishes the video screen, and the
        // item's status text changes to the done label.
        confirmIntegral("+5");
        assertTrue(video.isFinishing());
        assertEquals("完成", text(item(main, 0, R.id.item_one_recyleview, 1), R.id.item_preview_status));
    }

    @Test
    public void aWatchedAfterClassVideoUnlocksItsPictureBook() throws Exception {
        main = openCurriculum(false);
        // The first after-class video, in list four, unlocks the book in list five: its mark
        // shows, and the book's intent carries the relation id as a String extra.
        watch(item(main, 0, R.id.item_one_recyleview4, 0), "http://127.0.0.1/media/videos/601.mp4");
        confirmIntegral("+5");

        assertEquals(View.VISIBLE, item(main, 0, R.id.item_one_recyleview4, 0).findViewById(R.id.item_direct_true).getVisibility());
        tap(item(main, 0, R.id.item_one_recyleview5, 0));
        Intent book = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("701", book.getStringExtra("coursewareRelationId"));
    }

    @Test
    public void aVideoWatchedAgainEarnsNothingMoreButStillTellsTheList() throws Exception {
        main = openCurriculum(false);
        watch(item(main, 0, R.id.item_one_recyleview, 1), "http://127.0.0.1/media/videos/201.mp4");
        confirmIntegral("+5");
        // The count of dialogs shown so far proves that the second viewing adds none.
        int dialogs = ShadowDialog.getShownDialogs().size();

        List<Integer> events = new ArrayList<>();
        // Records each event type that SubjectManager sends to observers; 103 is the one awaited.
        SubjectManager.getInstance().registrationObserver((type, dto) -> events.add(type));
        ClassVideoActivity again = watch(item(main, 0, R.id.item_one_recyleview, 1), "http://127.0.0.1/media/videos/201.mp4");
        await(() -> events.contains(103));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // With no dialog to confirm, the second viewing's screen stays open.
        assertFalse(again.isFinishing());
    }
}
