/*
 * Shows the page named by the "zoomUrl" intent extra in a WebView and lets its video play
 * fullscreen over the whole window. initData reads the extra and then calls initWebView.
 * initWebView sets up the WebView, keeps link navigation inside it, and installs a chrome client
 * that hands custom-view show and hide to showCustomView and hideCustomView. Those two methods
 * share customView, fullscreenContainer and customViewCallback. Show sets all three and hides the
 * status bar. Hide removes the container, clears the fields, restores the status bar and notifies
 * the callback.
 */
package cn.telriza.zpstock.activity.web;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.base.BasePresenter;

public class PlayBackWebActivity extends BaseNetActivity {
    @BindView(R.id.play_back_web)
    WebView webView;
    /**
     * Set from the "zoomUrl" extra in initData, and null if the extra is absent; initWebView loads
     * it as its last step.
     */
    private String zoomUrl;
    /**
     * Non-null exactly while a custom view is on screen; showCustomView and hideCustomView use it
     * as their state flag.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    /**
     * Callback from the custom view now shown; hideCustomView calls onCustomViewHidden on it after
     * detaching the container.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Match-parent params shared by both additions: the custom view fills the holder, and the
     * holder fills the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_back_web;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public Object getModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The URL has to be read before initWebView runs, because initWebView loads it at its end.
        zoomUrl = getIntent().getStringExtra("zoomUrl");
        initWebView();
    }

    @Override
    public void onRespose(int flag, int code, Object dto) {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void initWebView(){
        WebChromeClient wvcc = new WebChromeClient();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setSupportZoom(true); // 支持缩放
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(wvcc);
        //WebView加载web资源
        WebViewClient wvc = new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same WebView and returning true keeps every link
                // navigation in the app rather than leaving it to the system.
                webView.loadUrl(url);
                return true;
            }
        };
        webView.setWebViewClient(wvc);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                // Returns an empty full-size frame as the view shown while a video is loading.
                FrameLayout frameLayout = new FrameLayout(PlayBackWebActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                return frameLayout;
            }


            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }
            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

        });
        webView.loadUrl(zoomUrl);
    }
    /**
     * With FLAG_FULLSCREEN as the mask, only that flag changes: false sets it and hides the status
     * bar, true clears it.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();

        // The decor view is cast to FrameLayout so the holder can sit above all of the activity's
        // content.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }


    /**
     * The early return makes a repeated hide, or a hide with no show before it, do nothing, so the
     * callback is not touched while null.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView is told the view is hidden only after the container has left the window.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }
    /**
     * Black full-window holder for the custom view. onTouchEvent returns true, so touches the
     * video does not take are consumed here and never reach the views below.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }
}
