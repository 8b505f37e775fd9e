/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (not served by a registry): a one-line text
 * header, shown while pulling down and refreshing.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.StateText;

public class ClassicsHeader extends StateText {

    public ClassicsHeader(Context context) {
        // Text only, unlike the real header, which also shows an arrow, a progress icon and the
        // update time.
        super(context, "下拉刷新", "释放立即刷新", "正在刷新…");
    }
}
