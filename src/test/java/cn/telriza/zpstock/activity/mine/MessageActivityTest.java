/*
 * Tests the push message list for a logged-in student, one who has just registered, and a screen
 * opened while offline. The list is a BaseQuickAdapter inside a SmartRefreshLayout, with separate
 * empty and offline views. The test server has four messages for 13800000001 and none for a new
 * registration.
 */
package cn.telriza.zpstock.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;
import cn.telriza.zpstock.activity.login.RegisterActivity;
import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.http.api.NetConfig;
import cn.telriza.zpstock.util.PreferenceKit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MessageActivityTest extends ServerTest {

    @Test
    public void listsThePushHistoryAndRefreshes() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // four messages and the footer
        await(() -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(0) != null);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("上课提醒", ((TextView) newest.findViewById(R.id.text_type)).getText().toString());
        assertEquals("2026-12-10 18:30", ((TextView) newest.findViewById(R.id.text_time)).getText().toString());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // The data list is kept by reference; the wait after the pull compares identity, because a
        // successful answer installs a new list even when its contents are equal.
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        pull(refresh, 600);
        // the answer replaces the list
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != shown);
        assertFalse(refresh.isRefreshing());
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.no_date_ll).getVisibility());

        // a refused answer (the server has ended the session) and a network error end the refresh too
        PreferenceKit.setSharedPreference(activity, SharedPreferenceParam.FILE_TOKEN, SharedPreferenceParam.TOKEN, "expired");
        pull(refresh, 600);
        awaitToast("token错误，请重新登录");
        assertFalse(refresh.isRefreshing());
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        pull(refresh, 600);
        // An unreachable address makes the refresh fail, which must show the offline view and stop
        // the refresh indicator.
        await(() -> activity.findViewById(R.id.no_network_ll).getVisibility() == View.VISIBLE);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void aStudentWithoutMessagesSeesTheEmptyState() throws Exception {
        // A new account is registered through the registration screen so that the messages request
        // is made for a student who has no history.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_input_phone, "13900000002");
        click(register, R.id.register_getCode);
        await(() -> server.smsCode("13900000002") != null);
        type(register, R.id.register_input_code, server.smsCode("13900000002"));
        type(register, R.id.register_input_name, "Lily");
        // Unlike RegisterActivityTest, the checkbox itself is clicked here rather than the
        // agreement line.
        click(register, R.id.register_cb);
        click(register, R.id.forget_finish);
        assertEquals(MainActivity.class.getName(), awaitStarted(register).getComponent().getClassName());

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.no_date_ll).getVisibility() == View.VISIBLE);
        assertFalse(((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    public void aTapOnTheOfflineViewReloadsAndTakesItAway() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        // The address is broken before the activity is built, so the very first load fails and the
        // offline view appears.
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View offline = activity.findViewById(R.id.no_network_ll);
        await(() -> offline.getVisibility() == View.VISIBLE);

        NetConfig.BASE_URL = server.url();
        // The tap on the offline view is the only new load here; 5 items, with the offline and
        // empty views both gone, show that it reached the restored server.
        offline.performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_date_ll).getVisibility());
    }
}
