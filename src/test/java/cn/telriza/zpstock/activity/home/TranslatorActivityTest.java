/*
 * Follows the "more" link of the third recommended section into TranslatorActivity and checks its
 * title and its three books. A locked book only shows the tip. Reading an open book through its
 * pages marks that book read in the list it came from. The follow and open helpers from
 * StudyTestBase move from screen to screen.
 */
package cn.telriza.zpstock.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.study.ReadActivity;
import cn.telriza.zpstock.activity.study.ReadBookActivity;
import cn.telriza.zpstock.activity.study.StudyTestBase;
import cn.telriza.zpstock.fragment.gallery.RecommendGalleryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TranslatorActivityTest extends StudyTestBase {

    @Test
    public void listsASectionsBooksAndMarksTheOneReadThrough() throws Exception {
        GalleryActivity gallery = gallery();
        RecyclerView recommended = fragment(gallery, RecommendGalleryFragment.class).getView().findViewById(R.id.recyclerView);
        // Row 8 is the third section's header, whose more link opens that section's list.
        tap(row(recommended, 8).findViewById(R.id.layout_more));
        TranslatorActivity books = follow(gallery, TranslatorActivity.class);
        assertEquals("自然科普", ((TextView) books.findViewById(R.id.common_title)).getText().toString());
        RecyclerView rv = books.findViewById(R.id.recyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Seeds Grow", text(row(rv, 2), R.id.text_title));

        tap(row(rv, 2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the end of the tip text is compared.
        assertTrue(((TextView) dialog.findViewById(R.id.common_tips_content_tv)).getText().toString()
                .endsWith("即可解锁全部学习资源哦～"));
        assertNull(shadowOf(books).getNextStartedActivity());

        // Reading "Rain and Sun" to its end marks it read in the list.
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.img_read).getVisibility());
        tap(row(rv, 1));
        ReadActivity read = follow(books, ReadActivity.class);
        assertEquals("Rain and Sun", ((TextView) read.findViewById(R.id.text_content)).getText().toString());
        ReadBookActivity reading = open(read, R.id.text_book, ReadBookActivity.class);
        Intent opened = reading.getIntent();
        assertEquals("709", opened.getStringExtra("coursewareRelationId"));
        // position is the book's row in the list it was opened from.
        assertEquals(1, opened.getIntExtra("position", -1));
        ViewPager pager = reading.findViewById(R.id.viewpager);
        // The pager gets its adapter only once the book has loaded, so turning the page earlier
        // would have nothing to move to.
        await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
        // rv belongs to the books page, which is still alive; reaching page 1 of this book shows
        // the mark there.
        await(() -> row(rv, 1).findViewById(R.id.img_read).getVisibility() == View.VISIBLE);
    }
}
