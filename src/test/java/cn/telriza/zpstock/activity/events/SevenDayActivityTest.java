/*
 * Reaches the seven-lesson offer from MainActivity's Home tab, claims it, and checks that the
 * lesson then appears in the curriculum list and that a second claim is refused. The started
 * intent is kept and opened again for the repeat claim, so both pages show the same offer. A
 * second test checks only that the demo offer's button starts DemoClassActivity.
 */
package cn.telriza.zpstock.activity.events;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.StudentTestBase;
import cn.telriza.zpstock.fragment.CurriculumItemsTest;
import cn.telriza.zpstock.view.dialog.GetSucceedDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SevenDayActivityTest extends StudentTestBase {

    @Test
    public void theSevenLessonsAreClaimedOnceAndShowInTheCurriculum() throws Exception {
        // main stays open throughout, so its curriculum list can be read after the offer page
        // finishes.
        MainActivity main = openCurriculum(false);
        click(main, R.id.tab_home);
        click(main, R.id.img_events_2);
        // Kept so the same offer can be opened a second time below.
        Intent seven = shadowOf(main).getNextStartedActivity();
        SevenDayActivity page = open(seven);
        assertTrue(text(page, R.id.text_title).endsWith("课程（7节）"));

        click(page, R.id.text_ok);
        await(() -> dialog() instanceof GetSucceedDialog);
        assertEquals("领取成功", text(dialog(), R.id.common_tips_title_tv));
        tap(dialog().findViewById(R.id.common_tips_positive_tv));
        assertTrue(page.isFinishing());
        // The Curriculum tab goes back to today, where the free lesson now shows.
        RecyclerView days = main.findViewById(R.id.curriculum_list);
        // Row 0 of curriculum_list is today; the await covers the list reloading after the claim.
        await(() -> allText(row(days, 0)).contains("Hello, Friends"));
        // Its after-class video keeps its own badge colour beside the main class's one.
        assertNotEquals(CurriculumItemsTest.badge(item(main, 0, R.id.item_one_recyleview4, 0)),
                CurriculumItemsTest.badge(item(main, 0, R.id.item_one_recyleview4, 1)));

        SevenDayActivity again = open(seven);
        click(again, R.id.text_ok);
        // The repeat claim ends in a toast, and the page stays open.
        awaitToast("已领取过该课程，请勿重复领取");
        assertFalse(again.isFinishing());
    }

    @Test
    public void theDemoOfferOpensTheDemoClass() throws Exception {
        MainActivity main = openMain();
        click(main, R.id.img_events_1);
        SevenDayActivity page = open(shadowOf(main).getNextStartedActivity());
        assertEquals("0元试听体验课", text(page, R.id.text_title));

        click(page, R.id.text_ok);
        // Only the started intent's class name is checked; the demo page itself is not opened.
        assertEquals(DemoClassActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
