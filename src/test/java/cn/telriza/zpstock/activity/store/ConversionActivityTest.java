/*
 * Starts each exchange result screen directly, with no intent extras, and checks that tapping its
 * one button finishes it.
 */
package cn.telriza.zpstock.activity.store;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The exchange result screens: nothing opens them; started directly, each closes by its button. */
public class ConversionActivityTest extends ServerTest {

    @Test
    public void successClosesByItsButton() {
        ConversionSuccessActivity activity = Robolectric.buildActivity(ConversionSuccessActivity.class).setup().get();
        // Checked before the click, so a screen that finished during setup cannot pass the test.
        assertFalse(activity.isFinishing());
        click(activity, R.id.text_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failureClosesByItsButton() {
        ConversionDefeatedActivity activity = Robolectric.buildActivity(ConversionDefeatedActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        // The failure screen closes through text_finish, not text_back as the success screen does.
        click(activity, R.id.text_finish);
        assertTrue(activity.isFinishing());
    }
}
