/*
 * Plays the videoUrl passed in the intent, under the passed title, or under a fixed title for the
 * foreign-teacher caller type. It makes no requests and reports nothing back to the opener.
 */
package cn.telriza.zpstock.activity.video;

import cn.jzvd.Jzvd;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.base.BasePresenter;
import cn.telriza.zpstock.configs.MonitorConfigType;
import cn.telriza.zpstock.view.video.AGVideo;

/**
 * 视频播放：播放传入的 videoUrl（外教介绍视频，from 为 6），不上报任务
 */
public class VideoActivity extends BaseNetActivity {

    AGVideo myVideo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        // A missing "from" reads as 0 and falls through to the passed title.
        if (getIntent().getIntExtra("from", 0) == MonitorConfigType.Foreign_Teacher) {
            setTitle("外教视频");
        } else {
            setTitle(title);
        }
        initGoBack();
        // The same passed title is used for the player, even when the screen shows the fixed
        // title.
        myVideo.setUp(getIntent().getStringExtra("videoUrl"), title);
        myVideo.startVideo();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onRespose(int which, int code, Object result) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter or model is created, since this screen sends no requests.
        return null;
    }

    @Override
    public Object getModel() {
        return null;
    }
}
