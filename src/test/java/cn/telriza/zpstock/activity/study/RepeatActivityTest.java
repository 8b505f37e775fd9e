/*
 * Tests the repeat-after screen, where each sentence of a picture book is recorded, scored,
 * coloured word by word and uploaded. A recording follows one pattern: microphone(...) is called,
 * img_microphone is tapped to start, awaitMic is waited on, and a second tap stops it. The score
 * then shows as stars, and the sentence text becomes coloured spans that colourOf maps back to one
 * of four colour resources. The tests cover the full flow with a reopened screen, a class task
 * retried after an offline attempt, leaving a page mid-recording together with the 30 s limit, and
 * a repeated word scored from a hand-built stored result.
 */
package cn.telriza.zpstock.activity.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.adapter.StudyWordVpAdapter;
import cn.telriza.zpstock.dto.QueryPictureBookBaseDTO;
import cn.telriza.zpstock.fragment.study.LastRepeatFragment;
import cn.telriza.zpstock.fragment.study.RepeatFragment;
import cn.telriza.zpstock.http.api.NetConfig;
import cn.telriza.zpstock.view.dialog.UnFinshTaskDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RepeatActivityTest extends StudyTestBase {

    @Test
    public void eachSentenceIsRecordedScoredColouredAndUploaded() throws Exception {
        ReadActivity book = littleCat();
        RepeatActivity activity = open(book, R.id.text_microphone, RepeatActivity.class);
        ViewPager outer = activity.findViewById(R.id.viewpager);
        await(() -> outer.getAdapter() != null);
        View repeat = fragment(activity, RepeatFragment.class).getView();
        ViewPager pages = repeat.findViewById(R.id.viewpager);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("1/3", text(repeat, R.id.progress_bar_text));
        // text_audio plays the current sentence's original audio, here the first page's.
        click(activity, R.id.text_audio);
        assertEquals("http://127.0.0.1/media/books/701/p1.mp3", played.get(played.size() - 1));

        // "This is a little cat." read with a pause after "this": "a" is missed, "this" and "cat" are good.
        microphone(4, 5, 6);
        // The first tap starts recording; the second, after awaitMic, stops it and sends it off
        // for scoring.
        click(activity, R.id.img_microphone);
        awaitMic(9);
        click(activity, R.id.img_microphone);
        // Stars appear only once the score comes back, so they are polled rather than read at
        // once.
        await(() -> stars(activity) == 3);
        // getPrimaryItem is the fragment of the page now shown, whose text has been replaced by
        // coloured spans.
        TextView sentence = ((StudyWordVpAdapter) pages.getAdapter()).getPrimaryItem().getView().findViewById(R.id.text_content);
        assertEquals("This is a little cat.", sentence.getText().toString());
        assertEquals(R.color.color_green, colourOf(activity, sentence, "This"));
        // colourOf reads the span over the phrase's first character. "a little" is found at index
        // 8 of "This is a little cat.", so this checks the word "a".
        assertEquals(R.color.color_gray_BBBBBB, colourOf(activity, sentence, "a little"));
        assertEquals(R.color.color_green, colourOf(activity, sentence, "cat"));

        // text_record plays the stored recording. The file behind that address on the test server
        // must start with the RIFF header of a WAV file.
        click(activity, R.id.text_record);
        assertEquals("RIFF", new String(server.storedFile(played.get(played.size() - 1)), 0, 4, "US-ASCII"));

        pages.setCurrentItem(1);
        assertEquals("2/3", text(repeat, R.id.progress_bar_text));
        // A sentence not yet read shows no stars.
        assertEquals(0, stars(activity));

        // The last page; "again" goes back to the first sentence, which keeps its stars.
        outer.setCurrentItem(1);
        // The last page's fragment is looked up only after the outer pager has moved onto it.
        View last = fragment(activity, LastRepeatFragment.class).getView();
        assertEquals("Little Cat", text(last, R.id.text));
        tap(last.findViewById(R.id.text_refresh));
        assertEquals(0, outer.getCurrentItem());
        assertEquals(0, pages.getCurrentItem());
        // Back on the first sentence, its three stars are shown again.
        await(() -> stars(activity) == 3);

        // Opened again, the sentence shows its stored score and colours.
        RepeatActivity again = open(book, R.id.text_microphone, RepeatActivity.class);
        await(() -> ((ViewPager) again.findViewById(R.id.viewpager)).getAdapter() != null);
        await(() -> stars(again) == 3);
        ViewPager pages2 = fragment(again, RepeatFragment.class).getView().findViewById(R.id.viewpager);
        // getItem(0) picks the first page itself rather than whichever page is current.
        TextView stored = ((StudyWordVpAdapter) pages2.getAdapter()).getItem(0).getView().findViewById(R.id.text_content);
        assertEquals(R.color.color_green, colourOf(again, stored, "This"));
        assertEquals(R.color.color_gray_BBBBBB, colourOf(again, stored, "a little"));
        played.clear();
        // played was cleared just before, so played.get(0) is the address this tap started.
        click(again, R.id.text_record);
        assertTrue(server.storedFile(played.get(0)).length > 44);
    }

    @Test
    public void aClassTaskNotFinishedOfflineIsFinishedAtTheNextVisitOfTheLastPage() throws Exception {
        // The same class-task extras as the reading test: relation 702, 5 integral and study
        // status 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepeatActivity.class)
                .putExtra("frome", "").putExtra("coursewareRelationId", "702").putExtra("bookName", "The Big Carrot")
                .putExtra("studyIntegral", "5").putExtra("studyStatus", "2");
        RepeatActivity activity = Robolectric.buildActivity(RepeatActivity.class, intent).setup().get();
        ViewPager outer = activity.findViewById(R.id.viewpager);
        await(() -> outer.getAdapter() != null);
        // Nothing is expected to listen on port 1, so finishing the task at the last page fails.
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        outer.setCurrentItem(1);
        // The closed dialog marks the end of the failed attempt; the task stays unfinished, so the
        // next visit retries.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        NetConfig.BASE_URL = server.url();
        outer.setCurrentItem(0);
        outer.setCurrentItem(1);
        // Back online, leaving and re-entering the last page finishes the task and shows the
        // integral dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof UnFinshTaskDialog);
    }

    @Test
    public void aSentenceLeftWhileRecordingIsScoredOnItsOwnPageAndTheTimerEndsARecording() throws Exception {
        RepeatActivity activity = open(littleCat(), R.id.text_microphone, RepeatActivity.class);
        await(() -> ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter() != null);
        ViewPager pages = fragment(activity, RepeatFragment.class).getView().findViewById(R.id.viewpager);
        microphone(4, 5, 6);
        click(activity, R.id.img_microphone);
        awaitMic(9);
        // The page changes while the recording runs; its score must still belong to page 0.
        pages.setCurrentItem(1);
        TextView first = ((StudyWordVpAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.text_content);
        // Waits until the first page's text has become spans and the dialog shown during scoring
        // has closed.
        await(() -> first.getText() instanceof Spanned && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.color.color_green, colourOf(activity, first, "This"));
        // A second of main-looper time runs any delayed work. Page 1 still shows zero stars, so
        // the score did not land on the page now shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, stars(activity));
        pages.setCurrentItem(0);
        // Returning to page 0 shows that the stars of its own score were kept there.
        await(() -> stars(activity) == 3);

        // The 30 s timer ends a recording; one tap then records again.
        click(activity, R.id.img_microphone);
        // Thirty-two seconds passes the 30 s limit with room to spare, so the recording stops on
        // its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        View microphone = activity.findViewById(R.id.img_microphone);
        // getCreatedFromResId names the button's drawable: microphone when idle, microphone_stop
        // while recording.
        assertEquals(R.mipmap.microphone, shadowOf(microphone.getBackground()).getCreatedFromResId());
        click(activity, R.id.img_microphone);
        assertEquals(R.mipmap.microphone_stop, shadowOf(microphone.getBackground()).getCreatedFromResId());
        // Stops the recording started by the previous tap, so the test does not end with one
        // running.
        click(activity, R.id.img_microphone);
    }

    @Test
    public void aRepeatedWordIsColouredAtItsOwnPlace() throws Exception {
        // A stored result that scores the second "cat" poorly and names a word the text lacks.
        QueryPictureBookBaseDTO.DataBean.PictureBookListBean page = new QueryPictureBookBaseDTO.DataBean.PictureBookListBean();
        page.setLearnSection("The cat and the cat.");
        page.setStuAudio("");
        // The stored result lists six words against a five-word sentence: the second "cat" has
        // score 0, and "now" does not occur in the text at all.
        page.setXfReturnMessage("<xml_result><read_sentence><rec_paper><read_chapter total_score=\"4\" is_rejected=\"false\"><sentence>"
                + word("the", 5) + word("cat", 5) + word("and", 5) + word("the", 5) + word("cat", 0) + word("now", 5)
                + "</sentence></read_chapter></rec_paper></read_sentence></xml_result>");
        ArrayList<QueryPictureBookBaseDTO.DataBean.PictureBookListBean> list = new ArrayList<>();
        list.add(page);
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        RepeatFragment repeat = new RepeatFragment();
        repeat.setArguments(args);
        // A plain FragmentActivity hosts the fragment on its own, with its one page passed in
        // through the arguments. commitNow adds it synchronously, so getView is ready on the next
        // line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, repeat).commitNow();
        StudyWordVpAdapter pages = (StudyWordVpAdapter) ((ViewPager) repeat.getView().findViewById(R.id.viewpager)).getAdapter();
        await(() -> pages.getItem(0).getView() != null);
        TextView sentence = pages.getItem(0).getView().findViewById(R.id.text_content);
        // "cat" first occurs at index 4 and is green for its score of 5. "cat." finds the second
        // one at index 16, grey for its score of 0.
        assertEquals(R.color.color_green, colourOf(host, sentence, "cat"));
        assertEquals(R.color.color_gray_BBBBBB, colourOf(host, sentence, "cat."));

        // Now read with the first "cat" missed.
        microphone(3, 4);
        click(host, R.id.img_microphone);
        awaitMic(10);
        click(host, R.id.img_microphone);
        // After the new reading the colours swap, which shows each score lands on its own
        // occurrence of the repeated word.
        await(() -> colourOf(host, sentence, "cat") == R.color.color_gray_BBBBBB);
        assertEquals(R.color.color_green, colourOf(host, sentence, "cat."));
    }

    /**
     * Builds one word element in the stored result's format, with content and total_score
     * attributes.
     */
    private static String word(String content, int score) {
        return "<word content=\"" + content + "\" total_score=\"" + score + "\"/>";
    }

    /** The colour resource of the span over the first word of the phrase. */
    private static int colourOf(Activity activity, TextView view, String phrase) {
        // The cast fails if the text was never styled with spans.
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(phrase);
        // Spans are taken over one character only; when several cover it, the last one returned is
        // compared.
        ForegroundColorSpan[] spans = text.getSpans(at, at + 1, ForegroundColorSpan.class);
        assertTrue(spans.length > 0);
        // Only these four colours are recognised. Any other colour gives 0, which matches none of
        // the resource ids the tests expect.
        for (int id : new int[]{R.color.color_green, R.color.color_gray_BBBBBB, R.color.color_dark_pink, R.color.color_black_333333}) {
            if (activity.getResources().getColor(id) == spans[spans.length - 1].getForegroundColor()) {
                return id;
            }
        }
        return 0;
    }

}
