/*
 * Opens the foreign-teacher list from the Home tab and checks liking, refreshing, failures and the
 * video link. openFromHome sets the page field that list, likes and thumb read, so every test
 * calls it first. Likes are read as row text, and the thumb state is read from the resource id its
 * background drawable was created from.
 */
package cn.telriza.zpstock.activity.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import cn.jzvd.Jzvd;
import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.StudentTestBase;
import cn.telriza.zpstock.activity.video.VideoActivity;
import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.http.api.NetConfig;
import cn.telriza.zpstock.util.PreferenceKit;
import cn.telriza.zpstock.view.video.AGVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class ForeignTeacherActivityTest extends StudentTestBase {

    private ForeignTeacherActivity page;

    private RecyclerView list() {
        return page.findViewById(R.id.recyclerView);
    }

    /** Opens the teachers from the Home tab and waits for the eight of the seed. */
    private MainActivity openFromHome() throws Exception {
        MainActivity main = openMain();
        click(main, R.id.layout_3);
        page = open(shadowOf(main).getNextStartedActivity());
        // More than eight rows counts as loaded; the tests then read rows 0 and 1 by name.
        await(() -> list().getAdapter().getItemCount() > 8);
        return main;
    }

    private String likes(int position) {
        return text(row(list(), position), R.id.text_thumbs_num);
    }

    private int thumb(int position) {
        // Robolectric's drawable shadow gives the resource id the drawable came from, which is
        // compared with R.mipmap.thumbs_up or thumbs_no.
        return shadowOf(row(list(), position).findViewById(R.id.img_thumbs).getBackground()).getCreatedFromResId();
    }

    @Test
    public void aTeacherIsLikedAndUnlikedAndARefreshKeepsTheLikes() throws Exception {
        openFromHome();
        assertEquals("Emma", text(row(list(), 0), R.id.text_teacherName));
        assertEquals("12", likes(0));
        assertEquals(R.mipmap.thumbs_no, thumb(0));

        // Emma's count goes 12 to 13 and back to 12, so each tap moves it by exactly one.
        tap(row(list(), 0).findViewById(R.id.img_thumbs));
        await(() -> likes(0).equals("13"));
        assertEquals(R.mipmap.thumbs_up, thumb(0));
        tap(row(list(), 0).findViewById(R.id.img_thumbs));
        await(() -> likes(0).equals("12"));
        assertEquals(R.mipmap.thumbs_no, thumb(0));

        // A refresh loads the list again, with the server's likes.
        tap(row(list(), 1).findViewById(R.id.img_thumbs));
        await(() -> likes(1).equals("9"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list().getAdapter();
        // The old list is kept by reference; the refresh counts as done once the adapter holds a
        // different list object.
        List<?> before = adapter.getData();
        pull(page.findViewById(R.id.refreshLayout), 400);
        await(() -> adapter.getData() != before);
        assertEquals("Jack", text(row(list(), 1), R.id.text_teacherName));
        // Row 1 still reads 9 with a raised thumb after the reload, so the like is kept by the
        // server and not only in the row.
        assertEquals("9", likes(1));
        assertEquals(R.mipmap.thumbs_up, thumb(1));
    }

    @Test
    public void aFailedRefreshOrLikeKeepsTheListAndEndsTheRefresh() throws Exception {
        openFromHome();
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        View offline = page.findViewById(R.id.no_network_ll);
        // A refresh that the server refuses (an unknown token) ends and keeps the teachers.
        PreferenceKit.setSharedPreference(page, SharedPreferenceParam.FILE_TOKEN, SharedPreferenceParam.TOKEN, "stale");
        pull(refresh, 400);
        await(() -> !refresh.isRefreshing());
        assertEquals("Emma", text(row(list(), 0), R.id.text_teacherName));

        // Without network a like leaves the list as it is; a refresh ends on the offline view.
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        tap(row(list(), 0).findViewById(R.id.img_thumbs));
        // A failed like gives nothing to wait on, so the test sleeps and then drains the main
        // looper before checking that the offline view stayed hidden.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, offline.getVisibility());
        pull(refresh, 400);
        await(() -> !refresh.isRefreshing());
        assertEquals(View.VISIBLE, offline.getVisibility());
        // The refresh also leaves no loading dialog showing.
        assertFalse(dialog().isShowing());
    }

    @Test
    public void aTeachersVideoPlaysInTheVideoScreen() throws Exception {
        openFromHome();
        tap(row(list(), 0).findViewById(R.id.framelayout_video));
        Intent intent = shadowOf(page).getNextStartedActivity();
        // Checks the extra the page sets; 0 is the default when the extra is absent.
        assertEquals(6, intent.getIntExtra("from", 0));

        VideoActivity video = open(intent);
        assertEquals("外教视频", text(video, R.id.common_title));
        AGVideo player = video.findViewById(R.id.my_video);
        assertEquals("http://127.0.0.1/media/teachers/emma.mp4", player.jzDataSource.getCurrentUrl());
        // The static Jzvd.CURRENT_JZVD is the screen's own player.
        assertSame(player, Jzvd.CURRENT_JZVD);
    }
}
