/*
 * Drives the code-based login screen through Robolectric against the test server. The helper
 * requestCode opens the screen, asks for a code for 13800000001 and waits for the server to record
 * it. The tests then log in, use a wrong code, cut the network, watch the countdown, and enter an
 * invalid number.
 */
package cn.telriza.zpstock.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;
import cn.telriza.zpstock.http.api.NetConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class UserLoginActivityTest extends ServerTest {

    /**
     * The returned activity already has a code sent for 13800000001, so each caller only has to
     * enter a code and continue.
     */
    private UserLoginActivity requestCode() throws Exception {
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(activity, R.id.login_input_phone, "13800000001");
        click(activity, R.id.login_getCode);
        await(() -> server.smsCode("13800000001") != null);
        return activity;
    }

    @Test
    public void logsInWithTheSmsCode() throws Exception {
        UserLoginActivity activity = requestCode();
        type(activity, R.id.login_input_code, server.smsCode("13800000001"));
        click(activity, R.id.login_bt);

        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertFalse(activity.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", "").isEmpty());
        // 13800000001 maps to stuid 1 on the test server; a default of 0 makes a missing value
        // fail the check.
        assertEquals(1, activity.getSharedPreferences(SharedPreferenceParam.FILE_USER, Context.MODE_PRIVATE).getInt("stuid", 0));
        // The default is true, so the assertion passes only if login wrote is_login as false.
        assertFalse(activity.getSharedPreferences(SharedPreferenceParam.FILE_USER, Context.MODE_PRIVATE).getBoolean("is_login", true));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        UserLoginActivity activity = requestCode();
        // Guarantees a code that differs from the real one: a sent 000000 makes the test type
        // 111111, and any other sent code makes it type 000000.
        String wrong = server.smsCode("13800000001").equals("000000") ? "111111" : "000000";
        type(activity, R.id.login_input_code, wrong);
        click(activity, R.id.login_bt);

        awaitToast("验证码错误");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aNetworkErrorTakesTheProgressAway() throws Exception {
        UserLoginActivity activity = requestCode();
        type(activity, R.id.login_input_code, server.smsCode("13800000001"));
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        click(activity, R.id.login_bt);
        Dialog hud = ShadowDialog.getLatestDialog();

        await(() -> !hud.isShowing());
    }

    @Test
    public void theCodeButtonStaysOffWhileCountingDown() throws Exception {
        UserLoginActivity activity = requestCode();
        // The countdown's first tick comes 500 ms after the code was sent.
        await(() -> {
            // Each poll advances the main looper by 600 ms, which is past the first countdown
            // tick, so scheduled ticks run without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return !activity.findViewById(R.id.login_getCode).isEnabled();
        });
        // The phone is made invalid and then valid again to check that a valid number typed during
        // the countdown does not re-enable the button.
        type(activity, R.id.login_input_phone, "1380000000");
        type(activity, R.id.login_input_phone, "13800000001");

        assertFalse(activity.findViewById(R.id.login_getCode).isEnabled());
    }

    @Test
    public void anInvalidPhoneGetsNoCode() {
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // 12345 is too short to be a phone number, so the screen refuses it with a toast before
        // any request, which is why no wait is needed.
        type(activity, R.id.login_input_phone, "12345");
        click(activity, R.id.login_getCode);

        assertEquals("手机号不正确", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
