/*
 * Logs in, opens MainActivity and checks the Home tab. It checks the stored user name and the
 * screen each entry starts. It checks the "from" extra each event picture passes to
 * SevenDayActivity. Finally it checks that the name label is reloaded from preferences when
 * message 118 is sent through SubjectManager.
 */
package cn.telriza.zpstock.fragment;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;
import cn.telriza.zpstock.activity.events.SevenDayActivity;
import cn.telriza.zpstock.activity.home.ForeignTeacherActivity;
import cn.telriza.zpstock.activity.home.GalleryActivity;
import cn.telriza.zpstock.activity.mine.MessageActivity;
import cn.telriza.zpstock.activity.study.WordCardActivity;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.util.PreferenceKit;
import cn.telriza.zpstock.util.SubjectManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends ServerTest {

    @Test
    public void showsTheStoredUserAndOpensItsEntries() throws Exception {
        // Waits for the screen started after login before opening the main screen.
        awaitStarted(logIn("13800000001", "abc123"));
        MainActivity main = openMain();
        TextView name = main.findViewById(R.id.text_user_name);
        assertEquals("汤姆", name.getText().toString());

        int[] entries = {R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.img_message};
        Class<?>[] screens = {GalleryActivity.class, WordCardActivity.class, ForeignTeacherActivity.class,
                MessageActivity.class};
        // entries and screens are parallel arrays, so each click must start the screen at the same
        // index.
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        int[] events = {R.id.img_events_1, R.id.img_events_2};
        String[] offers = {"demo", "seven"};
        for (int i = 0; i < events.length; i++) {
            click(main, events[i]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(SevenDayActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(offers[i], intent.getStringExtra("from"));
        }

        // 118 is sent when the profile changes elsewhere
        PreferenceKit.setSharedPreferenceAsString(main, SharedPreferenceParam.FILE_USER, "userName", "杰瑞");
        SubjectManager.getInstance().sendMsg(118, new ObserverDTO());
        assertEquals("杰瑞", name.getText().toString());
    }
}
