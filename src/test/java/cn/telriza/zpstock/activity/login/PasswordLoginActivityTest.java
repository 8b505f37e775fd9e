/*
 * Logs in through PasswordLoginActivity against the test server and checks success, refusal, the
 * remembered-password box and a network failure. A successful login is judged by MainActivity
 * being started.
 */
package cn.telriza.zpstock.activity.login;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;
import cn.telriza.zpstock.http.api.NetConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordLoginActivityTest extends ServerTest {

    @Test
    public void logsInWithThePassword() throws Exception {
        PasswordLoginActivity activity = logIn("13800000001", "abc123");

        // awaitStarted returns the intent the page started.
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        PasswordLoginActivity activity = logIn("13800000001", "wrong1");

        awaitToast("密码错误");
        // A refused login starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRememberedPasswordFillsTheNextVisitAndAFailedLoginKeepsIt() throws Exception {
        PasswordLoginActivity activity = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(activity, R.id.password_login_input_phone, "13800000001");
        type(activity, R.id.password_login_input_password, "abc123");
        // The remember box is ticked before logging in, so the next page built finds the phone and
        // password filled in.
        click(activity, R.id.pw_login_cb);
        click(activity, R.id.password_login_bt);
        awaitStarted(activity);

        PasswordLoginActivity next = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        assertEquals("13800000001", ((TextView) next.findViewById(R.id.password_login_input_phone)).getText().toString());
        assertEquals("abc123", ((TextView) next.findViewById(R.id.password_login_input_password)).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.pw_login_cb)).isChecked());
        // The wrong password is typed over the remembered one.
        type(next, R.id.password_login_input_password, "wrong1");
        click(next, R.id.password_login_bt);
        awaitToast("密码错误");

        PasswordLoginActivity again = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        // The failed login left the remembered password as it was.
        assertEquals("abc123", ((TextView) again.findViewById(R.id.password_login_input_password)).getText().toString());
        // the remembered password stays out of the app's backups
        assertEquals(0, again.getApplicationInfo().flags & ApplicationInfo.FLAG_ALLOW_BACKUP);
    }

    @Test
    public void aNetworkErrorTakesTheProgressAway() throws Exception {
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        logIn("13800000001", "abc123");
        // The dialog shown right after logIn is the login progress; with the host on a closed port
        // it must close once the request fails.
        Dialog hud = ShadowDialog.getLatestDialog();

        await(() -> !hud.isShowing());
    }
}
