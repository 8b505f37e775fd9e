package cn.telriza.zpstock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.util.SubjectManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Logs the seeded student in before each test, and empties SubjectManager's process-wide observer
 * list around it, so screens of earlier tests do not answer this test's events.
 */
public abstract class StudentTestBase extends ServerTest {

    @Before
    public void logInStudent() throws Exception {
        // Also cleared before logging in, in case an earlier test left observers behind.
        clearObservers();
        // Waits until the login starts the next screen, so each test begins logged in.
        awaitStarted(logIn("13800000001", "abc123"));
    }

    @After
    public void clearObservers() throws Exception {
        // Found by name through reflection, so renaming observerList breaks every test here. The
        // field is static, hence get(null).
        Field field = SubjectManager.class.getDeclaredField("observerList");
        field.setAccessible(true);
        ((List<?>) field.get(null)).clear();
    }

    /** Starts the screen that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) throws Exception {
        // Needs an explicit component. An implicit intent has none and throws
        // NullPointerException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at the position, after laying the list out tall enough to hold every row. */
    protected static View row(View list, int position) {
        // 20000 px tall, so every row is bound. A row left unbound has no view holder, and reading
        // its itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every text shown under the view, joined by "|". */
    protected static String allText(View view) {
        if (view instanceof TextView) {
            // Each text is followed by "|": texts "a" and "b" give "a|b|".
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The Curriculum tab, with today's classes listed; the first-visit guide is marked seen unless asked for. */
    protected MainActivity openCurriculum(boolean firstVisit) throws Exception {
        if (!firstVisit) {
            // commit() writes synchronously, so the flag is stored before MainActivity reads it.
            RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferenceParam.FILE_USER, Context.MODE_PRIVATE)
                    .edit().putBoolean("IS_FIRST_CLASS", false).commit();
        }
        MainActivity main = openMain();
        click(main, R.id.tab_curriculum);
        RecyclerView days = main.findViewById(R.id.curriculum_list);
        // The day list fills only after the server answers.
        await(() -> days.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Row {@code index} of a day's item list ({@code listId}: item_one_recyleview .. 5) in the Curriculum tab. */
    protected static View item(Activity main, int day, int listId, int index) {
        // Lays out the outer day list first, then the inner list inside that day's row.
        return row(row(main.findViewById(R.id.curriculum_list), day).findViewById(listId), index);
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

}
