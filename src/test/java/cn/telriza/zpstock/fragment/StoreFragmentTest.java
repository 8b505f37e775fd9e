/*
 * Checks the Store tab: its integral, banner and paged goods, the guide overlay shown only on the
 * first visit, loading more and refreshing, and the retry view shown when the server cannot be
 * reached. openStore logs in and waits until the tab has loaded its first 20 goods while still
 * hidden; only then does it select the tab. Network failure comes from pointing NetConfig.BASE_URL
 * at port 1 of 127.0.0.1. Setting it back to server.url() restores the network.
 */
package cn.telriza.zpstock.fragment;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;
import cn.telriza.zpstock.activity.store.UnFinishActivity;
import cn.telriza.zpstock.dto.StoreDTO;
import cn.telriza.zpstock.http.api.NetConfig;
import cn.telriza.zpstock.util.PreferenceKit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreFragmentTest extends ServerTest {

    /**
     * Returns the root view of the StoreFragment among the activity's fragments. It answers null
     * if no StoreFragment is attached, and also when that fragment has no view.
     */
    private static View storeView(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreFragment) return f.getView();
        }
        return null;
    }

    private MainActivity main;

    /** The guide overlay: the last view over the window, or null. */
    private View guide() {
        // The overlay is looked for as the last child of the decor view. Its class name prefix
        // tells it apart from the activity's own content.
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top.getClass().getName().startsWith("com.binioter.guideview") ? top : null;
    }
    private View store;

    private void openStore() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        main = openMain();
        // the tab loads its goods at start, before it is shown
        store = storeView(main);
        // A raw cast is enough here, since only the size of the data is read.
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter) ((RecyclerView) store.findViewById(R.id.recyclerView)).getAdapter();
        // The goods load while the tab is hidden, so storeView is read and waited on before
        // tab_store is clicked.
        await(() -> goods.getData().size() == 20);
        click(main, R.id.tab_store);
    }

    @Test
    public void showsIntegralBannerAndGoodsAndTheGuideOnce() throws Exception {
        openStore();
        TextView integral = store.findViewById(R.id.store_integral);
        RecyclerView list = store.findViewById(R.id.recyclerView);
        BaseQuickAdapter<StoreDTO.DataBeanX.DataBean, ?> goods = (BaseQuickAdapter) list.getAdapter();
        // One page holds 20 goods. The integral of 100 is also kept in preferences as
        // storeIntegral.
        await(() -> "100".equals(integral.getText().toString()) && goods.getData().size() == 20);
        assertEquals(100, PreferenceKit.getSharedPreferenceAsInt(main, SharedPreferenceParam.FILE_USER, "storeIntegral", 0));
        assertEquals(1, ((Banner) store.findViewById(R.id.store_tab_banner)).getRealCount());

        // the guide over the first good, until a touch dismisses it
        await(() -> guide() != null);
        guide().performClick();
        assertNull(guide());
        // The default of true makes this check fail unless dismissing the guide wrote false.
        assertFalse(PreferenceKit.getSharedPreferenceAsBoolean(main, SharedPreferenceParam.FILE_USER, "IS_FIRST_STORE", true));

        // load more to the end, then refresh
        View refresh = store.findViewById(R.id.refreshLayout);
        // Scrolling to the last row and idling the looper puts the list at its end, so the upward
        // pull asks for more goods instead of refreshing.
        list.scrollToPosition(goods.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pull(refresh, -600);
        await(() -> goods.getData().size() == 24);
        Set<Integer> ids = new HashSet<>();
        for (StoreDTO.DataBeanX.DataBean good : goods.getData()) ids.add(good.getCommoditId());
        // 24 distinct commodity ids show that the second page added 4 new goods rather than
        // repeating the first page.
        assertEquals(24, ids.size());
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(refresh, 600);
        // A refresh from the top replaces the 24 goods with the first page of 20.
        await(() -> goods.getData().size() == 20);

        click(main, R.id.store_integral_rl);
        assertEquals(UnFinishActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // a later visit shows no guide
        click(main, R.id.tab_home);
        click(main, R.id.tab_store);
        // Idles, sleeps and idles again so that a delayed guide has time to appear before the test
        // asserts it did not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(guide());
    }

    @Test
    public void withoutNetworkItShowsTheRetryView() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        // No server listens on this port, so every request fails.
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        // the offline visit's requests fail as they are sent, so that every failure is handled
        // before the retry
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the first visit, with no goods for the guide to point at
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // An uncaught exception during the offline visit is kept in crash instead of ending the
        // test. It is checked once the earlier handler is back.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        click(main, R.id.tab_store);
        // The usual io scheduler is restored once the offline requests have run.
        RxJavaPlugins.setIoSchedulerHandler(null);
        store = storeView(main);
        View retry = store.findViewById(R.id.no_network_ll);
        RecyclerView list = store.findViewById(R.id.recyclerView);
        await(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        // Gives the guide's delayed start time to run while there are no goods, so any crash it
        // causes is caught.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.setDefaultUncaughtExceptionHandler(handler);
        assertNull(crash[0]);

        NetConfig.BASE_URL = server.url();
        retry.performClick();
        // getItemCount counts one entry more than the 20 goods of the page.
        await(() -> list.getAdapter().getItemCount() == 21);
        assertEquals(View.GONE, retry.getVisibility());
        assertTrue(list.getVisibility() == View.VISIBLE);

        // a failed load more, retried, goes on from the first page
        View refresh = store.findViewById(R.id.refreshLayout);
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter) list.getAdapter();
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        list.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idle();
        pull(refresh, -600);
        // The URL is restored right after the pull. The load more has already failed, and the
        // retry below then reaches the server.
        NetConfig.BASE_URL = server.url();
        await(() -> retry.getVisibility() == View.VISIBLE);
        retry.performClick();
        // The retry starts again from the first page of 20 goods. A later load more then adds the
        // next 4, for 24.
        await(() -> goods.getData().size() == 20);
        list.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idle();
        pull(refresh, -600);
        await(() -> goods.getData().size() == 24);
    }
}
