/*
 * Stand-in for ImmersionBar 2.x, package com.gyf.barlibrary (not served by a registry): a thin
 * wrapper that hands every call on to the served ImmersionBar 3.x, com.gyf.immersionbar.ImmersionBar,
 * which has methods of the same names.
 */
package com.gyf.barlibrary;

import android.app.Activity;

public final class ImmersionBar {

    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public ImmersionBar statusBarColorInt(int color) {
        bar.statusBarColorInt(color);
        return this;
    }

    public ImmersionBar barAlpha(float alpha) {
        bar.barAlpha(alpha);
        return this;
    }

    public void init() {
        bar.init();
    }
}
