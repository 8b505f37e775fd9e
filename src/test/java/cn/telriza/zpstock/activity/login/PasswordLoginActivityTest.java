package cn.telriza.zpstock.activity.login;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PasswordLoginActivityTest extends ServerTest {

    @Test
    public void logsInWithThePassword() throws Exception {
        PasswordLoginActivity activity = logIn("13800000001", "abc123");

        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        PasswordLoginActivity activity = logIn("13800000001", "wrong1");

        awaitToast("密码错误");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
