/*
 * Runs a word review session: it loads a courseware's word cards from the server and shows one
 * pager page per card, followed by a closing end page. On each card the student can play the
 * textbook audio, record themselves reading the English word, and replay the stored recording. An
 * iFlytek evaluator scores each recording, and the score and audio path are uploaded against the
 * card that was shown when recording began. selectedIndex tracks the page on screen, cardIndex
 * pins the card being recorded, and filePath holds the recording that replay will play; page
 * changes and every button first stop playback and any running recording. When studyStatus is "2",
 * reaching the end page reports the task as finished, which can open a reward dialog that notifies
 * observers and closes the screen.
 */
package cn.telriza.zpstock.activity.study;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.adapter.StudyWordVpAdapter;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.DoCardsLearnSoundDTO;
import cn.telriza.zpstock.dto.FinishTaskDTO;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.dto.WordCardDTO;
import cn.telriza.zpstock.fragment.wordCardFragment.StudyWordEndFragment;
import cn.telriza.zpstock.fragment.wordCardFragment.StudyWordFragment;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.model.ReviewWordModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.AnimationUtil;
import cn.telriza.zpstock.util.SubjectManager;
import cn.telriza.zpstock.util.ise.XmlResultParser;
import cn.telriza.zpstock.util.ise.result.Result;
import cn.telriza.zpstock.view.dialog.CommonTipsDialog;
import cn.telriza.zpstock.view.dialog.UnFinshTaskDialog;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 单词复习
public class ReviewWordActivity extends BaseNetActivity<CommonPresenter, ReviewWordModel> implements IObserverListener, ViewPager.OnPageChangeListener {

    /**
     * The view fields below are filled by ButterKnife.bind(this) in onCreate.
     */
    @BindView(R.id.review_word_vp)
    ViewPager reviewWordVp;
    @BindView(R.id.study_word_img)
    ImageView studyWordImg;
    @BindView(R.id.review_word_bar)
    ProgressBar reviewWordBar;
    @BindView(R.id.progress_bar_text)
    TextView progressBarText;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.study_word_up)
    ImageView studyWordUp;
    @BindView(R.id.study_word_play)
    ImageView studyWordPlay;
    @BindView(R.id.study_word_down)
    ImageView studyWordDown;
    @BindView(R.id.text_record)
    LinearLayout textRecord;
    @BindView(R.id.layout_bottom)
    ConstraintLayout layoutBottom;
    @BindView(R.id.start_1)
    ImageView start1;
    @BindView(R.id.start_2)
    ImageView start2;
    @BindView(R.id.start_3)
    ImageView start3;
    @BindView(R.id.start_4)
    ImageView start4;
    @BindView(R.id.start_5)
    ImageView start5;
    @BindView(R.id.layout_start)
    LinearLayout layoutStart;
    @BindView(R.id.common_back)
    RelativeLayout commonBack;
    @BindView(R.id.audio_img)
    ImageView audioImg;
    @BindView(R.id.record_img)
    ImageView recordImg;
    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;

    /**
     * Page the pager opens on once the cards arrive. Nothing in this class assigns it, so it stays
     * at 0.
     */
    private int sum; // 要跳转的页面
    private StudyWordVpAdapter studyWordVpAdapter;
    /**
     * Cards from the server. Card i is pager page i, and page dataBeanList.size() is the end page.
     */
    private List<WordCardDTO.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Pager page currently shown. onPageSelected sets it, and the up and down buttons step it
     * before moving the pager.
     */
    private int selectedIndex;
    private String bookName;// 课本名称
    private String coursewareId;// 课件Id
    private String studyIntegral;// 加分分数
    private String clrScheduleId; // 任务Id
    private String studyStatus; // 学习状态
    /**
     * Values taken from the intent and used only when echoed back in sendObserver; from == 1
     * selects the TASK_FINISH_UNFINISH event instead of TASK_FINISH.
     */
    private int position, index, from;
    private UnFinshTaskDialog unFinshDialog;

    private CommonTipsDialog quitDialog;// 确定是否退出学习的Dialog

    private MediaPlayer mediaPlayer;// 课本的播放控制器
    private AnimationDrawable audioImgAnimation;

    private MediaPlayer recordPlayer;// 录音的播放控制器
    private AnimationDrawable recordImgAnimation;

    private RxPermissions rxPermissions;
    // 语音评测
    // 评测Mic音频保存路径
    private String recordFilePath;
    // 评测对象
    private SpeechEvaluator mIse;
    // 设置测评内容  读什么内容就填写什么内容
    private String contentText;
    // 学生录音的文件路径
    private String filePath;
    /**
     * Set only after the permissions are granted and recording has started. Every path that stops
     * the evaluator clears it first, so a second stop does nothing.
     */
    private boolean isMic = false; // 是否正在录音
    // 点击暂停录音  停止录音成功的flag
    private boolean isClickStopRecord = false;
    /**
     * Card that was shown when recording started. The upload and its reply use this card even if
     * the student has since moved to another page.
     */
    private int cardIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the view fields are usable only from here on.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_word;
    }

    @Override
    public void initView() {
        // Registers this screen with the shared SubjectManager so update() receives broadcast
        // events; onDestroy unregisters it.
        SubjectManager.getInstance().registrationObserverNoSend(this);
        setTitle(getResources().getString(R.string.review_word));
        studyWordImg.setVisibility(View.VISIBLE);
        reviewWordVp.addOnPageChangeListener(this);
        // 初始化播放器
        initMedio();
        // 初始化录音播放器
        initRecord();
        // 授权
        rxPermissions = new RxPermissions(this);
        // 初始化语音评测
        mIse = SpeechEvaluator.createEvaluator(this, null);
        // The replay button starts disabled and is enabled only once a card with a stored
        // recording is shown.
        textRecord.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销注册监听
        SubjectManager.getInstance().unregistrationObserver(this);
        // Playback and recording are stopped so nothing keeps running after the screen is gone,
        // and both players are released.
        setMedioStop();
        setRecordStop();
        stopRecord();
        mediaPlayer.release();
        recordPlayer.release();
        if (quitDialog != null && quitDialog.isShowing()) {
            quitDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only playback is stopped on pause; an evaluation in progress is left running.
        setMedioStop();
        setRecordStop();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        bookName = intent.getStringExtra("bookName");
        coursewareId = intent.getStringExtra("coursewareId");
        studyIntegral = intent.getStringExtra("studyIntegral");
        clrScheduleId = intent.getStringExtra("clrScheduleId");
        studyStatus = intent.getStringExtra("studyStatus");
        position = intent.getIntExtra("position", 0);
        index = intent.getIntExtra("index", 0);
        from = intent.getIntExtra("from", 0);
        // Shows zero progress until the cards arrive. The progress_bar format takes a string for
        // the current count and a number for the total.
        progressBarText.setText(String.format(getResources().getString(R.string.progress_bar), "" + 0, 0));
        showHud();
        Map<String, String> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("coursewareRelationId", coursewareId);
        // The reply arrives in onRespose under PREVIEW_WORD, which also dismisses the progress hud
        // shown above.
        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.PREVIEW_WORD, map);
    }

    @Override
    public void onRespose(int type, int requestType, Object data) {
        // The hud is dismissed for every reply type before the switch.
        dismissHud();
        switch (requestType) {
            case ApiConfig.PREVIEW_WORD:// 卡片数据
                WordCardDTO wordCardDTO = (WordCardDTO) data;
                // The fetched list replaces the empty one, so from here on the list size sets the
                // page count and the progress maximum.
                dataBeanList = wordCardDTO.getData().getData();
                if (dataBeanList != null) {
                    studyWordImg.setVisibility(View.GONE);
                    if (dataBeanList.size() != 0) {
                        // Builds one StudyWordFragment per card plus the end fragment, so the
                        // pager has size()+1 pages. For example, 5 cards give card pages 0–4 and
                        // end page 5.
                        fragments = new ArrayList<>();
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            StudyWordFragment studyWordFragment = new StudyWordFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", dataBeanList.get(i).getImg_url());
                            bundle.putString("enWord", dataBeanList.get(i).getEn_card());
                            bundle.putString("chWord", dataBeanList.get(i).getCn_card());
                            studyWordFragment.setArguments(bundle);
                            fragments.add(studyWordFragment);
                        }
                        StudyWordEndFragment studyWordEndFragment = new StudyWordEndFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("bookName", bookName);
                        studyWordEndFragment.setArguments(bundle);
                        fragments.add(studyWordEndFragment);
                        studyWordVpAdapter = new StudyWordVpAdapter(getSupportFragmentManager(), fragments);
                        reviewWordVp.setAdapter(studyWordVpAdapter);
                        reviewWordVp.setCurrentItem(sum);
                        // The bar counts cards from 1. With 5 cards its maximum is 5 and the first
                        // card shows progress 1 and text "1" of 5.
                        reviewWordBar.setMax(dataBeanList.size());
                        reviewWordBar.setProgress(1);
                        progressBarText.setText(String.format(getResources().getString(R.string.progress_bar), "1", dataBeanList.size()));
                        // The first card's text, stars and replay state are set here directly,
                        // because the pager does not report its first page through onPageSelected.
                        contentText = dataBeanList.get(0).getEnCard();
                        // A stored audio path longer than one character is treated as an existing
                        // recording, which turns the replay button green and enables it.
                        if (dataBeanList.get(0).getStuAudio().length() > 1) {
                            textRecord.setBackgroundResource(R.drawable.text_bg_green);
                            filePath = dataBeanList.get(0).getStuAudio();
                            AnimationUtil.setStar(dataBeanList.get(0).getStuStars(), start1, start2, start3, start4, start5);
                            textRecord.setEnabled(true);
                        }
                    } else {
                        reviewWordBar.setMax(0);
                        reviewWordBar.setProgress(0);
                        progressBarText.setText(String.format(getResources().getString(R.string.progress_bar), "" + 0, 0));
                    }
                }
                break;
            case ApiConfig.SET_CARD_FINISH:// 完成了任务
                FinishTaskDTO finishTaskDTO = (FinishTaskDTO) data;
                // The reward dialog appears only when both the response code and the data code
                // pass and addIntegralType is not "0"; otherwise the reply is ignored.
                if (CodeConfig.checkCode(finishTaskDTO.getCode(), finishTaskDTO.getMessage())) {
                    if (CodeConfig.checkDataCode(finishTaskDTO.getData().getCode())) {
                        if (!finishTaskDTO.getData().getAddIntegralType().equals("0")) {
                            finshTask();
                        }
                    }
                }
                break;
            case ApiConfig.Do_Cards_Learn_Sound:// 上传语音
                DoCardsLearnSoundDTO learnSoundDTO = (DoCardsLearnSoundDTO) data;
                if (CodeConfig.checkCode(learnSoundDTO.getCode(), learnSoundDTO.getMessage())) {
                    if (CodeConfig.checkDataCode(learnSoundDTO.getData().getCode())) {
                        // The page takes the reply only while it still shows the recorded card.
                        if (cardIndex == selectedIndex) {
                            filePath = learnSoundDTO.getData().getData().getStuAudio();
                        }
                        // The reply is saved into the recorded card whatever page is shown, so
                        // going back to that card later shows its new recording and stars.
                        dataBeanList.get(cardIndex).setStuAudio(learnSoundDTO.getData().getData().getStuAudio());
                        dataBeanList.get(cardIndex).setStuStars(learnSoundDTO.getData().getData().getStuStars());
                        // filePath may belong to the page now shown rather than to the recorded
                        // card. The button is enabled if that path is non-empty, and it is never
                        // disabled here.
                        if (filePath != null && filePath.length() > 1) {
                            textRecord.setBackgroundResource(R.drawable.text_bg_green);
                            textRecord.setEnabled(true);
                        }
                        if (cardIndex == selectedIndex) {
                            AnimationUtil.setStar(learnSoundDTO.getData().getData().getStuStars(), start1, start2, start3, start4, start5);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    // 选中的页面的监听
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // selectedIndex is updated first, so the button handlers and the upload reply compare
        // against the new page.
        selectedIndex = position;
        setMedioStop();
        setRecordStop();
        // A recording still running is cut off when the page changes. Because isClickStopRecord is
        // false, stopRecord disables replay, and the card branch below then re-enables it if the
        // new card has a recording.
        if (isMic) {
            isMic = false;
            isClickStopRecord = false;
            stopRecord();
        }
        // Index equal to the card count is the end page. The toolbar, controls and stars are
        // hidden there, so the replay button stays in whatever state stopRecord left it.
        if (position == dataBeanList.size()) {// 滑动到了最后一个页面
            layoutBottom.setVisibility(View.GONE);
            layoutTop.setVisibility(View.GONE);
            layoutStart.setVisibility(View.GONE);
            // Only studyStatus "2" reports completion, and the request is sent again on each
            // arrival at the end page.
            if (studyStatus.equals("2")) {
                // 完成了该任务
                finshTaskHttp();
            }
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
            layoutTop.setVisibility(View.VISIBLE);
            layoutStart.setVisibility(View.VISIBLE);
            reviewWordBar.setProgress(position + 1);
            progressBarText.setText(String.format(getResources().getString(R.string.progress_bar), "" + (position + 1), dataBeanList.size()));
            contentText = dataBeanList.get(position).getEn_card();
            filePath = dataBeanList.get(position).getStuAudio();
            AnimationUtil.setStar(dataBeanList.get(position).getStuStars(), start1, start2, start3, start4, start5);
            if (dataBeanList.get(position).getStuAudio().length() > 1) {
                textRecord.setBackgroundResource(R.drawable.text_bg_green);
                textRecord.setEnabled(true);
            } else {
                textRecord.setBackgroundResource(R.drawable.text_bg_gray);
                textRecord.setEnabled(false);
            }
            // The up arrow uses a different image on the first card, where going back has no
            // effect.
            if (position == 0) {
                studyWordUp.setImageResource(R.mipmap.word_up);
            } else {
                studyWordUp.setImageResource(R.mipmap.word_up_true);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.common_back, R.id.study_word_down, R.id.study_word_up, R.id.study_word_play, R.id.text_audio, R.id.text_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                setMedioStop();
                setRecordStop();
                if (isMic) {
                    isMic = false;
                    isClickStopRecord = false;
                    stopRecord();
                }
                // The back button closes the screen at once for studyStatus "1" and asks for
                // confirmation for "2". Any other status leaves the screen open; onKeyDown follows
                // the same rule.
                if (studyStatus.equals("1")) {
                    finish();
                } else if (studyStatus.equals("2")) {
                    logout();
                }
                break;
            case R.id.study_word_down:// 下一个按钮
                setMedioStop();
                setRecordStop();
                if (isMic) {
                    isMic = false;
                    isClickStopRecord = false;
                    stopRecord();
                }
                // With 5 cards, selectedIndex 0–3 moves to the next card and 4 moves to end page
                // 5. At the end page the condition fails and nothing happens.
                if (selectedIndex <= dataBeanList.size() - 1) {
                    if (selectedIndex <= dataBeanList.size() - 2) {
                        reviewWordVp.setCurrentItem(++selectedIndex);
                    } else {
                        reviewWordVp.setCurrentItem(dataBeanList.size());
                    }
                }
                break;
            case R.id.study_word_up:// 上一个按钮
                setMedioStop();
                setRecordStop();
                if (isMic) {
                    isMic = false;
                    isClickStopRecord = false;
                    stopRecord();
                }
                // Moves back one page unless the first card is shown. selectedIndex is decremented
                // here and onPageSelected sets it again.
                if (selectedIndex >= 1) {
                    reviewWordVp.setCurrentItem(--selectedIndex);
                }
                break;
            case R.id.study_word_play:// 录音
                // Tapping while recording stops it with isClickStopRecord set to true, so
                // stopRecord leaves the replay button enabled.
                if (isMic) {
                    isMic = false;
                    isClickStopRecord = true;
                    stopRecord();
                } else {
                    setMedioStop();
                    setRecordStop();
                    // RxPermissions emits a single true only when every requested permission is
                    // granted. Recording starts only in that case, and a denial leaves isMic
                    // false.
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        isMic = true;
                                        // Pins the card before recording so the later upload
                                        // targets the card whose text is being read.
                                        cardIndex = selectedIndex;
                                        startRecord();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
                break;
            case R.id.text_audio:// 播放课本音频
                setMedioStop();
                setRecordStop();
                if (isMic) {
                    isMic = false;
                    isClickStopRecord = false;
                    stopRecord();
                }
                try {
                    // reset returns the player to the idle state, which a MediaPlayer needs before
                    // it takes a new source. Playback starts later in onPrepared, and if
                    // setDataSource throws, the hud is never shown.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(dataBeanList.get(selectedIndex).getAudio_url());
                    mediaPlayer.prepareAsync();
                    showHud();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.text_record:// 播放录音
                // With no stored recording, the tap does nothing.
                if (filePath == null || filePath.equals("")) {

                } else {
                    setMedioStop();
                    setRecordStop();
                    if (isMic) {
                        isMic = false;
                        isClickStopRecord = false;
                        stopRecord();
                    }
                    try {
                        // Replays either the stored audio path of the current card or the path
                        // returned by the last upload, using the same reset and prepareAsync
                        // sequence as the textbook audio.
                        recordPlayer.reset();
                        recordPlayer.setDataSource(filePath);
                        recordPlayer.prepareAsync();
                        showHud();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void update(int type, ObserverDTO data) {
        switch (type) {
            case MonitorConfig.Learn_Again:// 恢复到第一页
                // 设置当前页面
                reviewWordVp.setCurrentItem(0);
                break;
        }
    }

    @Override
    public CommonPresenter getPresenter() {
        // The base activity gets its presenter and model from these two factories, creating a new
        // instance on each call.
        return new CommonPresenter();
    }

    @Override
    public ReviewWordModel getModel() {
        return new ReviewWordModel();
    }

    // 初始化课本录音播放器
    private void initMedio() {
        //初始化图片
        audioImg.setImageResource(R.drawable.media_player_white_list);
        // setImageResource creates a new drawable, so the animation reference is fetched again
        // after every image reset; otherwise stop/start would act on a drawable no longer shown.
        audioImgAnimation = (AnimationDrawable) audioImg.getDrawable();
        //初始化播放器
        mediaPlayer = new MediaPlayer();
        // Playback and the icon animation begin only once asynchronous preparation ends. This
        // callback also hides the hud shown by the click handler.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissHud();
                mp.start();
                audioImgAnimation.start();
            }
        });
        // When the clip finishes, the icon goes back to its still image and a new animation
        // reference is taken.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                audioImgAnimation.stop();
                audioImg.setImageResource(R.drawable.media_player_white_list);
                audioImgAnimation = (AnimationDrawable) audioImg.getDrawable();
            }
        });
    }

    // 初始化录音播放器
    private void initRecord() {
        //初始化图片
        recordImg.setImageResource(R.drawable.media_player_white_list);
        recordImgAnimation = (AnimationDrawable) recordImg.getDrawable();
        //初始化播放器
        recordPlayer = new MediaPlayer();
        // Mirrors the textbook player but drives recordImg, keeping the two icons and players
        // independent.
        recordPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissHud();
                recordPlayer.start();
                recordImgAnimation.start();
            }
        });
        recordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                recordImgAnimation.stop();
                recordImg.setImageResource(R.drawable.media_player_white_list);
                recordImgAnimation = (AnimationDrawable) recordImg.getDrawable();
            }
        });
    }

    /**
     * 关闭音频播放器
     */
    private void setMedioStop() {
        // A null player is created instead of stopped, so later calls always find one.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();//停止播放
                // After stop, reset returns the player to idle so the next click can set a new
                // source.
                mediaPlayer.reset();//播放源置空
                //图片初始化
                if (audioImg != null) {
                    audioImgAnimation.stop();
                    audioImg.setImageResource(R.drawable.media_player_white_list);
                    audioImgAnimation = (AnimationDrawable) audioImg.getDrawable();
                }
            }
        } else {
            initMedio();
        }
    }

    /**
     * 关闭录音播放器
     */
    private void setRecordStop() {
        if (recordPlayer != null) {
            if (recordPlayer.isPlaying()) {
                recordPlayer.stop();//停止播放
                recordPlayer.reset();//播放源置空
                //图片初始化
                if (recordImg != null) {
                    recordImgAnimation.stop();
                    recordImg.setImageResource(R.drawable.media_player_white_list);
                    recordImgAnimation = (AnimationDrawable) recordImg.getDrawable();
                }
            }
        } else {
            initRecord();
        }
    }

    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            //评测结果回调
            if (isLast) {
                StringBuilder readStringBuilder = new StringBuilder();
                readStringBuilder.append(result.getResultString());
                // 解析测评结果
                if (!TextUtils.isEmpty(readStringBuilder)) {
                    String result_str = readStringBuilder.toString();
                    XmlResultParser resultParser = new XmlResultParser();
                    Result parsedResult = resultParser.parse(result_str);
                    // 上传录音
                    upRecord(parsedResult.total_score + "");
                }
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {
            // The evaluator's own end-of-speech detection stops recording as leaving the card
            // does, clearing isMic so the next tap starts a new recording. The app's own stops
            // have cleared isMic already.
            if (isMic) {
                isMic = false;
                isClickStopRecord = false;
                stopRecord();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }

        @Override
        public void onError(SpeechError error) {
            // A failed evaluation ends the session as onEndOfSpeech does.
            onEndOfSpeech();
        }
    };

    /**
     * 参数设置
     */
    private void setParams() {
        // 设置评测语言
        mIse.setParameter("language", "en_us");
        // 设置需要评测的类型
        mIse.setParameter("category", "read_sentence");
        mIse.setParameter("text_encoding", "utf-8");
        // 设置结果等级
        mIse.setParameter("result_level", "complete");

        // 设置语音前端点
        mIse.setParameter("vad_bos", "5000");
        // 设置语音后端点
        mIse.setParameter("vad_eos", "1800");
        // 最长录音时长
        mIse.setParameter("speech_timeout", "-1");
        // 设置音频保存路径

        mIse.setParameter("aue", "opus");
        mIse.setParameter("audio_format", "wav");
        // From Android Q on, the audio goes to the app-specific music directory; older versions
        // use the external storage root, which the requested WRITE_EXTERNAL_STORAGE permission
        // covers. Each recording overwrites the same ise.wav.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            recordFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/ZhiPin/recordPath/ise.wav";
            mIse.setParameter("ise_audio_path", recordFilePath);
        } else {
            recordFilePath = Environment.getExternalStorageDirectory() + "/ZhiPin/recordPath/ise.wav";
            mIse.setParameter("ise_audio_path", recordFilePath);
        }
    }

    /**
     * 开始录音
     */
    public void startRecord() {
        // Switches the button to its stop icon while recording.
        studyWordPlay.setBackgroundResource(R.mipmap.microphone_stop);
        // Creates the evaluator again if it is null, so a recording can still start.
        if (mIse == null) {
            mIse = SpeechEvaluator.createEvaluator(ReviewWordActivity.this, null);
        }
        setParams();
        // contentText is the English text of the card shown when recording began; evaluation
        // results arrive in mEvaluatorListener.
        mIse.startEvaluating(contentText, null, mEvaluatorListener);
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        // 停止录音
        if (mIse != null && mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
        if (textRecord != null) {
            // Restores the microphone icon on the record button.
            studyWordPlay.setBackgroundResource(R.mipmap.microphone);
        }
        if (textRecord != null) {
            // Replay is enabled only after the student taps to stop. Every other stop disables it
            // until a page change or an upload reply enables it again.
            if (isClickStopRecord) {
                textRecord.setEnabled(true);
            } else {
                textRecord.setEnabled(false);
            }
        }
    }

    /**
     * 上传录音
     */
    private void upRecord(String score) {
        // The hud stays up until the Do_Cards_Learn_Sound reply, which updates the card at
        // cardIndex.
        showHud();
        Map<String, String> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("cardsId", dataBeanList.get(cardIndex).getId());
        map.put("coursewareRelationId", coursewareId);
        map.put("audioFile", recordFilePath);
        map.put("score", score);
        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Do_Cards_Learn_Sound, map);
    }

    /**
     * Reports the finished task with the intent's schedule id and status. The reply is handled
     * under SET_CARD_FINISH in onRespose.
     */
    public void finshTaskHttp() {
        showHud();
        Map<String, String> map = new HashMap<>();
        map.put("clrScheduleId", clrScheduleId);
        map.put("stuId", getStuId());
        map.put("coursewareRelationId", coursewareId);
        map.put("studyStatus", studyStatus);
        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.SET_CARD_FINISH, map);
    }

    /**
     * Shows the reward dialog with "+" followed by studyIntegral. Confirming dismisses it, tells
     * the observers and closes the screen.
     */
    public void finshTask() {
        unFinshDialog = new UnFinshTaskDialog.Builder(this)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unFinshDialog.dismiss();
                        sendObserver();
                        finish();
                    }
                }).setContent("+" + studyIntegral)
                .create(); // 创建Dialog
        unFinshDialog.show();
    }

    private void sendObserver() {
        // Both events carry the index and position that were passed in; from == 1 selects
        // TASK_FINISH_UNFINISH, and any other value sends TASK_FINISH.
        if (from == 1) {
            ObserverDTO<String> observerDTO = new ObserverDTO<>();
            observerDTO.setIndex(index);
            observerDTO.setPosition(position);
            SubjectManager.getInstance().sendMsg(MonitorConfig.TASK_FINISH_UNFINISH, observerDTO);
        } else {
            ObserverDTO<String> observerDTO = new ObserverDTO<>();
            observerDTO.setIndex(index);
            observerDTO.setPosition(position);
            SubjectManager.getInstance().sendMsg(MonitorConfig.TASK_FINISH, observerDTO);
        }
    }

    /**
     * 弹出是否退出的Dialog
     */
    public void logout() {
        // Confirming closes the screen without reporting completion; the negative button only
        // dismisses the dialog.
        quitDialog = new CommonTipsDialog.Builder(this)
                .setTitle("提示")
                .setContent("还未完成单词预习，是否确定离开？")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeBtnClickListener("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, true).create();
        // The dialog is shown only if the activity is not already finishing.
        if (!isFinishing()) {
            quitDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super, so the default back handling is replaced by the
        // studyStatus rule used for the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (studyStatus.equals("1")) {
                finish();
            } else if (studyStatus.equals("2")) {
                logout();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
