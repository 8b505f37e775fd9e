package cn.telriza.zpstock.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯 X5 内核的 WebView：开启 JavaScript，页面内的链接仍在本控件中打开。
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, so it applies to every page this view loads, including the
        // first.
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            // Returning false lets this view load the link itself instead of an outside browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }
}
