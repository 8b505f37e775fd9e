/*
 * Checks that opening the main screen against the local server shows the update dialog with the
 * server's version, and that its confirm button closes it and opens the download address in a view
 * intent.
 */
package cn.telriza.zpstock;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.telriza.zpstock.view.dialog.UpdateDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ServerTest {

    @Test
    public void aNewerEditionShowsTheUpdateDialog() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update check answers on another thread, so the test waits for the dialog before
        // reading it.
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 1.1.0", ((TextView) dialog.findViewById(R.id.update_version)).getText().toString());

        dialog.findViewById(R.id.update_ok).performClick();
        assertFalse(dialog.isShowing());
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The expected link is relative to server.url(), which ServerTest also sets as the app's
        // base address.
        assertEquals(server.url() + "app/download/app.apk", download.getDataString());
    }
}
