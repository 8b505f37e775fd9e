/*
 * Shows a course's word cards in a pager, one page per card plus a closing page, and lets the
 * learner hear each word, record a reading that the speech evaluator scores, and replay the saved
 * recording. initData asks for the cards, and onRespose builds the pages from the reply; later it
 * also stores the reply to each score upload. Paging and the back, arrow and audio taps repeat the
 * same stop steps: both players are halted and a running recording is ended, so one sound source
 * plays at a time. index follows the shown page, while cardIndex keeps the card being recorded.
 * isMic and isClickStopRecord are shared between taps and evaluator callbacks.
 */
package cn.telriza.zpstock.activity.study;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.dto.WordCardDTO;
import cn.telriza.zpstock.fragment.wordCardFragment.StudyWordEndFragment;
import cn.telriza.zpstock.fragment.wordCardFragment.StudyWordFragment;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.model.WordCardModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.AnimationUtil;
import cn.telriza.zpstock.util.SubjectManager;
import cn.telriza.zpstock.util.ise.XmlResultParser;
import cn.telriza.zpstock.util.ise.result.Result;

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
 * Acts as the pager's page listener and as an observer, so update can send the pager back to the
 * first card.
 */
public class StudyWordActivity extends BaseNetActivity<CommonPresenter, WordCardModel> implements IObserverListener, ViewPager.OnPageChangeListener {



    @BindView(R.id.study_word_up)
    ImageView studyWordUp;
    @BindView(R.id.study_word_down)
    ImageView studyWordDown;
    @BindView(R.id.study_word_vp)
    ViewPager studyWordVp;

    @BindView(R.id.layout_start)
    LinearLayout layoutStart;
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

    @BindView(R.id.text_audio)
    LinearLayout textAudio;
    @BindView(R.id.audio_img)
    ImageView audioImg;

    @BindView(R.id.text_record)
    LinearLayout textRecord;
    @BindView(R.id.record_img)
    ImageView recordImg;

    @BindView(R.id.study_word_play)
    ImageView studyWordPlay;
    @BindView(R.id.layout_bottom)
    ConstraintLayout layoutBottom;

    /**
     * Plays the card's reference audio; audioImgAnimation is the frame animation shown on audioImg
     * while it plays.
     */
    private MediaPlayer mediaPlayer;
    private AnimationDrawable audioImgAnimation;

    /**
     * Replays the learner's saved recording at filePath; recordImgAnimation animates recordImg
     * while it plays.
     */
    private MediaPlayer recordPlayer;
    private AnimationDrawable recordImgAnimation;

    /**
     * Evaluator for recordings; recordFilePath is set by setParams before each session and sent by
     * upRecord.
     */
    private SpeechEvaluator mIse;
    // 录音文件路径
    private String recordFilePath;

    private RxPermissions rxPermissions;

    /**
     * Read from the intent in initData and sent with both the card query and every score upload.
     */
    private int coursewareRelationId;
    private String bookName;
    /**
     * Position of the shown page, set in onPageSelected; it equals dataBeanList.size() on the
     * closing page.
     */
    private int index;
    /**
     * English text of the shown card that the next recording is scored against.
     */
    private String contentText;

    private List<WordCardDTO.DataBeanX.DataBean> dataBeanList;

    /**
     * True from permission grant until the recording is stopped by a tap, page change, back or the
     * evaluator.
     */
    private boolean isMic = false;
    /**
     * Saved recording of the shown card, played by the text_record tap.
     */
    private String filePath;
    // 手动点击停止录音时为 true，停止后可播放录音
    private boolean isClickStopRecord = false;
    /**
     * Card being recorded, fixed when recording starts and read by upRecord and the upload reply.
     */
    private int cardIndex;


    @Override
    public int getLayoutId() {
        return R.layout.activity_study_word;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Registers for SubjectManager messages, which arrive in update; onDestroy unregisters.
        SubjectManager.getInstance().registrationObserverNoSend(this);

        hiddenTitle();

        initMedio();
        initRecord();

        rxPermissions = new RxPermissions(this);

        // startRecord creates the evaluator again if this one is null.
        mIse = SpeechEvaluator.createEvaluator(this,null);


        // Replay stays disabled until a card with a saved recording is shown.
        textRecord.setEnabled(false);
    }

    @Override
    public void initData() {
        // A missing extra gives 0.
        coursewareRelationId = getIntent().getIntExtra("coursewareRelationId",0);
        bookName = getIntent().getStringExtra("bookName");

        // The hud is dismissed when the reply reaches onRespose.
        showHud();
        Map<String,Object> map = new HashMap<>();
        map.put("stuId",getStuId());
        map.put("coursewareRelationId",coursewareRelationId);
        // The reply comes back to onRespose with requestType QUERY_CARD_BY_ID.
        presenter.getData(RefreshConfig.NORMAL,ApiConfig.QUERY_CARD_BY_ID,map);
    }

    @Override
    public void onRespose(int type, int requestType, Object data) {
        if (requestType == ApiConfig.QUERY_CARD_BY_ID) {
            dismissHud();
            WordCardDTO wordCardDTO = (WordCardDTO) data;
            // Pages are built only when both codes pass; otherwise the hud is gone and the pager
            // stays empty.
            if (CodeConfig.checkCode(wordCardDTO.getCode(),wordCardDTO.getData().getCode())) {
                dataBeanList = wordCardDTO.getData().getData();

                List<Fragment> list = new ArrayList<>();
                // Each card gets one page that receives its image URL and English and Chinese text
                // as arguments.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    StudyWordFragment studyWordFragment = new StudyWordFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("url",dataBeanList.get(i).getImgUrl());
                    bundle.putString("enWord",dataBeanList.get(i).getEnCard());
                    bundle.putString("chWord",dataBeanList.get(i).getCnCard());
                    studyWordFragment.setArguments(bundle);
                    list.add(studyWordFragment);
                }

                // The closing page is added last, so there are size + 1 pages; with 5 cards, pages
                // 0 to 4 are cards and page 5 is the end.
                StudyWordEndFragment studyWordEndFragment = new StudyWordEndFragment();
                Bundle bundle = new Bundle();
                bundle.putString("bookName",bookName);
                studyWordEndFragment.setArguments(bundle);
                list.add(studyWordEndFragment);

                StudyWordVpAdapter studyWordVpAdapter = new StudyWordVpAdapter(getSupportFragmentManager(),list);
                studyWordVp.setAdapter(studyWordVpAdapter);
                studyWordVp.setOffscreenPageLimit(0);
                // onPageSelected handles later page changes; the first card's text, recording and
                // stars are set up below by hand.
                studyWordVp.addOnPageChangeListener(this);

                // The first card's text is ready before any recording starts.
                contentText = dataBeanList.get(0).getEnCard();


                //判断 有没有录音 来 变色
                if (dataBeanList.get(0).getStuAudio().length() > 1) {
                    // A stuAudio longer than one character counts as a saved recording: the button
                    // turns green, filePath takes it, its stars are shown and replay is enabled.
                    textRecord.setBackgroundResource(R.drawable.text_bg_green);
                    filePath = dataBeanList.get(0).getStuAudio();
                    AnimationUtil.setStar(dataBeanList.get(0).getStuStars(),start1,start2,start3,start4,start5);
                    textRecord.setEnabled(true);
                    
                } else {
                    textRecord.setEnabled(false);
                }
            }
        } else if (requestType == ApiConfig.Do_Cards_Learn_Sound) {
            //录音发送后
            dismissHud();
            // Reply to the upload made in upRecord. The card at cardIndex gets the returned audio
            // and stars, so going back to that page shows the new result. The page shows them only
            // while it is still that card.
            DoCardsLearnSoundDTO doCardsLearnSoundDTO = (DoCardsLearnSoundDTO) data;
            // Both the reply code and the data code must pass; otherwise neither the list nor the
            // screen changes.
            if (CodeConfig.checkCode(doCardsLearnSoundDTO.getCode(),doCardsLearnSoundDTO.getMessage()) && CodeConfig.checkDataCode(doCardsLearnSoundDTO.getData().getCode())) {
                if (cardIndex == index) {
                    // filePath is what the replay tap plays for the shown page, so it changes only
                    // if the learner is still on the recorded card.
                    filePath = doCardsLearnSoundDTO.getData().getData().getStuAudio();
                }
                // Stored in the list so onPageSelected shows the new audio and stars when the card
                // is shown again.
                dataBeanList.get(cardIndex).setStuAudio(doCardsLearnSoundDTO.getData().getData().getStuAudio());
                dataBeanList.get(cardIndex).setStuStars(doCardsLearnSoundDTO.getData().getData().getStuStars());

                // Replay is enabled whenever the shown page's filePath holds a saved recording.
                if (filePath != null && filePath.length() > 1) {
                    textRecord.setBackgroundResource(R.drawable.text_bg_green);
                    textRecord.setEnabled(true);
                }
                if (cardIndex == index) {
                    AnimationUtil.setStar(doCardsLearnSoundDTO.getData().getData().getStuStars(),start1,start2,start3,start4,start5);
                }
            }
        }
    }

    /**
     * Most branches first stop both players and end a running recording with isClickStopRecord
     * false, so stopRecord leaves replay disabled; the mic tap handles recording on its own.
     */
    @OnClick({R.id.common_back, R.id.study_word_down, R.id.study_word_play, R.id.study_word_up, R.id.text_audio, R.id.text_record})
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

                finish();

                break;
            case R.id.study_word_down:
                setMedioStop();
                setRecordStop();
                if (isMic) {
                    isMic = false;
                    isClickStopRecord = false;
                    stopRecord();
                }

                // With 5 cards, index 0 to 3 moves one page on, index 4 jumps to the closing page
                // 5, and on page 5 nothing happens; onPageSelected then sets index to the new
                // page.
                if (index <= dataBeanList.size() -1) {
                    if (index <= dataBeanList.size() -2) {
                        index++;
                        studyWordVp.setCurrentItem(index);
                    } else {
                        studyWordVp.setCurrentItem(dataBeanList.size());
                    }
                }


                break;
            case R.id.study_word_up:
                setMedioStop();
                setRecordStop();
                if (isMic) {
                    isMic = false;
                    isClickStopRecord = false;
                    stopRecord();
                }

                // On the first page nothing happens; otherwise the pager moves back one page.
                if (index >= 1) {
                    index--;
                    studyWordVp.setCurrentItem(index);
                }
                break;
            case R.id.text_audio:
                setMedioStop();
                setRecordStop();
                if (isMic) {
                    isMic = false;
                    isClickStopRecord = false;
                    stopRecord();
                }
                try {
                    // The player is reset before a new source; playback starts in the prepared
                    // listener set in initMedio, which also dismisses the hud. An IOException only
                    // prints its stack trace.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(dataBeanList.get(index).getAudio_url());
                    mediaPlayer.prepareAsync();
                    showHud();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.text_record:
                // With no saved recording the tap does nothing, and any playback or recording goes
                // on.
                if (filePath != null && !filePath.equals("")) {
                    setMedioStop();
                    setRecordStop();
                    if (isMic) {
                        isMic = false;
                        isClickStopRecord = false;
                        stopRecord();
                    }
                    try {
                        recordPlayer.reset();
                        recordPlayer.setDataSource(filePath);
                        recordPlayer.prepareAsync();
                        showHud();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.study_word_play:
                // The button toggles: a tap while recording stops with isClickStopRecord true, so
                // stopRecord enables replay of the new take.
                if (isMic) {
                    isMic = false;
                    isClickStopRecord = true;
                    stopRecord();

                } else {
                    setMedioStop();
                    setRecordStop();
                    // Audio recording and storage permissions are requested together; if the
                    // result is false nothing starts and isMic stays false.
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean granted) {
                                    if (granted) {
                                        isMic = true;
                                        // The card is captured when recording starts. upRecord
                                        // and its reply use cardIndex, so the score goes to this
                                        // card even if the pager has moved before the result
                                        // arrives.
                                        cardIndex = index;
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

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public WordCardModel getModel() {
        return new WordCardModel();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    @Override
    public void onPageSelected(int position) {
        // index is set first so the stop steps and the code below work on the new page.
        index = position;

        setMedioStop();
        setRecordStop();
        if (isMic) {
            isMic = false;
            isClickStopRecord = false;
            stopRecord();
        }

        // The closing page hides the bottom controls and stars, because it has no card in
        // dataBeanList.
        if (position == dataBeanList.size()) {
            layoutBottom.setVisibility(View.GONE);
            layoutStart.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
            layoutStart.setVisibility(View.VISIBLE);
            // The new page's text is used by the next recording.
            contentText = dataBeanList.get(position).getEn_card();
            filePath = dataBeanList.get(position).getStuAudio();
            AnimationUtil.setStar(dataBeanList.get(position).getStuStars(),start1,start2,start3,start4,start5);

            // The same rule as in onRespose: a stuAudio longer than one character turns replay
            // green and enables it, otherwise it goes gray and is disabled.
            if (dataBeanList.get(position).getStuAudio().length() > 1) {
                textRecord.setBackgroundResource(R.drawable.text_bg_green);
                textRecord.setEnabled(true);
            } else {
                textRecord.setBackgroundResource(R.drawable.text_bg_gray);
                textRecord.setEnabled(false);
            }

            // The up arrow uses its first-page image on page 0 and its other image on every other
            // card page.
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

    /**
     * Stops and resets the reference player only while it plays; the icon is restored and its
     * drawable re-read so the next playback animates from the start. A null player is created
     * again through initMedio.
     */
    private void setMedioStop() {
        //控制播放
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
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
     * The same steps as setMedioStop for the recording player, with initRecord when it is null.
     */
    private void setRecordStop() {
        //控制播放
        if (recordPlayer != null) {
            if (recordPlayer.isPlaying()) {
                recordPlayer.stop();
                recordPlayer.reset();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from SubjectManager, ending the registration made in initView.
        SubjectManager.getInstance().unregistrationObserver(this);
        setMedioStop();
        setRecordStop();
        // A recording still running, as when the system back key leaves the screen, ends with it.
        stopRecord();
        // After release the players cannot be used again; the activity is going away.
        mediaPlayer.release();
        recordPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        setMedioStop();
        setRecordStop();
    }

    @Override
    public void update(int type, ObserverDTO observerDTO) {
        // A Learn_Again message sends the pager back to page 0, and onPageSelected then shows the
        // first card again.
        if (type == MonitorConfig.Learn_Again) {
            studyWordVp.setCurrentItem(0);
        }
    }

    /**
     * Creates the reference player: prepareAsync in the audio tap leads to onPrepared, which hides
     * the hud, starts playback and animation; on completion the icon is reset for the next play.
     */
    private void initMedio() {
        audioImg.setImageResource(R.drawable.media_player_white_list);
        audioImgAnimation = (AnimationDrawable) audioImg.getDrawable();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissHud();
                mp.start();
                audioImgAnimation.start();
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                audioImgAnimation.stop();
                audioImg.setImageResource(R.drawable.media_player_white_list);
                audioImgAnimation = (AnimationDrawable) audioImg.getDrawable();
            }
        });
    }

    /**
     * The same setup as initMedio for the learner's recording, with the recordImg animation.
     */
    private void initRecord() {
        recordImg.setImageResource(R.drawable.media_player_white_list);
        recordImgAnimation = (AnimationDrawable) recordImg.getDrawable();

        recordPlayer = new MediaPlayer();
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
     * Configures the evaluator before each session: American English sentence reading with a
     * complete result, 5000 ms of silence allowed before speech and 1800 ms after it.
     */
    private void setParams() {
        // 设置评测语言
        mIse.setParameter("language", "en_us");
        // 设置需要评测的类型
        mIse.setParameter("category", "read_sentence");
        // 设置文本编码
        mIse.setParameter("text_encoding", "utf-8");
        // 设置结果等级  可选 plain complete
        mIse.setParameter("result_level", "complete");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理 单位：ms
        mIse.setParameter("vad_bos", "5000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音，单位：ms
        mIse.setParameter("vad_eos", "1800");
        // 语音输入超时时间，即用户最多可以连续说多长时间；单位：ms
        mIse.setParameter("speech_timeout", "-1");
        //编码类型 opus
        mIse.setParameter("aue", "opus");
        //录音格式
        mIse.setParameter("audio_format", "wav");



        // From Android Q on, the take is saved in the app's own music folder; on older versions it
        // goes to shared storage, which needs the storage permission asked for by the mic tap. The
        // fixed name means each take replaces the last.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            recordFilePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC)+"/ZhiPin/recordPath/ise.wav";
            // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
            mIse.setParameter("ise_audio_path", recordFilePath);
        } else {
            recordFilePath = Environment.getExternalStorageDirectory()+"/ZhiPin/recordPath/ise.wav";
            // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
            mIse.setParameter("ise_audio_path", recordFilePath);

        }
    }


    /**
     * Shows the stop icon and starts scoring contentText; results and the end of the session go to
     * mEvaluatorListener.
     */
    public void startRecord() {
        studyWordPlay.setBackgroundResource(R.mipmap.microphone_stop);
        if (mIse == null) {
            mIse = SpeechEvaluator.createEvaluator(this, null);
        }
        setParams();
        mIse.startEvaluating(contentText, null, mEvaluatorListener);
    }

    /**
     * Stops the evaluator only while it is evaluating, so onDestroy and the page and tap handlers
     * can call it whether or not a recording runs. Replay is enabled only after a stop by the mic
     * tap.
     */
    public void stopRecord() {
        //停止录音
        if (mIse != null && mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
        if (textRecord != null) {
            studyWordPlay.setBackgroundResource(R.mipmap.microphone);
        }
        if (textRecord != null) {
            if (isClickStopRecord) {
                textRecord.setEnabled(true);
            } else {
                textRecord.setEnabled(false);
            }
        }
    }


    /**
     * Receives results and session events for each recording started in startRecord.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            // Only the final result is parsed; its total score is turned into a string and
            // uploaded with the saved file.
            if (isLast) {
                StringBuilder builder = new StringBuilder();
                builder.append(result.getResultString());

                if (!TextUtils.isEmpty(builder)) {
                    String value = builder.toString();

                    XmlResultParser resultParser = new XmlResultParser();
                    Result parsedResult = resultParser.parse(value);

                    upRecord(parsedResult.total_score+"");
                }
            }
        }

        @Override
        public void onError(SpeechError error) {
            // A failed evaluation ends the session as onEndOfSpeech does.
            onEndOfSpeech();
        }

        @Override
        public void onEndOfSpeech() {
            // A session the evaluator ended by itself still has isMic set; it is cleared so the
            // next play tap starts a new recording. The app's own stops have cleared it already.
            if (isMic) {
                isMic = false;
                isClickStopRecord = false;
                stopRecord();
            }
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

    };


    /**
     * Sends the take and its score for the card at cardIndex, with the local file path in
     * recordFilePath; the reply reaches onRespose as Do_Cards_Learn_Sound, which also dismisses
     * the hud.
     */
    private void upRecord(String scort) {
        //上传录音和分数
        showHud();
        Map<String,Object> map = new HashMap<>();
        map.put("stuId",getStuId());
        map.put("cardsId",dataBeanList.get(cardIndex).getId());
        map.put("coursewareRelationId",coursewareRelationId);
        map.put("audioFile",recordFilePath);
        map.put("score",scort);
        presenter.getData(RefreshConfig.BACKDATA,ApiConfig.Do_Cards_Learn_Sound,map);


    }
}
