package cn.telriza.zpstock;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.telriza.zpstock.activity.login.PasswordLoginActivity;
import cn.telriza.zpstock.host.ApiServer;
import cn.telriza.zpstock.http.api.NetConfig;
import cn.telriza.zpstock.view.dialog.UpdateDialog;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend stand-in, with the app's service URLs pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, so one test's state does not leak into the next.
        server = ApiServer.start();
        // These URLs are static fields, so they must be set before any screen builds a request.
        NetConfig.BASE_URL = server.url();
        NetConfig.EMS_URL = server.url();
        NetConfig.DIY_URL = server.url();
    }

    @After
    public void stopServer() {
        // Runs after every test, even a failed one, so the server is always stopped.
        server.stop();
    }

    /** Runs the main looper until the condition holds; requests answer from io threads. */
    protected void await(Callable<Boolean> condition) throws Exception {
        // After 10 seconds the test fails instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Queued main-thread tasks run first, so results posted from io threads are delivered
            // before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            // The short sleep lets the io threads make progress between rounds.
            Thread.sleep(20);
        }
    }

    protected void awaitToast(final String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the next screen that the activity starts and returns its intent. */
    protected Intent awaitStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is kept as it is read. A second call
        // would return a later intent or null.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Clicks and runs the main looper: ButterKnife's click debouncing turns clicks back on from
     * a posted task, which would otherwise be dropped with the test's looper.
     */
    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens MainActivity and waits for its update check's dialog, so that later dialogs come after it. */
    protected MainActivity openMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        return main;
    }

    /** Opens the password login and logs in; the caller awaits the outcome. */
    protected PasswordLoginActivity logIn(String phone, String password) {
        PasswordLoginActivity activity = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        // Must match the student the test server holds.
        type(activity, R.id.password_login_input_phone, phone);
        type(activity, R.id.password_login_input_password, password);
        click(activity, R.id.password_login_bt);
        return activity;
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Drags a finger over the view by dy pixels (down > 0 refreshes, up < 0 loads more). */
    protected static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // Starts at the view's centre, so the view must already be laid out; otherwise x and y are
        // 0.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, each a tenth of dy, ending at y + dy when the finger lifts.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs the refresh or load-more callbacks that were posted during the drag.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
