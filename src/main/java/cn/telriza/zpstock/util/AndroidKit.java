/*
 * Static helpers that take a Context: short and long toasts, the screen width in pixels, and a
 * check whether one named package is installed.
 */
package cn.telriza.zpstock.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * Android 常用工具：吐司、屏幕宽度、微信是否安装
 */
public class AndroidKit {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 判断微信客户端是否安装
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means it is installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
