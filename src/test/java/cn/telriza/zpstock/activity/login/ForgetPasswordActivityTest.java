/*
 * Resets a password with an SMS code taken from the test server and walks the code button's
 * countdown by advancing Robolectric's paused main looper. It then logs in with the new password
 * and is refused with the old one.
 */
package cn.telriza.zpstock.activity.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgetPasswordActivityTest extends ServerTest {

    @Test
    public void theNewPasswordReplacesTheOld() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class).putExtra("account", "13800000001");
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        click(activity, R.id.forget_getCode);
        // server.smsCode stays null until the code request reaches the server.
        await(() -> server.smsCode("13800000001") != null);
        // once the code is sent, the button counts down by one a second and comes back after 60 s
        await(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        TextView getCode = activity.findViewById(R.id.forget_getCode);
        for (int left = 59; left > 0; left--) {
            // The first step idles 500 ms and each later one 1000 ms; the 59 steps take the label
            // from 59 down to 1, with the button disabled throughout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(left == 59 ? 500 : 1000));
            assertEquals("重新获取(" + left + ")", getCode.getText().toString());
            assertFalse(getCode.isEnabled());
        }
        // One more second ends the countdown, bringing back the plain label and re-enabling the
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        type(activity, R.id.forget_input_code, server.smsCode("13800000001"));
        type(activity, R.id.forget_input_new_password, "newpw1");
        type(activity, R.id.forget_retype_new_password, "newpw1");
        click(activity, R.id.forget_finish);
        awaitToast("密码修改成功");
        assertTrue(activity.isFinishing());

        // Success is judged by the login page starting MainActivity.
        PasswordLoginActivity login = logIn("13800000001", "newpw1");
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        // The old password is now refused.
        logIn("13800000001", "abc123");
        awaitToast("密码错误");
    }
}
