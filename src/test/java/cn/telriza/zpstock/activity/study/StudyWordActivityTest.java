/*
 * Drives the word-study screen against the test server. The first test reaches it from the Home
 * tab's word-card list, pages through the cards, plays a word's audio, records through the
 * scripted microphone from StudyTestBase, and checks the stars, the uploaded recording and the end
 * page. The second test opens the screen directly and checks two things: a recording cut short by
 * turning the card is scored on the card where it began, and leaving the screen stops the
 * microphone. Both tests read the base class's played list and micReads counter, and they call
 * microphone() before the first play click so the recorder has permission and a source.
 */
package cn.telriza.zpstock.activity.study;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.adapter.StudyWordVpAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StudyWordActivityTest extends StudyTestBase {

    @Test
    public void studiesTheWordsOfASet() throws Exception {
        // The second Home tile opens the set list. The first row's set has six pages: five words,
        // then the end page reached later at index 5.
        WordCardActivity list = open(home(), R.id.layout_2, WordCardActivity.class);
        RecyclerView sets = list.findViewById(R.id.word_card_rv);
        await(() -> sets.getAdapter().getItemCount() == 20);
        tap(row(sets, 0).findViewById(R.id.item_layout));
        StudyWordActivity activity = follow(list, StudyWordActivity.class);
        ViewPager pager = activity.findViewById(R.id.study_word_vp);
        await(() -> pager.getAdapter() != null);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("cat", text(pager, 0, R.id.study_word_english));
        assertEquals("猫", text(pager, 0, R.id.study_word_chinese));
        // Replaying the learner's recording stays disabled until the card has a score.
        assertFalse(activity.findViewById(R.id.text_record).isEnabled());

        click(activity, R.id.study_word_down);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("dog", text(pager, 1, R.id.study_word_english));
        click(activity, R.id.study_word_up);
        assertEquals(0, pager.getCurrentItem());

        // Each player source is appended to played, so its last entry is the audio that just
        // started.
        click(activity, R.id.text_audio);
        assertEquals("http://127.0.0.1/cards/cat.mp3", played.get(played.size() - 1));
        assertTrue(((AnimationDrawable) ((ImageView) activity.findViewById(R.id.audio_img)).getDrawable()).isRunning());

        // The word is read aloud, scored and uploaded.
        microphone();
        assertEquals(0, stars(activity));
        // The first click starts recording and the second stops it. awaitMic(8) makes block 8 the
        // last voiced one, so blocks 1 to 8 carry the loud wave and every later block is silence,
        // however late the stop comes. That steady input must score all five stars.
        click(activity, R.id.study_word_play);
        awaitMic(8);
        click(activity, R.id.study_word_play);
        await(() -> stars(activity) == 5);
        assertTrue(activity.findViewById(R.id.text_record).isEnabled());

        // The replay plays the uploaded recording from the test server, and the stored bytes must
        // open with the WAV header's RIFF tag.
        click(activity, R.id.text_record);
        String recording = played.get(played.size() - 1);
        assertTrue(recording.startsWith(server.url()));
        byte[] wav = server.storedFile(recording);
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertTrue(((AnimationDrawable) ((ImageView) activity.findViewById(R.id.record_img)).getDrawable()).isRunning());

        // After the last word comes the end page; "again" goes back to the first word.
        for (int i = 0; i < 5; i++) {
            click(activity, R.id.study_word_down);
        }
        // Five steps from word 0 land on index 5, the end page, where the bottom bar is hidden and
        // the set's name is shown.
        assertEquals(5, pager.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom).getVisibility());
        View end = ((StudyWordVpAdapter) pager.getAdapter()).getItem(5).getView();
        assertEquals("Animals", ((TextView) end.findViewById(R.id.text)).getText().toString());
        // The refresh text on the end page returns to word 0 and brings the bar back.
        tap(end.findViewById(R.id.text_refresh));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void aRecordingCutShortByTurningTheCardStillScoresItsCard() throws Exception {
        // Opened straight with its extras, set 2 starts with apple, then banana.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyWordActivity.class)
                .putExtra("coursewareRelationId", 2).putExtra("bookName", "Fruits");
        ActivityController<StudyWordActivity> screen = Robolectric.buildActivity(StudyWordActivity.class, intent).setup();
        StudyWordActivity activity = screen.get();
        ViewPager pager = activity.findViewById(R.id.study_word_vp);
        await(() -> pager.getAdapter() != null);

        microphone();
        click(activity, R.id.study_word_play);
        awaitMic(8);
        // Turning the card mid-recording ends it. The upload's score belongs to apple, so banana
        // shows no stars, even after the dialog closes and one more second of main-looper time has
        // passed.
        click(activity, R.id.study_word_down);
        assertEquals("banana", text(pager, pager.getCurrentItem(), R.id.study_word_english));
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the upload's answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, stars(activity));
        assertFalse(activity.findViewById(R.id.text_record).isEnabled());

        // Back on apple, its score shows as five stars. Turning away again shows the unscored
        // card.
        click(activity, R.id.study_word_up);
        assertEquals("apple", text(pager, pager.getCurrentItem(), R.id.study_word_english));
        await(() -> stars(activity) == 5);
        assertTrue(activity.findViewById(R.id.text_record).isEnabled());
        click(activity, R.id.study_word_down);
        assertEquals(0, stars(activity));
        assertFalse(activity.findViewById(R.id.text_record).isEnabled());

        // Leaving the screen while recording ends the recording.
        click(activity, R.id.study_word_play);
        // Three more blocks prove the recorder is running before the activity is torn down.
        awaitMic(micReads.get() + 3);
        screen.pause().stop().destroy();
        int heard = micReads.get();
        // A recorder still running after destroy would have raised micReads during this pause.
        Thread.sleep(300);
        assertEquals(heard, micReads.get());
    }

    /**
     * Reads the text of a view on the page that the adapter returns for the given index. The page
     * need not be the current one.
     */
    static String text(ViewPager pager, int page, int id) {
        View view = ((StudyWordVpAdapter) pager.getAdapter()).getItem(page).getView();
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
