/*
 * Checks that the agreement screen built by Robolectric shows the registration agreement's title
 * and body text, and that its back control finishes the activity.
 */
package cn.telriza.zpstock.activity.login;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProtocolWebActivityTest extends ServerTest {

    @Test
    public void showsTheAgreementAndGoesBack() {
        ProtocolWebActivity activity = Robolectric.buildActivity(ProtocolWebActivity.class).setup().get();

        assertTrue(((TextView) activity.findViewById(R.id.common_title)).getText().toString().endsWith("用户注册协议"));
        assertTrue(((TextView) activity.findViewById(R.id.text_content)).getText().toString().startsWith("1.特别提示"));
        // The finishing check right after the click assumes the back handler finishes the screen
        // itself rather than starting another one.
        click(activity, R.id.common_back);
        assertTrue(activity.isFinishing());
    }
}
