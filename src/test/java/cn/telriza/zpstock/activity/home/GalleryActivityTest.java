/*
 * Checks the picture-book gallery: the recommended section list, locked and open books, the grade
 * tabs, the offline view, and reloads set off by a Read_Picture_Books message sent through
 * SubjectManager. The gallery() and home() helpers from StudyTestBase open the screens. A locked
 * book shows a tip dialog with LOCKED and starts nothing. An open book starts ReadActivity with
 * its relation id, its name and a source extra.
 */
package cn.telriza.zpstock.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.activity.study.ReadActivity;
import cn.telriza.zpstock.activity.study.StudyTestBase;
import cn.telriza.zpstock.fragment.gallery.GradeGalleryFragment;
import cn.telriza.zpstock.fragment.gallery.RecommendGalleryFragment;
import cn.telriza.zpstock.http.api.NetConfig;
import cn.telriza.zpstock.util.PreferenceKit;
import cn.telriza.zpstock.util.SubjectManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class GalleryActivityTest extends StudyTestBase {

    /**
     * Compared in full against the tip dialog's content text.
     */
    static final String LOCKED = "报名星辰主修课or晨曦年课， 即可解锁全部学习资源哦～";

    @Test
    public void recommendedSectionsAndGradeTabsOpenTheirBooks() throws Exception {
        GalleryActivity gallery = gallery();
        RecyclerView recommended = fragment(gallery, RecommendGalleryFragment.class).getView().findViewById(R.id.recyclerView);
        // Each section shows its first three books.
        assertEquals("热门推荐", text(row(recommended, 0), R.id.text_title));
        assertEquals("Little Cat", text(row(recommended, 1), R.id.text_title));
        assertEquals("经典童话", text(row(recommended, 4), R.id.text_title));
        assertEquals("自然科普", text(row(recommended, 8), R.id.text_title));
        assertEquals("Seeds Grow", text(row(recommended, 11), R.id.text_title));

        assertEquals(View.VISIBLE, row(recommended, 11).findViewById(R.id.item_preview_lock).getVisibility());
        tap(row(recommended, 11).findViewById(R.id.layout_item));
        // The dialog is checked and closed before the test asserts that nothing was started.
        assertLockedDialog();
        assertNull(shadowOf(gallery).getNextStartedActivity());

        tap(row(recommended, 6).findViewById(R.id.layout_item));
        Intent read = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("706", read.getStringExtra("coursewareRelationId"));
        assertEquals("The Three Bears", read.getStringExtra("bookName"));
        // The key is spelled "frome", as the page sets it.
        assertEquals("home", read.getStringExtra("frome"));

        // By grade: one tab per grade, with its books.
        ((ViewPager) gallery.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Draining the main looper lets the pager attach the grade fragment.
        shadowOf(Looper.getMainLooper()).idle();
        View grade = fragment(gallery, GradeGalleryFragment.class).getView();
        TabLayout tabs = grade.findViewById(R.id.tablayout);
        // The tabs are built only after the grades load; two grades are expected.
        await(() -> tabs.getTabCount() == 2);
        assertEquals("一年级", tabs.getTabAt(0).getText().toString());
        assertEquals("二年级", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = grade.findViewById(R.id.viewpager);
        assertEquals(1, pages.getCurrentItem());
        PagerAdapter adapter = pages.getAdapter();
        RecyclerView second = ((FragmentPagerAdapter) adapter).getItem(1).getView().findViewById(R.id.recyclerView);
        // The second grade's page lists six books; row 4 is locked and row 1 opens.
        assertEquals(6, second.getAdapter().getItemCount());
        assertEquals("Ten Little Fish", text(row(second, 0), R.id.text_title));

        tap(row(second, 4));
        assertLockedDialog();
        assertNull(shadowOf(gallery).getNextStartedActivity());
        tap(row(second, 1));
        read = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("704", read.getStringExtra("coursewareRelationId"));
        assertEquals("My Red Ball", read.getStringExtra("bookName"));
    }

    @Test
    public void aTapOnTheOfflineViewReloadsTheRecommendedSections() throws Exception {
        MainActivity main = home();
        // Set before the gallery opens, so both fragments' first loads fail.
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        GalleryActivity gallery = open(main, R.id.layout_1, GalleryActivity.class);
        View recommended = fragment(gallery, RecommendGalleryFragment.class).getView();
        View offline = recommended.findViewById(R.id.no_network_ll);
        await(() -> offline.getVisibility() == View.VISIBLE);

        // The test server is restored before the tap on the offline view, so the reload can
        // succeed.
        NetConfig.BASE_URL = server.url();
        offline.performClick();
        RecyclerView list = recommended.findViewById(R.id.recyclerView);
        // 13 rows is the full recommended list loaded again.
        await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals(View.GONE, offline.getVisibility());
    }

    @Test
    public void aFailedGradeLoadDropsItsSpinnerAndAReadBookBuildsTheTabs() throws Exception {
        MainActivity main = home();
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        GalleryActivity gallery = open(main, R.id.layout_1, GalleryActivity.class);
        // Taken right after opening, so it is the last dialog shown.
        Dialog spinner = dialog(); // the grade tab's, shown last
        await(() -> !spinner.isShowing());

        NetConfig.BASE_URL = server.url();
        // The message carries an empty ObserverDTO; with the server back, it makes the grade
        // fragment load and build its tabs.
        SubjectManager.getInstance().sendMsg(MonitorConfig.Read_Picture_Books, new ObserverDTO());
        TabLayout tabs = fragment(gallery, GradeGalleryFragment.class).getView().findViewById(R.id.tablayout);
        await(() -> tabs.getTabCount() == 2);
    }

    @Test
    public void aRefreshThatFailsItsCheckKeepsTheRecommendedBooks() throws Exception {
        GalleryActivity gallery = gallery();
        // A stale token is stored before the reload message, so the reload is refused with a
        // toast.
        PreferenceKit.setSharedPreference(gallery, SharedPreferenceParam.FILE_TOKEN, SharedPreferenceParam.TOKEN, "stale");
        SubjectManager.getInstance().sendMsg(MonitorConfig.Read_Picture_Books, new ObserverDTO());
        awaitToast("token错误，请重新登录");

        RecyclerView recommended = fragment(gallery, RecommendGalleryFragment.class).getView().findViewById(R.id.recyclerView);
        // Row 6 still opens the same book, so the refused reload left the list as it was.
        tap(row(recommended, 6).findViewById(R.id.layout_item));
        assertEquals("The Three Bears", shadowOf(gallery).getNextStartedActivity().getStringExtra("bookName"));
    }

    /**
     * Reads the latest dialog, checks its text against LOCKED, and closes it with its positive
     * button before the test goes on.
     */
    private static void assertLockedDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(LOCKED, ((TextView) dialog.findViewById(R.id.common_tips_content_tv)).getText().toString());
        dialog.findViewById(R.id.common_tips_positive_tv).performClick();
    }

}
