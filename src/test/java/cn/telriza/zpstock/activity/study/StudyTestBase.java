package cn.telriza.zpstock.activity.study;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.StudentTestBase;
import cn.telriza.zpstock.activity.home.GalleryActivity;
import cn.telriza.zpstock.fragment.gallery.RecommendGalleryFragment;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the word-card and picture-book tests: the way in from the tabs, rows, pulls, microphone and player. */
public abstract class StudyTestBase extends StudentTestBase {

    /** Blocks of 1600 samples (100 ms) that the microphone has handed out. */
    protected final AtomicInteger micReads = new AtomicInteger();
    /** The last block with a voice; what the microphone hears after it, until the stop, is silence. */
    private volatile int lastVoicedBlock = Integer.MAX_VALUE;

    /** The addresses that the app's players were given, in order; each plays for a second. */
    protected final List<String> played = new CopyOnWriteArrayList<>();

    /**
     * The shadow player asks this provider about every source it is given, so each address handed
     * to a player is recorded here. DataSource keeps the address in a private field named
     * dataSource, read by reflection; a failed read fails the test instead of losing an entry.
     */
    @Before
    public void recordPlayers() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                Field f = DataSource.class.getDeclaredField("dataSource");
                f.setAccessible(true);
                played.add((String) f.get(source));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // A duration of 1000 ms with no preparation delay: each source prepares at once and
            // plays for one second.
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    /**
     * The microphone source is set on the ShadowAudioRecord class, not on one recorder, so it
     * would carry into the next test unless cleared here.
     */
    @After
    public void muteMic() {
        ShadowAudioRecord.clearSource();
    }

    /** Opens MainActivity, whose Home tab shows first. */
    protected MainActivity home() throws Exception {
        return openMain();
    }

    /** Opens the gallery from the Home tab and waits for its recommended sections. */
    protected GalleryActivity gallery() throws Exception {
        GalleryActivity gallery = open(home(), R.id.layout_1, GalleryActivity.class);
        RecyclerView recommended = fragment(gallery, RecommendGalleryFragment.class).getView().findViewById(R.id.recyclerView);
        // Waits for all 13 sections, so that row 1, which littleCat taps, is bound before anyone
        // taps it.
        await(() -> recommended.getAdapter().getItemCount() == 13);
        return gallery;
    }

    /** Opens "Little Cat" from the gallery's recommended sections. */
    protected ReadActivity littleCat() throws Exception {
        GalleryActivity gallery = gallery();
        RecyclerView recommended = fragment(gallery, RecommendGalleryFragment.class).getView().findViewById(R.id.recyclerView);
        tap(row(recommended, 1).findViewById(R.id.layout_item));
        return follow(gallery, ReadActivity.class);
    }

    /**
     * Returns the first fragment of the given type that the activity currently holds; when there
     * is none, the test fails with the type's name.
     */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks the view and builds the screen that it opens. */
    protected <T extends Activity> T open(Activity from, int id, Class<T> screen) throws Exception {
        click(from, id);
        return follow(from, screen);
    }

    /**
     * The started intent must name the expected screen. The new screen is built from that same
     * intent, so its extras reach it.
     */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
        Intent intent = awaitStarted(from);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Rows are only laid out once the list has a size; this gives a width of 1080 and the given
     * height, both exact.
     */
    private static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** Scrolls the list to its end and pulls the refresh layout up past its footer. */
    protected void pullUp(View refreshLayout, RecyclerView rv) {
        // The first layout gives the list a size it can scroll in. The second lays out the rows at
        // the end, so the pull finds the list already at its end.
        layOut(rv, 800);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layOut(rv, 800);
        // A negative distance pulls upward; 600 goes past the footer.
        pull(refreshLayout, -600);
    }

    /** Grants the recording permissions; the microphone then hears a loud voice in the given blocks (from 1), silence in the others. */
    protected void microphone(final int... silentBlocks) {
        // Both permissions are granted so recording starts without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Incrementing first numbers the blocks from 1, which is how silentBlocks and
                // awaitMic count them.
                int block = micReads.incrementAndGet();
                // Until awaitMic sets lastVoicedBlock, no block is silenced by this test.
                boolean silent = block > lastVoicedBlock;
                for (int s : silentBlocks) {
                    silent |= s == block;
                }
                for (int i = 0; i < sizeInShorts; i++) {
                    // Voiced blocks alternate +8000 and -8000, a loud signal on every sample.
                    // Silent blocks are all zeros.
                    audioData[offsetInShorts + i] = silent ? 0 : (short) (i % 2 == 0 ? 8000 : -8000);
                }
                return sizeInShorts;
            }

            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Byte reads go through the sample path so both kinds of read count the same
                // blocks. Each sample is written low byte first: 8000 (0x1F40) becomes 0x40, 0x1F.
                short[] samples = new short[sizeInBytes / 2];
                readInShortArray(samples, 0, samples.length, isBlocking);
                for (int i = 0; i < samples.length; i++) {
                    audioData[offsetInBytes + 2 * i] = (byte) samples[i];
                    audioData[offsetInBytes + 2 * i + 1] = (byte) (samples[i] >> 8);
                }
                // A microphone blocks until its samples have been heard (16 kHz, 16 bit).
                try {
                    // At 16 kHz and 2 bytes per sample, 32 bytes last 1 ms; a 3200-byte block
                    // sleeps 100 ms.
                    Thread.sleep(sizeInBytes / 32);
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag set, so a thread stopped during the sleep still
                    // sees the interrupt.
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
    }

    /** How many of the five stars show lit: a yellow background with no picture drawn over it. */
    protected static int stars(Activity activity) {
        int lit = 0;
        for (int id : new int[]{R.id.start_1, R.id.start_2, R.id.start_3, R.id.start_4, R.id.start_5}) {
            ImageView star = activity.findViewById(id);
            if (star.getBackground() != null && star.getDrawable() == null
                    && shadowOf(star.getBackground()).getCreatedFromResId() == R.mipmap.star_yellow_2) {
                lit++;
            }
        }
        return lit;
    }

    /**
     * Waits until the microphone has handed out the given number of blocks; the voice ends with
     * them, so the score does not depend on how soon the stop follows.
     */
    protected void awaitMic(final int blocks) throws Exception {
        // Set before waiting, so every block after the given one is silent, however late the stop
        // comes.
        lastVoicedBlock = blocks;
        await(() -> micReads.get() >= blocks);
    }
}
