package cn.telriza.zpstock.activity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.http.api.ZhiPinUri;
import cn.telriza.zpstock.activity.study.StudyTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TestActivityTest extends StudyTestBase {

    /** Where the screen records to, as it is written: at the root of the file system. */
    private final File root = new File(ZhiPinUri.recordPath).getParentFile();
    private final boolean rootWasThere = root.exists();

    @After
    public void removeRecordings() {
        if (!rootWasThere) {
            delete(root);
        }
    }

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

        File newest = null;
        for (File dir : new File(root, "recordPath").listFiles()) {
            for (File f : dir.listFiles()) {
                if (newest == null || f.lastModified() >= newest.lastModified()) {
                    newest = f;
                }
            }
        }
        assertTrue(newest.getName().endsWith(".wav"));
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(newest.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav.array(), 0, 4, "US-ASCII"));
        assertEquals(16000, wav.getInt(24));
        assertEquals(16, wav.getShort(34));
        int data = wav.getInt(40);
        assertTrue(data > 0);
        assertEquals(wav.capacity() - 44, data);
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
