/*
 * Opens the URL from the "url" intent extra in an X5WebView, after binding views and setting dark
 * status-bar icons with the content fitted to the system windows.
 */
package cn.telriza.zpstock.activity.web;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.view.X5WebView;

import com.gyf.barlibrary.ImmersionBar;

public class WebActivity extends AppCompatActivity {
    @BindView(R.id.protocol_web)
    X5WebView protocolWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).init();
        String url = getIntent().getStringExtra("url");
        // The extra is passed through unchecked, so the page shown is whatever the starting intent
        // supplied.
        protocolWeb.loadUrl(url);
    }
}
