/*
 * Tests the settings list, whose rows are addressed by position: row 1 holds the class reminder
 * switch and row 2 the cache size. Every test logs in first. open() builds the activity and runs
 * the main looper so that the ListView's rows exist before they are read. The tests save the
 * reminder, clear the cache and log out.
 */
package cn.telriza.zpstock.activity.mine;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;
import cn.telriza.zpstock.activity.login.LoginActivity;
import cn.telriza.zpstock.util.PreferenceKit;

import com.suke.widget.SwitchButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends ServerTest {

    private SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ListView rows(SettingActivity activity) {
        return activity.findViewById(R.id.setting_list);
    }

    private static SwitchButton reminder(SettingActivity activity) {
        // getChildAt reads laid-out rows, so these helpers only work after open() has idled the
        // looper.
        return rows(activity).getChildAt(1).findViewById(R.id.setting_switch_button);
    }

    private static String cache(SettingActivity activity) {
        return ((TextView) rows(activity).getChildAt(2).findViewById(R.id.setting_cache)).getText().toString();
    }

    @Test
    public void theClassReminderIsReadAndSaved() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        SettingActivity activity = open();
        // The test server starts with the reminder on, so the switch is expected to turn checked
        // once loaded.
        await(() -> reminder(activity).isChecked());
        reminder(activity).toggle(false);
        // the saving request shows nothing when it succeeds
        Thread.sleep(500);

        SettingActivity again = open();
        // A fresh screen reads the reminder from the server, so seeing it off proves the toggle
        // was saved.
        await(() -> !reminder(again).isChecked());
    }

    @Test
    public void theCacheIsMeasuredAndCleared() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        // 4096 bytes are written into the application cache so the measured size cannot read as
        // 0K.
        try (FileOutputStream out = new FileOutputStream(new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "pic.jpg"))) {
            out.write(new byte[4096]);
        }
        SettingActivity activity = open();
        assertNotEquals("0K", cache(activity));
        ListView rows = rows(activity);
        // Clicks row 2 through the ListView, passing 2 as both position and id, as a tap on the
        // cache row would.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        awaitToast("缓存已清除");
        // The cache label is updated on the main looper after the toast, so the looper is run
        // before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0K", cache(activity));
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheLoginScreens() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        MainActivity main = openMain();
        SettingActivity activity = open();
        click(activity, R.id.setting_logout);
        awaitToast("退出登录成功");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logout must finish both MainActivity and the settings screen, leaving only the login
        // flow that was started.
        assertTrue(main.isFinishing() && activity.isFinishing());
        // is_login is read with a default of false, so the check passes only if logout stored
        // true.
        assertTrue(PreferenceKit.getSharedPreferenceAsBoolean(main, SharedPreferenceParam.FILE_USER, "is_login", false));
        // the server has forgotten the token
        open();
        awaitToast("token错误，请重新登录");
    }
}
