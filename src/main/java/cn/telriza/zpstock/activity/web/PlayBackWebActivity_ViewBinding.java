/*
 * Attaches PlayBackWebActivity's webView field to the WebView with id play_back_web and clears it
 * in unbind. The one-argument constructor searches the activity's decor view. A missing or
 * wrong-typed view fails at lookup, and a second unbind throws IllegalStateException.
 */
package cn.telriza.zpstock.activity.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class PlayBackWebActivity_ViewBinding implements Unbinder {
    private PlayBackWebActivity target;

    public PlayBackWebActivity_ViewBinding(PlayBackWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlayBackWebActivity_ViewBinding(PlayBackWebActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.play_back_web, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        PlayBackWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
