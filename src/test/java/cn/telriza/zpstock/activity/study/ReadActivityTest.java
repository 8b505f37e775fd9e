/*
 * Checks the picture-book screen: its title, its book name, and that its two buttons open the
 * reading and repeating screens with the same extras, verified by assertOpens. A second test takes
 * a screen through destroy and then reads SubjectManager's static observerList by reflection. It
 * checks that the screen is no longer listed there.
 */
package cn.telriza.zpstock.activity.study;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.util.SubjectManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ReadActivityTest extends StudyTestBase {

    @Test
    public void showsTheBookAndOpensReadingOrRepeating() throws Exception {
        ReadActivity activity = littleCat();
        assertEquals("绘本学习", ((TextView) activity.findViewById(R.id.common_title)).getText().toString());
        assertEquals("Little Cat", ((TextView) activity.findViewById(R.id.text_content)).getText().toString());

        click(activity, R.id.text_book);
        assertOpens(shadowOf(activity).getNextStartedActivity(), ReadBookActivity.class);
        click(activity, R.id.text_microphone);
        assertOpens(shadowOf(activity).getNextStartedActivity(), RepeatActivity.class);
    }

    @Test
    public void aClosedBookScreenNoLongerListens() throws Exception {
        ActivityController<ReadActivity> screen = Robolectric.buildActivity(ReadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)).setup();
        screen.pause().stop().destroy();
        Field observers = SubjectManager.class.getDeclaredField("observerList");
        // observerList is private, so it is opened by reflection; get(null) works only because the
        // field is static.
        observers.setAccessible(true);
        // A destroyed screen still in the static list would stay reachable after destroy.
        assertFalse(((List<?>) observers.get(null)).contains(screen.get()));
    }

    /**
     * Both buttons must pass the same relation id, book name, frome value and study status; every
     * extra is read as a string.
     */
    private static void assertOpens(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals("701", intent.getStringExtra("coursewareRelationId"));
        assertEquals("Little Cat", intent.getStringExtra("bookName"));
        assertEquals("home", intent.getStringExtra("frome"));
        assertEquals("1", intent.getStringExtra("studyStatus"));
    }
}
