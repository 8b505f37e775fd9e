package cn.telriza.zpstock.view.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

import cn.telriza.zpstock.interfaces.IVideoListener;

/**
 * 视频播放控件：在饺子播放器标准界面上增加播放完成回调。
 */
public class AGVideo extends JzvdStd {

    private IVideoListener videoListener;

    public AGVideo(Context context) {
        super(context);
    }

    public AGVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoListener(IVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * The player calls this only when the media reaches its end; pause and errors take other
     * paths, so the listener hears about finished playback only.
     */
    @Override
    public void onCompletion() {
        // super runs first, so the player ends its own completion state before the listener
        // reacts.
        super.onCompletion();
        // A listener is optional; without one, completion passes silently.
        if (videoListener != null) {
            videoListener.onPlayComplete();
        }
    }
}
