/*
 * Runs a sentence-repeating exercise over a pager of picture-book pages passed in the fragment
 * arguments, with one child page per list entry, a progress bar, playback of each page's reference
 * audio and of the student's recording, and a star rating. Tapping the microphone requests
 * recording and storage permissions, then starts a sentence evaluation of the current page's text,
 * saves the wav to a fixed path and runs a 30-second countdown on a Handler. When the evaluator
 * delivers its last result, the XML is parsed, the total score, XML and wav path are posted to the
 * server, and the evaluated page's words are coloured by score. The server's reply is written back
 * to the page that was recorded, tracked by recordIndex, while audioIndex follows the page on
 * screen. Page changes, pause, observer messages and destroy stop both players and end any
 * recording in progress.
 */
package cn.telriza.zpstock.fragment.study;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.adapter.StudyWordVpAdapter;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.DoOralLearnSoundDTO;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.dto.QueryPictureBookBaseDTO;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.model.ReadBookModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.AnimationUtil;
import cn.telriza.zpstock.util.SubjectManager;
import cn.telriza.zpstock.util.ise.XmlResultParser;
import cn.telriza.zpstock.util.ise.entity.Word;
import cn.telriza.zpstock.util.ise.result.Result;
import cn.telriza.zpstock.util.ise.util.ResultTranslateUtil;
import cn.telriza.zpstock.view.viewpager.MyViewPager;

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

/**
 * Receives SubjectManager messages through update and pager callbacks through the page-change
 * methods; upRecord sends its request through mPresenter with ApiConfig.Do_OralLearn_Sound, the
 * same what value onRespose handles.
 */
public class RepeatFragment extends BaseNetFragment<CommonPresenter, ReadBookModel> implements IObserverListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress_bar_text)
    TextView progressBarText;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.audio_img)
    ImageView audioImg;
    @BindView(R.id.text_audio)
    LinearLayout textAudio;
    @BindView(R.id.record_img)
    ImageView recordImg;
    @BindView(R.id.text_record)
    LinearLayout textRecord;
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
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.img_microphone)
    ImageView imgMicrophone;
    @BindView(R.id.layout_start)
    LinearLayout layoutStart;


    private MediaPlayer mediaPlayer;
    private MediaPlayer recordPlayer;
    private RxPermissions rxPermissions;
    /**
     * Index of the page on screen, set by onPageSelected; text_audio plays this entry's reference
     * audio. It starts at 0 to match the pager's first page.
     */
    private int audioIndex = 0;//音频播放标记
    private SpeechEvaluator mIse;//讯飞语音评测
    /**
     * Becomes true only after permission is granted and startRecord runs; each stop path clears it
     * before calling stopRecord, so the next microphone tap starts a session instead of stopping
     * one.
     */
    private boolean isMic = false;//是否正在录音
    /**
     * Read by stopRecord to decide whether the playback button stays clickable after a session
     * ends.
     */
    private boolean isClickStopRecord = false; //是否是点击stop停止录音
    /**
     * Taken from the page's learnSection in initData and onPageSelected; startRecord replaces each
     * '/' with '-' before handing it to the evaluator.
     */
    private String contentText;//讯飞评测句子

    /**
     * A new span is created for each word in setTheTextColor, chosen by that word's rounded score.
     */
    private ForegroundColorSpan foregroundColorSpan;

    /**
     * Frame animations read from the image's drawable; after each stop the image resource is set
     * again and the drawable re-read, so the next start begins from the first frame.
     */
    private AnimationDrawable recordImgAnimation;
    private AnimationDrawable audioImgAnimation;

    /**
     * Read from the "list" argument in initData; entry i belongs to pager page i, and evaluation
     * replies write stuAudio, stuStars and xfReturnMessage back into it.
     */
    private List<QueryPictureBookBaseDTO.DataBean.PictureBookListBean> pictureBookList;
    private StudyWordVpAdapter studyWordVpAdapter;


    /**
     * The audio the playback button plays: the page's stored stuAudio, switched to the local wav
     * path by setParams while recording and to the server's path after a successful reply. A null
     * or empty value makes the playback tap do nothing.
     */
    private String filePath;
    // The page being recorded and the file its recording goes to, kept for the result, which can
    // arrive after the pager has moved on and filePath has been set to the new page's audio.
    private int recordIndex;
    /**
     * Copied from filePath in setParams and sent as audioFile by upRecord.
     */
    private String recordFilePath;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repeat;
    }

    @Override
    public void initView() {
        // Registers this fragment with SubjectManager so update receives its messages; onDestroy
        // unregisters it.
        SubjectManager.getInstance().registrationObserverNoSend(this);
        viewpager.addOnPageChangeListener(this);
        audioImg.setImageResource(R.drawable.media_player_white_list);
        // The cast requires media_player_white_list to be an animation-list drawable.
        audioImgAnimation = (AnimationDrawable) audioImg.getDrawable();
        //音频播放
        mediaPlayer = new MediaPlayer();
        // Preparation is asynchronous; the hud shown after prepareAsync is dismissed here, and
        // playback and the icon animation start together.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissHud();
                mp.start();
                audioImgAnimation.start();
            }
        });
        // On completion the animation stops and the drawable is reloaded, which returns the icon
        // to its first frame.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                audioImgAnimation.stop();
                audioImg.setImageResource(R.drawable.media_player_white_list);
                audioImgAnimation = (AnimationDrawable) audioImg.getDrawable();
            }
        });
        recordImg.setImageResource(R.drawable.media_player_white_list);
        recordImgAnimation = (AnimationDrawable) recordImg.getDrawable();
        //录音回听
        recordPlayer = new MediaPlayer();
        // Same prepare and completion pattern as the reference player, driving the recording icon
        // instead.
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
        rxPermissions = new RxPermissions(getActivity());
        // If mIse is null, startRecord runs only the countdown and stopRecord skips the evaluator.
        mIse = SpeechEvaluator.createEvaluator(getActivity(), null);


        // Playback of a recording stays disabled until initData or onPageSelected finds stored
        // stuAudio for the page, or a session or reply enables it.
        textRecord.setClickable(false);
    }

    @Override
    public void initData() {
        // The page list must be supplied under "list" in the fragment arguments.
        pictureBookList = (List<QueryPictureBookBaseDTO.DataBean.PictureBookListBean>) getArguments().getSerializable("list");
        // An empty list builds no pages and leaves the progress bar, contentText and filePath
        // unset.
        if (pictureBookList.size() > 0) {
            List<Fragment> list = new ArrayList<>();
            // Each child page gets the image, text and previous evaluation XML of its entry;
            // onRespose rebuilds the same three keys after a new evaluation.
            for (int i = 0; i < pictureBookList.size(); i++) {
                ReadFragment readFragment = new ReadFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", pictureBookList.get(i).getLearnImgAddress());
                bundle.putString("content", pictureBookList.get(i).getLearnSection());
                bundle.putString("xfReturnMessage", pictureBookList.get(i).getXfReturnMessage());
                readFragment.setArguments(bundle);
                list.add(readFragment);
            }
            studyWordVpAdapter = new StudyWordVpAdapter(getChildFragmentManager(), list);
            viewpager.setAdapter(studyWordVpAdapter);
            //设置进度条
            progressBar.setMax(pictureBookList.size());
            // Progress is 1-based: with 8 pages the bar starts at 1 of 8, and onPageSelected sets
            // position + 1.
            progressBar.setProgress(1);
            progressBarText.setText(String.format(getResources().getString(R.string.progress_bar), "1", pictureBookList.size()));

            // The first page's text, stored audio and stars are set here, matching what
            // onPageSelected sets for other positions.
            contentText = pictureBookList.get(0).getLearnSection();

            // A stuAudio of length 0 or 1 counts as no recording, so the button keeps the state
            // initView gave it.
            if (pictureBookList.get(0).getStuAudio().length() > 1) {
                textRecord.setBackgroundResource(R.drawable.text_bg_green);
                filePath = pictureBookList.get(0).getStuAudio();
                //设置评分
                AnimationUtil.setStar(pictureBookList.get(0).getStuStars(), start1, start2, start3, start4, start5);

                textRecord.setClickable(true);
            }

        }
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public ReadBookModel getModel() {
        return new ReadBookModel();
    }

    @Override
    public void onRespose(int tag, int what, Object object) {
        switch (what) {
            case ApiConfig.Do_OralLearn_Sound://评测
                dismissHud();
                DoOralLearnSoundDTO doOralLearnSoundDTO = (DoOralLearnSoundDTO) object;
                // Both the response code and the nested data code must pass CodeConfig's checks;
                // otherwise the reply only hides the hud.
                if (CodeConfig.checkCode(doOralLearnSoundDTO.getCode(), doOralLearnSoundDTO.getMessage()) && CodeConfig.checkDataCode(doOralLearnSoundDTO.getData().getCode())) {
                    // The server's stored audio path replaces the local wav path while the recorded
                    // page is shown. The same values are written back into the recorded page's list
                    // entry so returning to the page shows them.
                    if (recordIndex == audioIndex) {
                        filePath = doOralLearnSoundDTO.getData().getData().getStuAudio();
                    }
                    pictureBookList.get(recordIndex).setStuAudio(doOralLearnSoundDTO.getData().getData().getStuAudio());
                    pictureBookList.get(recordIndex).setStuStars(doOralLearnSoundDTO.getData().getData().getStuStars());
                    pictureBookList.get(recordIndex).setXfReturnMessage(doOralLearnSoundDTO.getData().getData().getXfReturnMessage());
                    // Enables playback when the shown page now has audio; when recordIndex differs
                    // from audioIndex, filePath is still the shown page's own value.
                    if (filePath != null && filePath.length() > 1) {
                        textRecord.setBackgroundResource(R.drawable.text_bg_green);
                        textRecord.setClickable(true);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", pictureBookList.get(recordIndex).getLearnImgAddress());
                    bundle.putString("content", pictureBookList.get(recordIndex).getLearnSection());
                    bundle.putString("xfReturnMessage", pictureBookList.get(recordIndex).getXfReturnMessage());
                    // The recorded page's arguments are refreshed with the new evaluation message so
                    // it can restore its colouring when recreated.
                    studyWordVpAdapter.getItem(recordIndex).setArguments(bundle);
                    //设置评分星级
                    if (recordIndex == audioIndex) {
                        AnimationUtil.setStar(doOralLearnSoundDTO.getData().getData().getStuStars(), start1, start2, start3, start4, start5);
                    }

                }
                break;
        }

    }

    @Override
    public void onError(Throwable t) {
        // Only hides the hud; list entries, stars and child arguments keep their previous values.
        dismissHud();
    }

    @Override
    public void update(int code, ObserverDTO object) {
        switch (code) {
            // setCurrentItem(0) raises onPageSelected when the pager is on another page, which
            // resets that page's progress, audio and stars.
            case MonitorConfig.Learn_Again: //回到第一页
                viewpager.setCurrentItem(0);
                break;
            // Stops both players and any live session; the session ends with playback disabled
            // because isClickStopRecord is cleared first.
            case MonitorConfig.Stop_Medio:
                //停止播放音乐和录音
                setMedioStop();
                setRecordStop();
                if (isMic) {
                    isMic = false;
                    isClickStopRecord = false;
                    stopRecord();
                }
                // Only a message of type 0 is answered with Stop_Medio_Finish.
                if (object.getType() == 0) {
                    SubjectManager.getInstance().sendMsg(MonitorConfig.Stop_Medio_Finish, new ObserverDTO());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // onDestroyView has already released the players and nulled them, so the two stop helpers
        // skip them here.
        super.onDestroy();
        //移除观察者
        SubjectManager.getInstance().unregistrationObserver(this);
        setMedioStop();
        setRecordStop();
        stopRecord();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView builds both players for each view, so they are released with it.
        mediaPlayer.release();
        mediaPlayer = null;
        recordPlayer.release();
        recordPlayer = null;
    }

    @Override
    public void onPause() {
        // Leaving the screen stops both players and ends a live session with playback disabled.
        super.onPause();
        setMedioStop();
        setRecordStop();
        if (isMic) {
            isMic = false;
            isClickStopRecord = false;
            stopRecord();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    //滑动之后设置进度和读取评语等
    @Override
    public void onPageSelected(int position) {
        // The next recording evaluates this page's text.
        contentText = pictureBookList.get(position).getLearnSection();
        setMedioStop();
        setRecordStop();
        // A session in progress is abandoned on swipe; a result that still arrives is applied to
        // recordIndex, the page it was recorded on.
        if (isMic) {
            isMic = false;
            isClickStopRecord = false;
            stopRecord();
        }
        // From here recordIndex and audioIndex differ until the next recording starts, so
        // onRespose skips the filePath and star updates for the shown page.
        audioIndex = position;
        progressBar.setProgress(position + 1);
        progressBarText.setText(String.format(getResources().getString(R.string.progress_bar), position + 1 + "", pictureBookList.size()));

        //重置录音倒计时
        recLen = 30;

        // Same length > 1 rule as initData; here a page without audio also gets the gray
        // background.
        if (pictureBookList.get(position).getStuAudio().length() > 1) {
            textRecord.setBackgroundResource(R.drawable.text_bg_green);
            textRecord.setClickable(true);
        } else {
            textRecord.setBackgroundResource(R.drawable.text_bg_gray);
            textRecord.setClickable(false);
        }
        // filePath follows the shown page even while an evaluation reply for another page is
        // pending.
        filePath = pictureBookList.get(position).getStuAudio();


        AnimationUtil.setStar(pictureBookList.get(position).getStuStars(), start1, start2, start3, start4, start5);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //正在滑动的时候清除动画
        switch (state) {
            // Stops any star animation as soon as a drag starts.
            case ViewPager.SCROLL_STATE_DRAGGING://正在滑动
                start1.clearAnimation();
                start2.clearAnimation();
                start3.clearAnimation();
                start4.clearAnimation();
                start5.clearAnimation();
                break;
            // Settling stops playback but leaves a recording running; onPageSelected ends it once
            // the page actually changes.
            case ViewPager.SCROLL_STATE_SETTLING:
                //停止播放音乐和录音
                setMedioStop();
                setRecordStop();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.text_audio, R.id.text_record, R.id.img_microphone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_audio:
                //停止播放音乐和录音
                setMedioStop();
                setRecordStop();
                if (isMic) {
                    isMic = false;
                    isClickStopRecord = false;
                    stopRecord();
                }
                try {
                    // reset returns the player to idle, which setDataSource needs after an earlier
                    // playback.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(pictureBookList.get(audioIndex).getLearnAudioAddress());
                    mediaPlayer.prepareAsync();
                    // The hud is dismissed in onPrepared once the audio is ready.
                    showHud();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.text_record:
                //停止播放音乐和录音
                if (null == filePath || filePath.equals("")) {
                    // With no filePath the tap returns before stopping the other player or any
                    // session.
                    break;
                }
                setMedioStop();
                setRecordStop();
                if (isMic) {
                    isMic = false;
                    isClickStopRecord = false;
                    stopRecord();
                }
                try {
                    recordPlayer.reset();
                    // filePath may be the local wav or a server path; setDataSource takes either
                    // as a string.
                    recordPlayer.setDataSource(filePath);
                    recordPlayer.prepareAsync();
                    showHud();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_microphone://录音评分--最多可录音30秒
                // A second tap while recording stops the session with isClickStopRecord set, which
                // keeps playback clickable so the new wav can be heard.
                if (isMic) {
                    isMic = false;
                    isClickStopRecord = true;
                    stopRecord();
                } else {
                    //停止播放音乐和录音
                    setMedioStop();
                    setRecordStop();
                    // Both permissions are requested together and the single emitted value is true
                    // only when both are granted; a denial does nothing.
                    rxPermissions
                            .request(Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        isMic = true;
                                        // recordIndex is fixed before the session starts, so later
                                        // page changes do not move where the result goes.
                                        recordIndex = audioIndex;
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
        }
    }

    /**
     * Overview 开始录音
     */
    public void startRecord() {
        // The countdown starts before the evaluator check, so even with no evaluator the timer
        // runs and stopRecord ends it.
        recLen = 30;
        textTime.setText(recLen + "''");
        imgMicrophone.setBackgroundResource(R.mipmap.microphone_stop);
        // stopRecord nulls mhandle, so each later session builds a fresh Handler.
        if (null == mhandle) {
            mhandle = new Handler();
        }
        mhandle.postDelayed(timeRunable, 1000);

        if (mIse == null) {
            return;
        }
        // setParams must run before startEvaluating because it sets the wav path and copies it
        // into recordFilePath.
        setParams();

        //句子评测 需要读的句子
        mIse.startEvaluating(contentText.replaceAll("\\/", "-"), null, mEvaluatorListener);
    }

    /**
     * Overview 停止录音
     */
    public void stopRecord() {
        // Calls into the evaluator only while it is evaluating. This method does not touch isMic;
        // callers clear it first, except the timer.
        if (null != mIse && mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
        // The label and icon are reset only while textRecord is bound.
        if (null != textRecord) {
            textTime.setText("30''");
            imgMicrophone.setBackgroundResource(R.mipmap.microphone);
        }
        if (null != textRecord) {
            // Playback stays clickable when isClickStopRecord is set, as the microphone's stop tap
            // does; the other callers clear it first, so their stops disable playback until
            // onPageSelected or a successful reply enables it again.
            if (isClickStopRecord) {
                textRecord.setClickable(true);
            } else {
                textRecord.setClickable(false);
            }
        }
        if (null != mhandle) {
            // Removing the pending tick stops the countdown.
            mhandle.removeCallbacks(timeRunable);
            mhandle = null;
        }
    }


    /**
     * 结束音乐播放
     */
    private void setMedioStop() {
        // Acts only while the player is playing; stop then reset returns it to idle for the next
        // setDataSource.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                if (null != audioImg) {
                    audioImgAnimation.stop();
                    audioImg.setImageResource(R.drawable.media_player_white_list);
                    audioImgAnimation = (AnimationDrawable) audioImg.getDrawable();
                }
            }
        }
    }

    /**
     * 停止录音回听
     */
    private void setRecordStop() {
        // Same rule as setMedioStop, for the recording player and its icon.
        if (recordPlayer != null) {
            if (recordPlayer.isPlaying()) {
                recordPlayer.stop();
                recordPlayer.reset();
                if (null != recordImg) {
                    recordImgAnimation.stop();
                    recordImg.setImageResource(R.drawable.media_player_white_list);
                    recordImgAnimation = (AnimationDrawable) recordImg.getDrawable();
                }
            }
        }
    }

    /**
     * 评测录音
     *
     * @param score
     * @param xfReturnMessage
     */
    private void upRecord(String score, String xfReturnMessage) {
        // Uses recordIndex, not audioIndex, so the upload belongs to the page recorded even after
        // a swipe; the reply is handled by onRespose's Do_OralLearn_Sound case.
        showHud();
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("pictureBookId", pictureBookList.get(recordIndex).getPictureBookId());
        map.put("coursewareRelationId", pictureBookList.get(recordIndex).getCoursewareRelationId());
        // Only the path string goes into the map.
        map.put("audioFile", recordFilePath);
        map.put("score", score);
        map.put("xfReturnMessage", xfReturnMessage);
        mPresenter.getData(RefreshConfig.BACKDATA, ApiConfig.Do_OralLearn_Sound, map);
    }

    /**
     * 参数设置
     */
    private void setParams() {
        mIse.setParameter("language", "en_us");
        // 设置评测类型
        mIse.setParameter("category", "read_sentence");
        mIse.setParameter("text_encoding", "utf-8");

        // 静音检测时间，即用户多长时间不说话则当做超时处理，取值范围0s~10s
        mIse.setParameter("vad_bos", "5000");
        // 设置后端点，静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音，范围{0~10000}
        mIse.setParameter("vad_eos", "1800");
        // 设置最长录音时间
        mIse.setParameter("speech_timeout", "-1");
        // 评测结果层次
        mIse.setParameter("result_level", "complete");
        // 音频编码
        mIse.setParameter("aue",
                "opus");
        // 设置录音结果的保存路径

        mIse.setParameter("audio_format", "wav");
        // From Android 10 (Q) the wav goes under the app's external music directory, on older
        // versions under the external storage root; both use the name ise.wav, so each recording
        // overwrites the last.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            filePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/ZhiPin/recordPath/ise.wav";
            mIse.setParameter("ise_audio_path", filePath);
        } else {
            filePath = Environment.getExternalStorageDirectory() + "/ZhiPin/recordPath/ise.wav";
            mIse.setParameter("ise_audio_path", filePath);
        }
        // recordFilePath keeps this path after onPageSelected or a reply changes filePath.
        recordFilePath = filePath;
    }


    /**
     * Built with the fragment; stopRecord nulls it and startRecord builds a new one.
     */
    private Handler mhandle = new Handler();
    // 用户讲话
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
            // A session that ended by itself or by the 30 s timer still has isMic set; clearing it
            // lets the next tap start a new recording. The other stops have cleared it already.
            if (isMic) {
                isMic = false;
                isClickStopRecord = false;
                stopRecord();
            }
        }


        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            // Only the final callback's string is parsed; earlier callbacks are ignored.
            if (isLast) {
                StringBuilder builder = new StringBuilder();
                builder.append(result.getResultString());
                // An empty result string skips both the upload and the colouring.
                if (!TextUtils.isEmpty(builder)) {
                    String strXml = builder.toString();
                    XmlResultParser parser = new XmlResultParser();
                    Result parsedResult = parser.parse(strXml);
                    // The score goes up with recordFilePath, which setParams pointed at the wav
                    // the evaluator just wrote.
                    upRecord("" + parsedResult.total_score, strXml);
                    // Colouring runs right after the upload request is sent, without waiting for
                    // the reply.
                    setTheTextColor(parsedResult);
                }
            }
        }

        @Override
        public void onError(SpeechError error) {
            // A failed evaluation ends the session as onEndOfSpeech does.
            onEndOfSpeech();
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

    };

    /**
     * Seconds left in the current session; startRecord and onPageSelected set it back to 30.
     */
    private int recLen = 30;
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            // Trace: starting at 30, the first tick shows 29, the thirtieth shows 0, and the next
            // drops recLen to -1 and calls stopRecord, about 31 seconds after the start.
            recLen--;
            if (recLen >= 0) {
                textTime.setText(recLen + "''");
                mhandle.postDelayed(this, 1000);
            } else {
                stopRecord();
            }
        }
    };


    /**
     * Builds a span string from the recorded page's text, colours each scored word by its rounded
     * score, and writes the result into that page's text_content view.
     */
    private void setTheTextColor(Result result) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(pictureBookList.get(recordIndex).getLearnSection());
        // The coloured text is written into the page that was evaluated, which the pager may have
        // left. A page whose view the pager has dropped colours itself from its arguments when it
        // is built again.
        View page = studyWordVpAdapter.getItem(recordIndex).getView();
        if (page == null) {
            return;
        }
        TextView textContent = page.findViewById(R.id.text_content);
        //设置语音测评
        String proper_content = pictureBookList.get(recordIndex).getLearnSection();
        if (!result.is_rejected) {
            List<Word> words = new ArrayList<>();

            for (int s = 0; s < result.sentences.size(); s++) {
                for (int w = 0; w < result.sentences.get(s).words.size(); w++) {
                    // Silence ("sil", "silv"), filler ("fil") and words the evaluator marks as
                    // inserted are dropped, so only words present in the page's text are located
                    // and coloured.
                    if (!result.sentences.get(s).words.get(w).content.equals("sil") && !result.sentences.get(s).words.get(w).content.equals("silv") && !result.sentences.get(s).words.get(w).content.equals("fil") && !"增读".equals(ResultTranslateUtil.getDpMessageInfo(result.sentences.get(s).words.get(w).dp_message))) {
                        words.add(result.sentences.get(s).words.get(w));
                    }
                }
            }
            // Where the previous word's match ended; each later word is searched from there.
            int end = 0;
            // Trace for "a cat and a dog": "a" matches 0 and end becomes 1; "cat" 2 (end 5); "and"
            // 6 (end 9); the second "a" is searched from 9 and matches 10 rather than 0; "dog" 12.
            for (int w = 0; w < words.size(); w++) {
                //0,1评分最低为灰色，2评分较低为粉色，3评分中等为黑色，4，5评分较高为绿色
                switch (Math.round(words.get(w).total_score)) {
                    case 0:
                    case 1:
                        foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_gray_BBBBBB));
                        break;
                    case 2:
                        foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_dark_pink));
                        break;
                    case 3:
                        foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_black_333333));
                        break;
                    case 4:
                    case 5:
                        foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_green));
                        break;
                }
                // For later words the search starts at the end of the previous word's match, so a
                // repeated word is not matched at an earlier spot. A word that is not found (-1)
                // is left uncoloured.
                if (w > 0) {
                    // 结束位置从本词的起始位置算起，避免重复出现的词找到前面的位置
                    int start = proper_content.toLowerCase().indexOf(words.get(w).content, end);
                    if (start >= 0) {
                        spannableStringBuilder.setSpan(foregroundColorSpan, start, start + words.get(w).content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        end = start + words.get(w).content.length();
                    }
                } else {
                    // The first word is searched from the evaluator's index for it.
                    int start = proper_content.toLowerCase().indexOf(words.get(w).content, words.get(w).index);
                    if (start >= 0) {
                        spannableStringBuilder.setSpan(foregroundColorSpan, start, start + words.get(w).content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        end = start + words.get(w).content.length();
                    }
                }
            }
            // The coloured text goes straight into the page's view; the child's arguments are
            // updated only by onRespose.
            textContent.setText(spannableStringBuilder);
        } else {
            //评测被拒绝时整句置灰
            textContent.setText(Html.fromHtml("<font color='#bbbbbb'>" + proper_content + "</font>"));
        }
    }
}
