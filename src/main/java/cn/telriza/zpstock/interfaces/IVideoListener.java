/*
 * Single callback with no arguments, so the listener learns only that playback ended, not which
 * video.
 */
package cn.telriza.zpstock.interfaces;

/**
 * 视频播放完成后回调
 */
public interface IVideoListener {
    void onPlayComplete();
}
