/*
 * Records microphone audio to WAV files from a start button and a stop button, through the
 * RecordManager recorder held in a field. initView initialises the recorder and ButterKnife wires
 * both buttons to onViewClicked. Each start sets format, sample rate, encoding and target path, in
 * that order, before starting. Both the stop button and onDestroy end the recording, and no
 * presenter, model or response handling is used.
 */
package cn.telriza.zpstock.activity;

import android.media.AudioFormat;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.base.BasePresenter;

import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import java.util.Calendar;
import java.util.Locale;

public class TestActivity extends BaseNetActivity {
    /**
     * Every recorder call in this screen goes through this one instance from
     * RecordManager.getInstance.
     */
    final RecordManager recordManager = RecordManager.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView() {
        // Runs from initView, so the recorder is initialised before either button can start it.
        recordManager.init(getApplication(), false);
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter or model is supplied and both response callbacks are empty, so this screen
        // issues no requests of its own.
        return null;
    }

    @Override
    public Object getModel() {
        return null;
    }

    @Override
    public void onRespose(int model, int type, Object o) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding attaches the click handler below; without it neither button reacts.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recording still running when the screen goes is ended with it.
        recordManager.stop();
    }

    @OnClick({R.id.button_start, R.id.button_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_start:
                // The timestamp names the recording's folder, so two starts within the same second
                // reuse one folder.
                String timestamp = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)).toString();
                String suffix = ".wav";
                // The app's own music folder on external storage, which needs no storage
                // permission, as the study screens record to.
                String permissionDirPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/ZhiPin/recordPath";
                // The result has the form music-dir/ZhiPin/recordPath/yyyyMMdd_HHmmss.wav.
                String recordPath   = permissionDirPath + "/" + timestamp + suffix;
                // Format, sample rate and encoding are reapplied on every start, so each recording
                // is 16 kHz, 16-bit PCM WAV whatever was configured earlier.
                recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
                // getRecordConfig returns the current config, and the setter's result is handed
                // back to changeRecordConfig.
                recordManager.changeRecordConfig(
                        recordManager.getRecordConfig().setSampleRate(16000)
                );
                recordManager.changeRecordConfig(
                        recordManager.getRecordConfig().setEncodingConfig(
                                AudioFormat.ENCODING_PCM_16BIT
                        )
                );
                // The path must be set before start, which begins writing to it.
                recordManager.changeRecordDir(recordPath);
                recordManager.start();

                break;
            case R.id.button_stop:
                recordManager.stop();

                break;
        }
    }

}
