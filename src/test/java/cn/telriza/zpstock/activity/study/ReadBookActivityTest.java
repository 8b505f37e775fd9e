/*
 * Drives the picture-book reading screen. An outer ViewPager holds the reading fragment and a last
 * page, and the reading fragment has its own inner pager with one page per spread, each starting
 * its audio when shown. The first test reads the seeded three-page book to the last page and uses
 * both of its buttons. The second starts the screen as a class task worth 5 integral. It shows
 * that leaving early asks first, that reaching the last page offline does not finish the task, and
 * that a later online visit does and awards +5. NetConfig.BASE_URL is changed mid-test and must be
 * set back to server.url() for later requests to reach the test server.
 */
package cn.telriza.zpstock.activity.study;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.fragment.study.LastFragment;
import cn.telriza.zpstock.fragment.study.ReadBookFragment;
import cn.telriza.zpstock.http.api.NetConfig;
import cn.telriza.zpstock.view.dialog.UnFinshTaskDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReadBookActivityTest extends StudyTestBase {

    @Test
    public void readsThePagesWithTheirAudioToTheLastPage() throws Exception {
        ReadActivity book = littleCat();
        ReadBookActivity activity = open(book, R.id.text_book, ReadBookActivity.class);
        ViewPager outer = activity.findViewById(R.id.viewpager);
        // The outer adapter is only set once the book has loaded, so the fragment lookups below
        // wait for it.
        await(() -> outer.getAdapter() != null);
        View reading = fragment(activity, ReadBookFragment.class).getView();
        ViewPager pages = reading.findViewById(R.id.viewpager);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("1/3", text(reading, R.id.progress_bar_text));
        // played holds the addresses of the audio started so far. Its newest entry is the first
        // page's audio, started without any tap.
        assertEquals("http://127.0.0.1/media/books/701/p1.mp3", lastPlayed());
        // The player icon's frame animation runs while the page audio plays.
        assertTrue(((AnimationDrawable) ((ImageView) reading.findViewById(R.id.img_player)).getDrawable()).isRunning());

        pages.setCurrentItem(1);
        assertEquals("2/3", text(reading, R.id.progress_bar_text));
        assertEquals("http://127.0.0.1/media/books/701/p2.mp3", lastPlayed());
        // Clearing played ensures the next assertion sees audio started by the tap, not by the
        // page change.
        played.clear();
        tap(reading.findViewById(R.id.img_player));
        assertEquals("http://127.0.0.1/media/books/701/p2.mp3", lastPlayed());

        // The last page (TranslatorActivityTest sees it reported read) offers reading again or repeating.
        outer.setCurrentItem(1);
        // The last page's fragment is looked up only after the outer pager has moved onto it.
        View last = fragment(activity, LastFragment.class).getView();
        assertEquals("Little Cat", text(last, R.id.text));
        // text_refresh returns both pagers to their first page and resets the counter to 1/3.
        tap(last.findViewById(R.id.text_refresh));
        assertEquals(0, outer.getCurrentItem());
        assertEquals(0, pages.getCurrentItem());
        assertEquals("1/3", text(reading, R.id.progress_bar_text));

        outer.setCurrentItem(1);
        tap(last.findViewById(R.id.text_go));
        // text_go finishes this screen and starts repeating for the same relation id.
        assertTrue(activity.isFinishing());
        Intent repeat = shadowOf(activity).getNextStartedActivity();
        assertEquals(RepeatActivity.class.getName(), repeat.getComponent().getClassName());
        assertEquals("701", repeat.getStringExtra("coursewareRelationId"));
    }

    @Test
    public void aClassTaskEarnsItsIntegralAtTheLastPageAndAsksBeforeLeavingEarlier() throws Exception {
        // What the unfinished tasks' picture book passes on through ReadActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadBookActivity.class)
                .putExtra("frome", "").putExtra("coursewareRelationId", "702").putExtra("bookName", "The Big Carrot")
                .putExtra("studyIntegral", "5").putExtra("studyStatus", "2");
        // The create listener collects every MediaPlayer made while the screen lives, so their
        // state can be checked after destroy.
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<ReadBookActivity> screen = Robolectric.buildActivity(ReadBookActivity.class, intent).setup();
        ReadBookActivity activity = screen.get();
        ViewPager outer = activity.findViewById(R.id.viewpager);
        await(() -> outer.getAdapter() != null);

        // While the task is unfinished, back shows a confirmation instead of leaving; cancel keeps
        // the screen open.
        click(activity, R.id.common_back);
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("还未完成绘本学习，是否确定离开？", text(leave.findViewById(android.R.id.content), R.id.common_tips_content_tv));
        leave.findViewById(R.id.common_tips_cancel_tv).performClick();

        // Offline, the last page cannot finish the task: the indicator goes, and leaving still asks.
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        outer.setCurrentItem(1);
        // The dialog shown for the request closes when the request fails; the task stays
        // unfinished, so back still asks.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(activity, R.id.common_back);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.common_tips_cancel_tv).performClick();

        // With the server address restored, moving off the last page and back onto it sends the
        // finish request again, and it now succeeds.
        NetConfig.BASE_URL = server.url();
        outer.setCurrentItem(0);
        outer.setCurrentItem(1);
        await(() -> ShadowDialog.getLatestDialog() instanceof UnFinshTaskDialog);
        assertEquals("+5", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.common_tips_content_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.common_tips_positive_tv).performClick();

        // Finished: back now leaves at once, and the page audio's player goes with the screen.
        click(activity, R.id.common_back);
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
        // Exactly one player was made, for the page audio. Destroy must have released it, which
        // puts it in END.
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    /**
     * Throws IndexOutOfBoundsException when nothing has been played yet.
     */
    private String lastPlayed() {
        return played.get(played.size() - 1);
    }

}
