/*
 * Checks that each web screen loads the address from its intent. The playback page takes the
 * zoomUrl extra into a WebView with JavaScript on, and the general page takes the url extra into
 * an X5WebView.
 */
package cn.telriza.zpstock.activity.web;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.view.X5WebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under Robolectric alone, with no test server, since only the requested address is checked.
 */
@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void thePlaybackPageLoadsItsAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayBackWebActivity.class)
                .putExtra("zoomUrl", "http://127.0.0.1/media/playback/102.mp4");
        PlayBackWebActivity page = Robolectric.buildActivity(PlayBackWebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.play_back_web);
        // The shadow only records the last URL passed to loadUrl, so no page is fetched.
        assertEquals("http://127.0.0.1/media/playback/102.mp4", shadowOf(web).getLastLoadedUrl());
        assertEquals(true, web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void theWebPageLoadsItsAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "http://127.0.0.1/page.html");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        X5WebView web = page.findViewById(R.id.protocol_web);
        assertEquals("http://127.0.0.1/page.html", web.getUrl());
    }
}
