/*
 * Attaches WebActivity's protocolWeb field to the X5WebView with id protocol_web and clears it in
 * unbind. The one-argument constructor searches the decor view. unbind may run once; a second call
 * throws IllegalStateException because target is then null.
 */
package cn.telriza.zpstock.activity.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.view.X5WebView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.protocolWeb = Utils.findRequiredViewAsType(source, R.id.protocol_web, "field 'protocolWeb'", X5WebView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.protocolWeb = null;
    }
}
