/*
 * Tests the wish list and the goods detail screen it opens. The test server holds two wishes for
 * 13800000001: the newer one off the shelf, and 卡通水杯 at 40 points. Removing a wish in the details
 * dialog makes the list reload, and deleting from a row empties it. A separate test checks that a
 * goods page that fails to load hides its progress dialog.
 */
package cn.telriza.zpstock.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;
import cn.telriza.zpstock.activity.store.CommodityDetailsActivity;
import cn.telriza.zpstock.dto.WishListDTO.DataBeanX.DataBean;
import cn.telriza.zpstock.http.api.NetConfig;
import cn.telriza.zpstock.view.dialog.CommonTipsDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WishListActivityTest extends ServerTest {

    @SuppressWarnings("unchecked")
    private static List<DataBean> wishes(RecyclerView list) {
        return ((BaseQuickAdapter<DataBean, ?>) list.getAdapter()).getData();
    }

    /**
     * Finds a view inside the row at the given adapter position; callers first wait until that
     * position has a holder.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsOpensRemovesAndDeletesWishes() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        WishListActivity activity = Robolectric.buildActivity(WishListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> wishes(list).size() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // newest first; the first is off the shelf
        assertEquals(View.VISIBLE, row(list, 0, R.id.text_isEnable).getVisibility());
        assertEquals("卡通水杯", ((TextView) row(list, 1, R.id.text_content)).getText().toString());
        assertEquals("40", ((TextView) row(list, 1, R.id.text_money)).getText().toString());

        row(list, 1, R.id.layout).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The details screen is built from the intent the list started, so it receives the same
        // goods id the row passed.
        CommodityDetailsActivity details = Robolectric.buildActivity(CommodityDetailsActivity.class, open).setup().get();
        TextView title = details.findViewById(R.id.text_title);
        await(() -> title.getText().toString().equals("卡通水杯"));
        assertEquals("40", ((TextView) details.findViewById(R.id.item_direct_integral)).getText().toString());
        // For goods already on the wish list, the main button offers removal instead of adding.
        assertEquals("移除心愿单", ((TextView) details.findViewById(R.id.text_ok)).getText().toString());

        // remove, confirmed in the dialog (120); the list hears 112 and reloads
        click(details, R.id.text_ok);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonTipsDialog);
        // The removal goes through only after the positive button of the confirm dialog is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_tips_positive_tv).performClick();
        await(details::isFinishing);
        await(() -> wishes(list).size() == 1);
        // After the removal only goods 25 is left, which is also the id the second test opens.
        assertEquals(25, wishes(list).get(0).getCommoditId());

        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The delete control on the last row removes the wish without the details screen, and an
        // empty list shows the empty view.
        row(list, 0, R.id.img_dele).performClick();
        await(() -> activity.findViewById(R.id.no_date_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, wishes(list).size());
    }

    @Test
    public void aGoodThatFailsToLoadLeavesNoSpinner() throws Exception {
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        // The detail screen only gets commoditId 25, and its load goes to the unreachable address
        // set above. The test needs the dialog captured next to be hidden once that load fails.
        Robolectric.buildActivity(CommodityDetailsActivity.class, new Intent().putExtra("commoditId", 25)).setup();
        Dialog hud = ShadowDialog.getLatestDialog();
        await(() -> !hud.isShowing());
    }
}
