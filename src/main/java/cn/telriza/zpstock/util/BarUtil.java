/*
 * Sets up the status bar through ImmersionBar so its icons contrast with the system theme.
 * getDarkModeStatus reads the night-mode bit of the current uiMode. Both statusBar overloads use
 * light icons in night mode and dark icons otherwise, and neither fits system windows.
 */
package cn.telriza.zpstock.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.gyf.barlibrary.ImmersionBar;

public class BarUtil {
    /**
     * 获取系统是否是夜间模式
     *
     * @param context
     * @return true表示夜间模式
     */
    public static boolean getDarkModeStatus(Context context) {
        // The mask keeps only the night-mode bits, so other uiMode flags cannot affect the check.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void statusBar(Activity context) {
        if (getDarkModeStatus(context)) {
            ImmersionBar.with(context).statusBarDarkFont(false).fitsSystemWindows(false).init();
        } else {
            ImmersionBar.with(context).statusBarDarkFont(true).fitsSystemWindows(false).init();
        }
    }

    public static void statusBar(Activity context, int color) {
        if (getDarkModeStatus(context)) {
            // color is a color resource id, resolved through the activity's resources before it is
            // applied.
            ImmersionBar.with(context).statusBarColorInt(context.getResources().getColor(color)).statusBarDarkFont(false).fitsSystemWindows(false).init();
        } else {
            ImmersionBar.with(context).statusBarColorInt(context.getResources().getColor(color)).statusBarDarkFont(true).fitsSystemWindows(false).init();
        }
    }
}
