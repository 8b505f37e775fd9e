/*
 * Logs in against the test server, then logs out from the project screen and checks three things:
 * the logout toast, the login screen it starts, and the is_login preference. It then opens the
 * settings screen to show that the server no longer accepts the old token. That last check only
 * means something once the logout request has reached the server, so it must come after the
 * logout.
 */
package cn.telriza.zpstock.activity.obsolete;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;
import cn.telriza.zpstock.activity.login.UserLoginActivity;
import cn.telriza.zpstock.activity.mine.SettingActivity;
import cn.telriza.zpstock.util.PreferenceKit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectActivityTest extends ServerTest {

    @Test
    public void logoutReachesTheServer() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        ProjectActivity activity = Robolectric.buildActivity(ProjectActivity.class).setup().get();
        click(activity, R.id.logout);
        awaitToast("退出登录成功");
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The flag is read with false as its default, so this assertion fails both when the key is
        // missing and when it holds false.
        assertTrue(PreferenceKit.getSharedPreferenceAsBoolean(activity, SharedPreferenceParam.FILE_USER, "is_login", false));

        // the token is no longer known
        Robolectric.buildActivity(SettingActivity.class).setup();
        // This toast says the token is wrong and asks for a new login. It only shows once the
        // server refuses the logged-out token.
        awaitToast("token错误，请重新登录");
    }
}
