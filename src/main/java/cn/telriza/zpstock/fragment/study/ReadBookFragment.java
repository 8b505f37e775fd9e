/*
 * Pages through a picture book. The list passed under "list" becomes one ReadFragment per page in
 * a ViewPager, and a progress bar shows the page number over the page count. The MediaPlayer plays
 * the audio of the page at index when a page is selected, when the player image is tapped, or when
 * Start_Medio_OnPageSelected arrives. onPrepared starts playback and the frame animation, and
 * setStopMedia undoes both. Messages reach update after initView registers with SubjectManager,
 * and onDestroy unregisters.
 */
package cn.telriza.zpstock.fragment.study;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import cn.telriza.zpstock.base.BasePresenter;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.dto.QueryPictureBookBaseDTO;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.util.SubjectManager;
import cn.telriza.zpstock.view.viewpager.MyViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * description 读书
 */
public class ReadBookFragment extends BaseNetFragment implements IObserverListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress_bar_text)
    TextView progressBarText;
    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;
    @BindView(R.id.img_player)
    ImageView imgPlayer;
    /**
     * Created in initView, then released and set to null in onDestroyView. playAudio and
     * setStopMedia skip it when it is null.
     */
    private MediaPlayer mediaPlayer;
    private List<QueryPictureBookBaseDTO.DataBean.PictureBookListBean> pictureBookList;
    /**
     * Position of the selected page. playAudio reads the audio address from pictureBookList at
     * this index.
     */
    private int index = 0;
    /**
     * The frame animation of the player image. Whenever playback stops or ends, it is replaced by
     * the image's new drawable.
     */
    private AnimationDrawable animationDrawable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_read_book;
    }

    @Override
    public void initView() {
        SubjectManager.getInstance().registrationObserverNoSend(this);
        // Shows a count of 0 until initData fills in the real one.
        progressBarText.setText(String.format(getResources().getString(R.string.progress_bar), "" + 0, 0));
        viewpager.addOnPageChangeListener(this);
        imgPlayer.setImageResource(R.drawable.media_player_list);
        animationDrawable = (AnimationDrawable) imgPlayer.getDrawable();

        mediaPlayer = new MediaPlayer();
        // This listener fires after prepareAsync in playAudio finishes.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                //1.隐藏加载框
                dismissHud();
                //2.开始播放
                player.start();
                animationDrawable.start();
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // The image is reset only while it is still bound. Setting the resource again
                // gives a new drawable whose animation is not running.
                if (imgPlayer != null) {
                    animationDrawable.stop();
                    imgPlayer.setImageResource(R.drawable.media_player_list);
                    animationDrawable = (AnimationDrawable) imgPlayer.getDrawable();
                }
            }
        });
    }

    @Override
    public Object getModel() {
        return null;
    }

    @Override
    public void initData() {
        // Unchecked cast: the caller must put a Serializable list under "list". A missing list
        // makes size() throw, and an empty one leaves the pager empty and plays nothing.
        pictureBookList = (List<QueryPictureBookBaseDTO.DataBean.PictureBookListBean>)
                getArguments().getSerializable("list");
        if (pictureBookList.size() > 0) {
            List<Fragment> fragmentList = new ArrayList<>();
            for (int i = 0; i < pictureBookList.size(); i++) {
                ReadFragment readFragment = new ReadFragment();
                Bundle bundle = new Bundle();
                // Each page gets its image address and text, and xfReturnMessage starts empty.
                bundle.putString("url", pictureBookList.get(i).getLearnImgAddress());
                bundle.putString("content", pictureBookList.get(i).getLearnSection());
                bundle.putString("xfReturnMessage", "");
                readFragment.setArguments(bundle);
                fragmentList.add(readFragment);
            }
            StudyWordVpAdapter studyWordVpAdapter = new StudyWordVpAdapter(getChildFragmentManager(), fragmentList);
            viewpager.setAdapter(studyWordVpAdapter);
            viewpager.setCurrentItem(0);

            // Progress counts pages from 1, so with 5 pages the bar starts at 1 of 5.
            progressBar.setMax(pictureBookList.size());
            progressBarText.setText(String.format(getResources().getString(R.string.progress_bar), "" + 1,
                    pictureBookList.size()));
            progressBar.setProgress(1);
            // Page 0 is already current, so its audio is started here directly.
            playAudio();
        }
    }

    @Override
    public void onRespose(int mode, int requestCode, Object response) {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For position 2 of 5 pages the bar shows 3 and the text reads 3 of 5. The new page's
        // audio then replaces any audio still playing.
        index = position;
        progressBar.setProgress(position + 1);
        progressBarText.setText(String.format(getResources().getString(R.string.progress_bar), "" + (position + 1),
                pictureBookList.size()));
        playAudio();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void update(int msgId, ObserverDTO observerDto) {
        switch (msgId) {
            case MonitorConfig.Start_Medio_OnPageSelected:
                // Replays the current page's audio.
                playAudio();
                break;
            case MonitorConfig.Learn_Again_2:
                // Goes back to the first page. If the pager moves, onPageSelected plays page 1's
                // audio.
                viewpager.setCurrentItem(0);
                break;
            case MonitorConfig.Stop_Medio_OnPageSelected:
                setStopMedia();
                // With type 0, Stop_Medio_Finish_ReadBook is posted after the audio stops. Other
                // types only stop it.
                if (observerDto.getType() == 0) {
                    SubjectManager.getInstance().sendMsg(MonitorConfig.Stop_Medio_Finish_ReadBook, new ObserverDTO());
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered so messages stop reaching this fragment. onDestroyView has already released
        // the player and set it to null, so setStopMedia only resets the animation here.
        SubjectManager.getInstance().unregistrationObserver(this);
        setStopMedia();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView builds a player for each view, so the view's player is released with it.
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        setStopMedia();
    }

    /**
     * Puts the player back in its idle state and gives the image a new, stopped drawable, ready
     * for the next playAudio.
     */
    private void setStopMedia() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // reset runs whether or not the player was playing, so a player that is prepared or
            // still preparing is also returned to idle.
            mediaPlayer.reset();
        }
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            if (imgPlayer != null) {
                imgPlayer.setImageResource(R.drawable.media_player_list);
                animationDrawable = (AnimationDrawable) imgPlayer.getDrawable();
            }
        }
    }

    @OnClick(R.id.img_player)
    public void onViewClicked() {
        // Tapping the image plays the current page's audio again from the start.
        playAudio();
    }

    //播放音频
    private void playAudio() {
        if (mediaPlayer != null) {
            // The loading indicator is dismissed in onPrepared, or here when the source cannot be
            // set; a failed prepare leaves it on screen.
            showHud();
            // Running playback is stopped first. reset then returns the player to idle, the only
            // state in which setDataSource is accepted.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            try {
                mediaPlayer.reset();
                // The address comes from the page at index, which onPageSelected keeps current.
                mediaPlayer.setDataSource(pictureBookList.get(index).getLearnAudioAddress());
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                dismissHud();
            }
        }
    }
}
