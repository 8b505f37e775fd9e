/*
 * Shows a picture book's cover image and name, then sends the user on to either the reading pager
 * or the read-aloud screen with the extras this screen was opened with. While alive it listens on
 * the shared SubjectManager bus. A completion message changes its local studyStatus to "1", so the
 * next screen it opens is told the book is done. Each launch reads coursewareRelationId,
 * studyIntegral, position and index fresh from its own intent; only frome, bookName and
 * studyStatus are kept in fields.
 */
package cn.telriza.zpstock.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.base.BasePresenter;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.util.GlideUtil;
import cn.telriza.zpstock.util.SubjectManager;

public class ReadActivity extends BaseNetActivity implements IObserverListener {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text_content)
    TextView textContent;
    /**
     * Holds whichever intent the last click built; it is only read inside onViewClicked.
     */
    private Intent intent;
    private String frome = "";
    private String bookName, studyStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Registered so that a "book study finished" message (type 108) updates studyStatus before
        // the next screen is opened. onDestroy unregisters.
        SubjectManager.getInstance().registrationObserver(this);
        initGoBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SubjectManager.getInstance().unregistrationObserver(this);
    }

    @Override
    public void initData() {
        setTitle("绘本学习");
        // The image view must already be bound when initData runs, because the cover from the
        // "url" extra is loaded straight into it.
        GlideUtil.loadImg(this, getIntent().getStringExtra("url"), image);
        // getStringExtra returns null when an extra is absent, so this overwrites the "" default.
        // The value is passed on to the next screen unchanged.
        frome = getIntent().getStringExtra("frome");
        studyStatus = getIntent().getStringExtra("studyStatus");
        bookName = getIntent().getStringExtra("bookName");
        textContent.setText(bookName);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }


    /**
     * No model or presenter is supplied and this screen makes no requests, so onRespose and
     * onError are left empty.
     */
    @Override
    public Object getModel() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onRespose(int loadMode, int requestCode, Object obj) {

    }

    @Override
    public void onError(Throwable e) {

    }


    /**
     * Both buttons forward the same set of extras and differ only in the target: ReadBookActivity
     * for the book, RepeatActivity for the microphone. position and index default to 0 when they
     * are absent.
     */
    @OnClick({R.id.text_book, R.id.text_microphone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_book:
                intent = new Intent(ReadActivity.this, ReadBookActivity.class);
                intent.putExtra("frome", frome);
                intent.putExtra("coursewareRelationId", getIntent().getStringExtra("coursewareRelationId"));
                intent.putExtra("bookName", bookName);
                intent.putExtra("studyIntegral", getIntent().getStringExtra("studyIntegral"));
                // The field is sent, not the original extra, so a completion message received
                // since this screen opened reaches the next screen as "1".
                intent.putExtra("studyStatus", studyStatus);
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                intent.putExtra("index", getIntent().getIntExtra("index", 0));
                startActivity(intent);
                break;
            case R.id.text_microphone:
                intent = new Intent(ReadActivity.this, RepeatActivity.class);
                intent.putExtra("frome", frome);
                intent.putExtra("bookName", bookName);
                intent.putExtra("coursewareRelationId", getIntent().getStringExtra("coursewareRelationId"));
                intent.putExtra("studyIntegral", getIntent().getStringExtra("studyIntegral"));
                intent.putExtra("studyStatus", studyStatus);
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                intent.putExtra("index", getIntent().getIntExtra("index", 0));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void update(int type, ObserverDTO ent) {
        // Other message types are ignored. After initData, this is the only place studyStatus
        // changes.
        if (type == MonitorConfig.Look_Picture_Books) {//绘本学习已完成
            studyStatus = "1";
        }
    }
}
