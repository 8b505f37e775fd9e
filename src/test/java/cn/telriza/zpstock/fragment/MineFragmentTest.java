/*
 * Checks the Mine tab after a login. The tab loads the student, writes the name and picture back
 * into the user preferences, shows the version name and starts a screen for each row. A second
 * test ends the session by storing a bad token. It then pauses and resumes the activity so the
 * tabs reload and are refused. Afterwards it checks that the info entry still passes the profile
 * loaded earlier.
 */
package cn.telriza.zpstock.fragment;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;
import cn.telriza.zpstock.activity.mine.DetailAccountActivity;
import cn.telriza.zpstock.activity.mine.MessageActivity;
import cn.telriza.zpstock.activity.mine.MyInformationActivity;
import cn.telriza.zpstock.activity.mine.SettingActivity;
import cn.telriza.zpstock.activity.mine.WishListActivity;
import cn.telriza.zpstock.activity.study.WordCardActivity;
import cn.telriza.zpstock.util.PreferenceKit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends ServerTest {

    @Test
    public void loadsTheStudentAndOpensItsScreens() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        // Blanks the stored name and sets a stale picture, so the assertions below show that both
        // were replaced by the loaded student.
        PreferenceKit.setSharedPreferenceAsString(RuntimeEnvironment.getApplication(), SharedPreferenceParam.FILE_USER, "userName", "");
        PreferenceKit.setSharedPreferenceAsString(RuntimeEnvironment.getApplication(), SharedPreferenceParam.FILE_USER, "headImg", "old");
        MainActivity main = openMain();
        click(main, R.id.tab_mine);
        TextView name = main.findViewById(R.id.mine_student_name);
        // The loaded name arrives later, so the test polls the label before reading the
        // preferences.
        await(() -> "汤姆".equals(name.getText().toString()));
        assertEquals("汤姆", PreferenceKit.getSharedPreferenceAsString(main, SharedPreferenceParam.FILE_USER, "userName"));
        // headImg ends up empty, which shows the stale "old" value was overwritten.
        assertEquals("", PreferenceKit.getSharedPreferenceAsString(main, SharedPreferenceParam.FILE_USER, "headImg"));
        assertEquals("当前版本：1.0.0", ((TextView) main.findViewById(R.id.text_versionname)).getText().toString());

        int[] rows = {R.id.layout_wordcard, R.id.layout_wishlist, R.id.layout_messagelist, R.id.layout_detailaccount,
                R.id.layout_set};
        Class<?>[] screens = {WordCardActivity.class, WishListActivity.class, MessageActivity.class,
                DetailAccountActivity.class, SettingActivity.class};
        // rows and screens are parallel arrays; each click must start the screen at the same
        // index.
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(main, R.id.mine_my_info);
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(MyInformationActivity.class.getName(), info.getComponent().getClassName());
        // The info screen gets the profile as strings: sex as "1" and birthday as yyyy-MM-dd. The
        // name extra differs from the label's text.
        assertEquals("Tom", info.getStringExtra("name"));
        assertEquals("1", info.getStringExtra("sex"));
        assertEquals("2015-06-01", info.getStringExtra("birthday"));
    }

    @Test
    public void aRefusedReloadKeepsTheProfileThatTheInfoEntryOpens() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        // Built through a controller, unlike openMain, so the same activity can be paused and
        // resumed below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.tab_mine);
        TextView name = main.findViewById(R.id.mine_student_name);
        await(() -> "汤姆".equals(name.getText().toString()));

        // the server has ended the session; the Mine and Store tabs reload on resume and are refused
        PreferenceKit.setSharedPreference(main, SharedPreferenceParam.FILE_TOKEN, SharedPreferenceParam.TOKEN, "expired");
        // The count of toasts already shown lets the wait expect exactly two new ones, one for
        // each refused tab.
        int toasts = ShadowToast.shownToastCount();
        controller.pause().resume();
        await(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("token错误，请重新登录", ShadowToast.getTextOfLatestToast());
        click(main, R.id.mine_my_info);
        // The name extra is still the one loaded before the refused reload.
        assertEquals("Tom", shadowOf(main).getNextStartedActivity().getStringExtra("name"));
    }
}
