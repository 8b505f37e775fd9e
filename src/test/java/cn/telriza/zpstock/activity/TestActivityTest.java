/*
 * Starts a recording on TestActivity, waits on awaitMic, then ends it by the stop button or by
 * taking the screen through pause, stop and destroy. Each test reads micReads, sleeps 300 ms and
 * reads it again; an equal count shows reading has stopped. The first test also checks the newest
 * saved file's WAV header.
 */
package cn.telriza.zpstock.activity;

import android.os.Environment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.study.StudyTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TestActivityTest extends StudyTestBase {

    @Test
    public void startWritesAWavRecordingAndStopEndsIt() throws Exception {
        microphone();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        click(activity, R.id.button_start);
        awaitMic(5);
        click(activity, R.id.button_stop);
        int heard = micReads.get();
        Thread.sleep(300);
        assertEquals(heard, micReads.get());

        // The app's own music folder holds the recording.
        File newest = null;
        File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "ZhiPin/recordPath");
        for (File dir : folder.listFiles()) {
            for (File f : dir.listFiles()) {
                // With >=, a file listed later with an equal timestamp wins.
                if (newest == null || f.lastModified() >= newest.lastModified()) {
                    newest = f;
                }
            }
        }
        assertTrue(newest.getName().endsWith(".wav"));
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(newest.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav.array(), 0, 4, "US-ASCII"));
        // In the standard 44-byte WAV header the sample rate sits at byte 24, bits per sample at
        // 34 and the data length at 40, all little-endian.
        assertEquals(16000, wav.getInt(24));
        assertEquals(16, wav.getShort(34));
        int data = wav.getInt(40);
        assertTrue(data > 0);
        // The data length must match everything after the header, so the header was rewritten with
        // the final size when recording ended.
        assertEquals(wav.capacity() - 44, data);
    }

    @Test
    public void leavingTheScreenEndsARecording() throws Exception {
        microphone();
        ActivityController<TestActivity> screen = Robolectric.buildActivity(TestActivity.class).setup();
        click(screen.get(), R.id.button_start);
        awaitMic(5);
        screen.pause().stop().destroy();
        int heard = micReads.get();
        Thread.sleep(300);
        assertEquals(heard, micReads.get());
    }
}
