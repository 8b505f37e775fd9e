package cn.telriza.zpstock.activity;

import android.media.AudioFormat;
import android.os.Bundle;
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

/**
 * Screen with two buttons that start and stop a WAV recording through the shared RecordManager
 * instance.
 */
public class TestActivity extends BaseNetActivity {
    final RecordManager recordManager = RecordManager.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView() {
        recordManager.init(getApplication(), false);
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter getPresenter() {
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
        ButterKnife.bind(this);

    }

    @OnClick({R.id.button_start, R.id.button_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_start:
                // The timestamp names the file, so two starts within the same second reuse one
                // path.
                String timestamp = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)).toString();
                String suffix = ".wav";
                String permissionDirPath = "/ZhiPin/recordPath";
                // Relative-looking root path: the file lands under "/ZhiPin/recordPath" as given,
                // with no storage directory prepended here.
                String recordPath   = permissionDirPath + "/" + timestamp + suffix;
                // Format, sample rate and encoding are all set before start() so the recording
                // uses them; 16000 Hz with 16-bit PCM gives 32000 bytes per second of mono audio.
                recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
                recordManager.changeRecordConfig(
                        recordManager.getRecordConfig().setSampleRate(16000)
                );
                recordManager.changeRecordConfig(
                        recordManager.getRecordConfig().setEncodingConfig(
                                AudioFormat.ENCODING_PCM_16BIT
                        )
                );
                recordManager.changeRecordDir(recordPath);
                recordManager.start();

                break;
            case R.id.button_stop:
                // Pressing stop without a prior start still calls stop() on the manager.
                recordManager.stop();

                break;
        }
    }

}
