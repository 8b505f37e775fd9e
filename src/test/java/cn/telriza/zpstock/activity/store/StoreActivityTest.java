/*
 * Logs in, opens the store tab of the home screen and taps the second good in the list. It then
 * checks that good's details and the wish-list flow: the first add shows a success dialog, and a
 * second add only shows a toast. IS_FIRST_STORE is set to false before the tab is clicked, so the
 * store opens in its repeat-visit state.
 */
package cn.telriza.zpstock.activity.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;
import cn.telriza.zpstock.util.PreferenceKit;
import cn.telriza.zpstock.view.dialog.GetSucceedDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreActivityTest extends ServerTest {

    /**
     * Returns the current text of the TextView with this id; a view of another type makes the cast
     * throw.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGoodAndAddsItToTheWishListOnce() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        MainActivity main = openMain();
        PreferenceKit.setSharedPreferenceAsBoolean(main, SharedPreferenceParam.FILE_USER, "IS_FIRST_STORE", false);
        click(main, R.id.tab_store);
        // The search starts from the integral row's parent, so only the store tab's subtree is
        // searched and a recyclerView id elsewhere in the activity is not picked up.
        RecyclerView list = (RecyclerView) ((View) main.findViewById(R.id.store_integral_rl).getParent())
                .findViewById(R.id.recyclerView);
        BaseQuickAdapter goods = (BaseQuickAdapter) list.getAdapter();
        // Position 1 is the second good. Its row view exists only after the data arrives and the
        // list lays out, so the test polls until it is there.
        await(() -> goods.getViewByPosition(1, R.id.layout) != null);
        goods.getViewByPosition(1, R.id.layout).performClick();
        // Under Robolectric the click only records the intent; the good's screen is built from
        // that intent below, so it receives the same extras.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), open.getComponent().getClassName());

        StoreActivity good = Robolectric.buildActivity(StoreActivity.class, open).setup().get();
        await(() -> text(good, R.id.text_name).equals("彩色铅笔套装"));
        assertEquals("彩色铅笔套装，积分兑换好礼，送给爱学习的你。", text(good, R.id.text_content));
        assertEquals("30", text(good, R.id.text_account));
        assertEquals(2, ((ViewGroup) good.findViewById(R.id.linearlayout)).getChildCount());

        click(good, R.id.text_ok);
        await(() -> ShadowDialog.getLatestDialog() instanceof GetSucceedDialog);
        Dialog added = ShadowDialog.getLatestDialog();
        assertEquals("成功加入心愿单", ((TextView) added.findViewById(R.id.common_tips_title_tv)).getText().toString());
        added.findViewById(R.id.common_tips_positive_tv).performClick();
        // Idling the main looper runs the dismissal the click posted before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!added.isShowing());

        click(good, R.id.text_ok);
        awaitToast("该商品已在心愿单内，无法重复添加");
        // The latest dialog is still the same object, which shows that no new dialog opened for
        // the duplicate add.
        assertTrue(ShadowDialog.getLatestDialog() == added);
    }
}
