/*
 * Converts a dp length to whole pixels by screen density; 10dp at density 2.75 gives 27.5 + 0.5,
 * cast to 28.
 */
package cn.telriza.zpstock.util;

import android.content.Context;

/**
 * dp 与 px 转换
 */
public class DipAndPx {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
