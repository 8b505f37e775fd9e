/*
 * Tests the profile edit screen, reached from MainActivity's Mine tab so that it starts with the
 * extras Mine passes. The static helper pick drives any picker dialog, and
 * DetailAccountActivityTest reuses it. The main test edits the name, sex, birthday and photo, then
 * saves. It checks the stored photo against the server's copy, and then that Mine and Home show
 * the new data. Two further tests cover a non-English name and a save that fails on the network.
 */
package cn.telriza.zpstock.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;
import cn.telriza.zpstock.http.api.NetConfig;
import cn.telriza.zpstock.util.PreferenceKit;

import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelectActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyInformationActivityTest extends ServerTest {

    /** Sets the latest picker dialog's columns to the values, in order, and confirms. */
    static void pick(int... values) {
        // Only the most recent dialog is searched, so pick must be called right after the action
        // that opened the picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        views.add(dialog.getWindow().getDecorView());
        List<NumberPicker> columns = new ArrayList<>();
        View ok = null;
        // Walks the dialog's views breadth first; the list grows while being read, so columns are
        // collected in layout order.
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            // NumberPicker is itself a ViewGroup, so it must be tested first, or it would be
            // walked into rather than collected.
            if (v instanceof NumberPicker) {
                columns.add((NumberPicker) v);
            } else if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) views.add(((ViewGroup) v).getChildAt(c));
            } else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                ok = v;
            }
        }
        // Values go to columns in order; columns beyond the given values keep their current value,
        // and more values than columns throw. If no 确定 view was found, ok is still null when it is
        // clicked.
        for (int i = 0; i < values.length; i++) columns.get(i).setValue(values[i]);
        ok.performClick();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in, opens the Mine tab and from it the profile screen. */
    private MyInformationActivity open(MainActivity main) throws Exception {
        click(main, R.id.tab_mine);
        // Waiting for the student's name to appear ensures Mine has loaded the profile, so the
        // extras put into the next intent are filled.
        await(() -> !text(main, R.id.mine_student_name).isEmpty());
        click(main, R.id.mine_my_info);
        // The profile screen is built from the intent Mine started, so it opens with the same
        // extras a real tap would give it.
        return Robolectric.buildActivity(MyInformationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void savesNameSexBirthdayAndPhoto() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        MyInformationActivity info = open(main);
        assertEquals("Tom", text(info, R.id.info_name_et));
        assertEquals("女", text(info, R.id.info_sex_et));
        assertEquals("2015-06-01", text(info, R.id.info_birday_et));

        type(info, R.id.info_name_et, "Jerry");
        click(info, R.id.sex_layout);
        // Index 0 of the sex column is 男, which the next line confirms; it is later sent as the
        // extra "0".
        pick(0);
        assertEquals("男", text(info, R.id.info_sex_et));
        click(info, R.id.birth_layout);
        pick(2016, 3, 5);
        assertEquals("2016-03-05", text(info, R.id.info_birday_et));

        click(info, R.id.info_head_tx);
        Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectActivity.class.getName(), gallery.getComponent().getClassName());
        File picture = new File(info.getCacheDir(), "picked.png");
        // An 8 by 8 PNG is written into the cache so the picture result points to a real file
        // whose bytes can be compared later.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Returns the picture through the result key and PictureBean type the picker library
        // produces, as if the gallery had been used.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putExtra("picture_result", new PictureBean(picture.getPath(), Uri.fromFile(picture), true)));
        awaitToast("图片上传成功");
        click(info, R.id.info_save);
        awaitToast("修改成功");
        assertTrue(info.isFinishing());

        String photo = PreferenceKit.getSharedPreferenceAsString(main, SharedPreferenceParam.FILE_USER, "headImg");
        // The photo key saved in preferences names the upload on the server, and its stored bytes
        // must equal the picked file exactly.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.storedFile(photo));
        // Back on Mine: the student is read again
        mainController.pause().resume();
        ImageView mineHead = main.findViewById(R.id.mine_head_portrait);
        await(() -> mineHead.getDrawable() != null);
        click(main, R.id.mine_my_info);
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals("Jerry", again.getStringExtra("name"));
        assertEquals("0", again.getStringExtra("sex"));
        assertEquals("2016-03-05", again.getStringExtra("birthday"));
        assertEquals(photo, again.getStringExtra("photo"));
        click(main, R.id.tab_home);
        ImageView homeHead = main.findViewById(R.id.img_head);
        await(() -> homeHead.getDrawable() != null);
    }

    @Test
    public void aNameThatIsNotEnglishIsRefused() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        MainActivity main = openMain();
        MyInformationActivity info = open(main);
        // Chinese characters fail the English-name check, so the save is refused with a toast and
        // the screen stays open.
        type(info, R.id.info_name_et, "汤姆");
        click(info, R.id.info_save);
        assertEquals("请正确填写宝贝的英文名", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }

    @Test
    public void aSaveThatFailsOnTheNetworkTakesTheProgressAway() throws Exception {
        awaitStarted(logIn("13800000001", "abc123"));
        MyInformationActivity info = open(openMain());
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        click(info, R.id.info_save);
        Dialog hud = ShadowDialog.getLatestDialog();

        // The failed save must hide the progress dialog and leave the screen open so the edits are
        // not lost.
        await(() -> !hud.isShowing());
        assertFalse(info.isFinishing());
    }
}
