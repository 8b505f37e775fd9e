/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (not served by a registry): a one-line text
 * footer, shown while pulling up and loading more.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.StateText;

public class ClassicsFooter extends StateText {

    public ClassicsFooter(Context context) {
        super(context, "上拉加载更多", "释放立即加载", "正在加载…");
    }
}
