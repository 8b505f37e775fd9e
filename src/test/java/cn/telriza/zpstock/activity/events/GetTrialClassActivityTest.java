/*
 * Fills in the trial-class form by opening the grade and date pickers, turning their NumberPicker
 * columns and choosing a list row, then claims the trial twice. collect flattens a dialog's view
 * tree so that pick can find the pickers and the confirm text. answered hooks the screen's
 * presenter by reflection, which lets the second claim be awaited even though it shows nothing on
 * screen. The first claim must end in the success dialog and finish the page; the repeat must add
 * no dialog and leave the page open.
 */
package cn.telriza.zpstock.activity.events;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.StudentTestBase;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.base.BasePresenter;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.view.dialog.GetSucceedDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GetTrialClassActivityTest extends StudentTestBase {

    /**
     * Depth-first with each parent before its children, so the NumberPickers come out in layout
     * order and rows[0] goes to the first column.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Hooks the screen's presenter: the condition holds once an answer or a failure has reached the screen. */
    private static Callable<Boolean> answered(BaseNetActivity<?, ?> screen) throws Exception {
        // presenter is a private field of BaseNetActivity read by reflection, so renaming that
        // field breaks this helper at runtime.
        Field field = BaseNetActivity.class.getDeclaredField("presenter");
        field.setAccessible(true);
        BasePresenter presenter = (BasePresenter) field.get(screen);
        AtomicBoolean done = new AtomicBoolean();
        // The replacement view hands each answer or error to the screen first, so the screen still
        // reacts as usual, and only then sets the flag. It must be attached before the click that
        // sends the request.
        presenter.attach(new IConmmonView<Object>() {
            @Override
            public void onRespose(int which, int id, Object result) {
                screen.onRespose(which, id, result);
                done.set(true);
            }

            @Override
            public void onError(Throwable e) {
                screen.onError(e);
                done.set(true);
            }
        }, presenter.getModel());
        // The returned condition just reads the flag the hook sets.
        return done::get;
    }

    /** Turns the open picker's columns to the given rows and confirms. */
    private static void pick(int... rows) {
        List<View> views = new ArrayList<>();
        collect(dialog().getWindow().getDecorView(), views);
        int column = 0;
        // rows needs at least one entry per picker, or rows[column++] throws; the date picker has
        // two columns, hence pick(1, 2).
        for (View v : views) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(rows[column++]);
            }
        }
        // A second pass taps every TextView showing the confirm text, after all columns are set.
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                tap(v);
            }
        }
    }

    /** Fills the form: third grade, the second day's evening, the phone. */
    private GetTrialClassActivity fill() {
        GetTrialClassActivity page = Robolectric.buildActivity(GetTrialClassActivity.class).setup().get();
        click(page, R.id.trial_class_grade);
        // Values are zero-based, so row 2 of the grade column gives the third-grade text asserted
        // next.
        pick(2);
        assertEquals("三年级", text(page, R.id.trial_class_grade));
        click(page, R.id.trial_class_date);
        // Day column row 1, time column row 2; only the time suffix of the label is asserted.
        pick(1, 2);
        assertTrue(text(page, R.id.trial_class_date).endsWith(" 18:00 - 20:00"));
        // The claim button stays disabled until a row of trial_class_rv is chosen.
        assertFalse(page.findViewById(R.id.get_trial_class).isEnabled());

        tap(row(page.findViewById(R.id.trial_class_rv), 3));
        assertTrue(page.findViewById(R.id.get_trial_class).isEnabled());
        return page;
    }

    @Test
    public void aTrialClassIsClaimedOnce() throws Exception {
        GetTrialClassActivity page = fill();
        click(page, R.id.get_trial_class);
        await(() -> dialog() instanceof GetSucceedDialog);
        Dialog success = dialog();
        assertTrue(text(success, R.id.common_tips_content_tv).startsWith("预约成功"));
        tap(success.findViewById(R.id.common_tips_positive_tv));
        assertTrue(page.isFinishing());

        GetTrialClassActivity again = fill();
        // Dialog count taken before the repeat claim; an equal count after the answer means the
        // repeat showed no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Hooked before the click so the reply to the repeat claim reaches the flag.
        Callable<Boolean> answered = answered(again);
        click(again, R.id.get_trial_class);
        await(answered);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(again.isFinishing());
    }
}
