/*
 * Exercises the demo-class booking page under Robolectric. The page is reached either through
 * SevenDayActivity's confirm button or by building it directly. Each test then waits for both
 * option lists to hold three rows before it picks a stage, a goal and a name. The stages() and
 * goals() helpers look the lists up again on the shared demo field each time, so demo must be
 * assigned before either is called. One test books to the success dialog, one checks each refusal
 * toast in turn, and one points the booking host at a closed port.
 */
package cn.telriza.zpstock.activity.events;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.StudentTestBase;
import cn.telriza.zpstock.http.api.NetConfig;
import cn.telriza.zpstock.view.dialog.GetSucceedDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DemoClassActivityTest extends StudentTestBase {

    /**
     * Each test reassigns this field; stages, goals and waitForOptions all read it, so it must be
     * set first.
     */
    private DemoClassActivity demo;

    private RecyclerView stages() {
        return demo.findViewById(R.id.recyclerView);
    }

    private RecyclerView goals() {
        return demo.findViewById(R.id.recyclerView2);
    }

    private void waitForOptions() throws Exception {
        // Three rows in both lists is the loaded state; the row positions asserted and tapped
        // later assume nothing has been expanded yet.
        await(() -> stages().getAdapter().getItemCount() == 3 && goals().getAdapter().getItemCount() == 3);
    }

    /** Taps an option, by its place in the list. */
    private static void choose(RecyclerView list, int position) {
        // The tap goes to the row's title view rather than to the row itself.
        tap(row(list, position).findViewById(R.id.text_title));
    }

    @Test
    public void aBookingIsSentWithTheChosenStageGoalAndName() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SevenDayActivity.class).putExtra("from", "demo");
        SevenDayActivity events = open(intent);
        click(events, R.id.text_ok);
        // The demo page opens from the intent the events page started, so events stays alive as
        // the page behind and its isFinishing can be checked at the end.
        demo = open(shadowOf(events).getNextStartedActivity());
        waitForOptions();
        assertEquals("零基础|", allText(row(stages(), 0)));
        assertEquals("提高口语|", allText(row(goals(), 1)));

        // A stage opens to show what it means; opening another closes the first.
        choose(stages(), 1);
        // Opening stage 1 grows the list from 3 to 5 rows. Choosing stage 0 afterwards keeps the
        // count at 5, which shows that the first stage's extra rows went away as the new ones came
        // in.
        assertEquals(5, stages().getAdapter().getItemCount());
        assertEquals("会说简单的日常用语|", allText(row(stages(), 2)));
        choose(stages(), 0);
        assertEquals(5, stages().getAdapter().getItemCount());
        assertEquals("没有系统学过英语|", allText(row(stages(), 1)));
        assertEquals("启蒙阶段|", allText(row(stages(), 3)));

        choose(goals(), 1);
        type(demo, R.id.edit_name, "Tom");
        click(demo, R.id.text_ok);
        // Success is judged by the current dialog becoming a GetSucceedDialog.
        await(() -> dialog() instanceof GetSucceedDialog);
        assertEquals("领取成功", text(dialog(), R.id.common_tips_title_tv));

        // Its button closes the events page behind.
        tap(dialog().findViewById(R.id.common_tips_positive_tv));
        assertFalse(dialog().isShowing());
        // The dialog's button finishes the events page behind the demo page, not only the dialog.
        assertTrue(events.isFinishing());
    }

    @Test
    public void aMissingNameOrChoiceIsRefusedWithItsMessage() throws Exception {
        // Built directly with no intent extras, unlike the first test's route through
        // SevenDayActivity.
        demo = Robolectric.buildActivity(DemoClassActivity.class).setup().get();
        waitForOptions();
        // The checks come in a fixed order: name, stage, goal, then the name's form. Each step
        // fixes only the previous complaint so that the next toast appears.
        click(demo, R.id.text_ok);
        assertEquals("请填写宝贝的英文名", ShadowToast.getTextOfLatestToast());

        type(demo, R.id.edit_name, "Tom");
        click(demo, R.id.text_ok);
        assertEquals("请选择宝贝目前的学习阶段", ShadowToast.getTextOfLatestToast());

        choose(stages(), 2);
        click(demo, R.id.text_ok);
        assertEquals("请选择宝贝的学习目标", ShadowToast.getTextOfLatestToast());

        choose(goals(), 0);
        // With a stage and a goal chosen, only the non-Latin name is left to be refused.
        type(demo, R.id.edit_name, "汤姆");
        click(demo, R.id.text_ok);
        assertEquals("请正确填写宝贝的英文名", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts brought up the success dialog.
        assertFalse(dialog() instanceof GetSucceedDialog);
    }

    @Test
    public void withoutNetworkTheLoadingEnds() throws Exception {
        // NetConfig.EMS_URL is static; port 1 on loopback refuses connections, so the options load
        // fails and the test passes once the loading dialog is no longer showing.
        NetConfig.EMS_URL = "http://127.0.0.1:1/";
        demo = Robolectric.buildActivity(DemoClassActivity.class).setup().get();
        await(() -> !dialog().isShowing());
    }
}
