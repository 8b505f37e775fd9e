/*
 * Plays one course video and reports when it ends. On completion it sends either Look_Leaves_Video
 * or Look_Preview_Video, depending on the caller type in "from". When the reply passes both code
 * checks, a repeat completion only tells the opening screen through SubjectManager. A first
 * completion shows a dialog with the points earned; closing it tells the opener and finishes the
 * activity. Identifiers come from a serialized list item for one caller type, and from separate
 * extras for the others.
 */
package cn.telriza.zpstock.activity.video;

import android.content.DialogInterface;
import android.os.Bundle;

import cn.jzvd.Jzvd;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.MonitorConfigType;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.CourseListDTO;
import cn.telriza.zpstock.dto.FinishTaskDTO;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.interfaces.IVideoListener;
import cn.telriza.zpstock.model.VideoModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.SubjectManager;
import cn.telriza.zpstock.view.dialog.UnFinshTaskDialog;
import cn.telriza.zpstock.view.video.AGVideo;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程视频：播放完成后上报任务（预习视频 105，课外视频 107），弹出获得的积分，并通知打开它的页面
 */
public class ClassVideoActivity extends BaseNetActivity<CommonPresenter, VideoModel> implements IVideoListener {

    /**
     * Its listener is this activity, so onPlayComplete is called back when playback ends.
     */
    private AGVideo classVideo;
    private UnFinshTaskDialog integralDialog;
    // "from" is a MonitorConfigType value: 2 curriculum preview, 3 curriculum extracurricular
    // video, 4 unfinished extracurricular video, 5 unfinished list.
    private int from, position, index;
    /**
     * All ids are kept as text because they are only sent back as request parameters. orderSn is
     * set only on the Leaves_Video path.
     */
    private String videoUrl, title, clrScheduleId, coursewareRelationId, studyStatus, studyIntegral, orderSn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_video;
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        // Assumes the opener always passes extras. A missing bundle would fail here.
        from = extras.getInt("from");
        position = extras.getInt("position");
        index = extras.getInt("index");
        // This caller passes the whole list item under "object", and every value, including
        // orderSn, is read from it.
        if (from == MonitorConfigType.Leaves_Video) {
            CourseListDTO.DataBean.StatusMapBean.LeavesVideoListBean bean =
                    (CourseListDTO.DataBean.StatusMapBean.LeavesVideoListBean) extras.getSerializable("object");
            videoUrl = bean.getVideoUrl();
            title = bean.getCoursewareName();
            coursewareRelationId = bean.getCoursewareRelationId() + "";
            studyStatus = bean.getStudyStatus();
            studyIntegral = bean.getStudyIntegral();
            orderSn = bean.getOrderSn();
        } else {
            // The openers pass the ids as int or String, so both are read as text.
            videoUrl = extras.getString("videoUrl");
            title = extras.getString("title");
            clrScheduleId = String.valueOf(extras.get("clrScheduleId"));
            coursewareRelationId = String.valueOf(extras.get("coursewareRelationId"));
            studyStatus = String.valueOf(extras.get("studyStatus"));
            studyIntegral = extras.getString("studyIntegral");
        }
        // A missing title becomes an empty string for both the screen title and the player.
        setTitle(title == null ? "" : title);
        initGoBack();
        classVideo = findViewById(R.id.class_video);
        classVideo.setVideoListener(this);
        classVideo.setUp(videoUrl, title == null ? "" : title);
        // Playback starts at once, with no user tap.
        classVideo.startVideo();
    }

    @Override
    public void initData() {

    }

    //播放完成，上报任务
    @Override
    public void onPlayComplete() {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        // clrScheduleId stays null only on the Leaves_Video path, so only that request leaves it
        // out.
        if (clrScheduleId != null) {
            map.put("clrScheduleId", clrScheduleId);
        }
        map.put("coursewareRelationId", coursewareRelationId);
        map.put("studyStatus", studyStatus);
        // Both extracurricular caller types use the leaves endpoint. Every other type uses the
        // preview endpoint.
        boolean leaves = from == MonitorConfigType.Leaves_Video || from == MonitorConfigType.Leaves_Video_UnFinish;
        presenter.getData(RefreshConfig.BACKDATA, leaves ? ApiConfig.Look_Leaves_Video : ApiConfig.Look_Preview_Video, map);
    }

    @Override
    public void onRespose(int which, int code, Object result) {
        // Both endpoints reply with FinishTaskDTO, so one cast covers every code.
        FinishTaskDTO dto = (FinishTaskDTO) result;
        if (CodeConfig.checkCode(dto.getCode(), dto.getMessage()) && CodeConfig.checkDataCode(dto.getData().getCode())) {
            // "0": the integral was given before, so only the openers are told.
            if (dto.getData().getAddIntegralType().equals("0")) {
                sendObserver();
            } else {
                // The dialog keeps the activity open until its button is pressed. That button
                // notifies the opener first and then finishes.
                integralDialog = new UnFinshTaskDialog.Builder(this)
                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                integralDialog.dismiss();
                                sendObserver();
                                finish();
                            }
                        }).setContent("+" + studyIntegral)
                        .create();
                integralDialog.show();
            }
        }
    }

    /**
     * Tells the opening screen that this video is done. position and index let it find the item,
     * and the type echoes the caller value.
     */
    private void sendObserver() {
        ObserverDTO<Object> observerDTO = new ObserverDTO<>();
        observerDTO.setPosition(position);
        observerDTO.setIndex(index);
        observerDTO.setType(from);
        // A "from" value without a case here sends no message at all.
        switch (from) {
            case MonitorConfigType.Video_Live:
                SubjectManager.getInstance().sendMsg(MonitorConfig.Look_Preview_Video, observerDTO);
                break;
            case MonitorConfigType.Leaves_Video:
                // Only this caller gets the order number attached, as a one-entry map.
                Map<String, String> map = new HashMap<>();
                map.put("orderSn", orderSn);
                observerDTO.setObject(map);
                SubjectManager.getInstance().sendMsg(MonitorConfig.Look_Leaves_Video, observerDTO);
                break;
            case MonitorConfigType.Leaves_Video_UnFinish:
                SubjectManager.getInstance().sendMsg(MonitorConfig.Look_Leaves_Video, observerDTO);
                break;
            case MonitorConfigType.UNFINISH_LIST:
                SubjectManager.getInstance().sendMsg(MonitorConfig.Look_Preview_Video_UNFINISH, observerDTO);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles the press itself, such as leaving full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases playback when the screen leaves the foreground, so the video does not keep
        // playing behind other screens.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public VideoModel getModel() {
        return new VideoModel();
    }
}
