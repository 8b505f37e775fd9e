/*
 * Runs a picture-book read-along screen. It reads the book and task details from the launching
 * intent and asks the server for the book's pages. It then fills a ViewPager with a read-along
 * fragment followed by a closing fragment. Server replies come back through onRespose, which acts
 * on each request code. Reaching the last page stops media and reports either a read or a finished
 * task, depending on where the screen was opened from. The back control only broadcasts a
 * stop-media message; leaving happens when update receives Stop_Medio_Finish or the back key is
 * pressed, and both read studyStatus.
 */
package cn.telriza.zpstock.activity.study;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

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
import cn.telriza.zpstock.dto.CommonDTO;
import cn.telriza.zpstock.dto.FinishTaskDTO;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.dto.QueryPictureBookBaseDTO;
import cn.telriza.zpstock.fragment.study.LastRepeatFragment;
import cn.telriza.zpstock.fragment.study.RepeatFragment;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.model.ReadBookModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.SubjectManager;
import cn.telriza.zpstock.view.dialog.CommonTipsDialog;
import cn.telriza.zpstock.view.dialog.UnFinshTaskDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as a SubjectManager observer from initView until onDestroy, and acts as its own
 * ViewPager page listener.
 */
public class RepeatActivity extends BaseNetActivity<CommonPresenter, ReadBookModel> implements IObserverListener, ViewPager.OnPageChangeListener {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled only when the book query succeeds, with the read-along fragment at index 0 and the
     * closing fragment at index 1, so its size marks the last page.
     */
    private List<Fragment> fragments;
    /**
     * Where the screen was opened from; "home" makes the last page report a read instead of
     * finishing the task.
     */
    private String frome = "";
    /**
     * In studyStatus, "1" lets the user leave at once and "2" makes leaving ask first; other
     * values do neither.
     */
    private String bookName, coursewareRelationId, studyIntegral, studyStatus;
    /**
     * Taken from the intent and passed back unchanged in the observer messages sent after a
     * successful finish or read; position here is not the pager's page.
     */
    private int index, position;

    private CommonTipsDialog quitDialog;
    private UnFinshTaskDialog unFinshDialog;

    /**
     * Kept from the book query and passed whole to the read-along fragment.
     */
    private List<QueryPictureBookBaseDTO.DataBean.PictureBookListBean> pictureBookList;

    @BindView(R.id.bar_img)
    ImageView barImg;

    @Override
    public void initView() {
        // Registers this screen with SubjectManager so update receives its messages; onDestroy
        // unregisters it.
        SubjectManager.getInstance().registrationObserverNoSend(this);

        setTitle("绘本跟读");
        fragments = new ArrayList<>();

        // Listening here is what lets onPageSelected react when the last page is reached.
        viewpager.addOnPageChangeListener(this);
    }


    @Override
    public void initData() {

        frome = getIntent().getStringExtra("frome");
        bookName = getIntent().getStringExtra("bookName");
        coursewareRelationId = getIntent().getStringExtra("coursewareRelationId");
        studyIntegral = getIntent().getStringExtra("studyIntegral");
        studyStatus = getIntent().getStringExtra("studyStatus");
        index = getIntent().getIntExtra("index", 0);
        position = getIntent().getIntExtra("position", 0);

        // The progress indicator is dismissed again in onRespose or onError.
        showHud();

        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("coursewareRelationId", coursewareRelationId);

        // The reply lands in onRespose under Query_Picture_Book_Base, where the pages are built.
        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Query_Picture_Book_Base, map);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_repeat;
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
    public void onError(Throwable e) {
        dismissHud();
        // A failed request leaves the status as the screen was opened with, so a failed
        // completion is sent again at the last page and leaving early still asks first.
        studyStatus = getIntent().getStringExtra("studyStatus");
    }

    @Override
    public void onRespose(int loadType, int requestCode, Object data) {
        dismissHud();

        switch (requestCode) {
            case ApiConfig.Query_Picture_Book_Base:
                QueryPictureBookBaseDTO queryPictureBookDTO = (QueryPictureBookBaseDTO) data;
                // Both the outer and inner codes must pass; otherwise no fragments are added and
                // the pager gets no adapter.
                if (CodeConfig.checkCode(queryPictureBookDTO.getCode(), queryPictureBookDTO.getData().getCode())) {

                    pictureBookList = queryPictureBookDTO.getData().getPictureBookList();

                    // Page 0, the read-along fragment, receives the whole page list.
                    RepeatFragment fragment = new RepeatFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) pictureBookList);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);

                    // Page 1, the last page, is told it comes from the read-along flow and is
                    // given the book title.
                    LastRepeatFragment lastRepeatFragment = new LastRepeatFragment();
                    Bundle lastBundle = new Bundle();
                    lastBundle.putString("from", "repeat");
                    lastBundle.putString("bookName", bookName);
                    lastRepeatFragment.setArguments(lastBundle);
                    fragments.add(lastRepeatFragment);

                    // Setting the adapter after both fragments are added gives the pager exactly
                    // two pages.
                    StudyWordVpAdapter mAdapter = new StudyWordVpAdapter(getSupportFragmentManager(), fragments);
                    viewpager.setAdapter(mAdapter);

                }
                break;
            case ApiConfig.Look_Picture_Books:
                // The reply to finshTaskHttp.
                FinishTaskDTO finishTaskDTO = (FinishTaskDTO) data;
                if (CodeConfig.checkCode(finishTaskDTO.getCode(), finishTaskDTO.getMessage()) && CodeConfig.checkDataCode(finishTaskDTO.getData().getCode())) {
                    // An add-integral type of "1" shows the reward dialog; any other value skips
                    // it, but the finish message below is still sent.
                    if ("1".equals(finishTaskDTO.getData().getAddIntegralType())) {
                        finshTask();
                    }

                    ObserverDTO<String> dto = new ObserverDTO<>();
                    dto.setIndex(index);
                    dto.setPosition(position);
                    // Tells other observers which item finished, using the index and position this
                    // screen was opened with.
                    SubjectManager.getInstance().sendMsg(MonitorConfig.Look_Picture_Books, dto);
                }
                break;
            case ApiConfig.Read_Picture_Books:
                // The reply to changeReadStatus, sent when opened from home; its message carries
                // only position.
                CommonDTO commonDTO = (CommonDTO) data;
                if (CodeConfig.checkCode(commonDTO.getCode(), commonDTO.getMessage()) && CodeConfig.checkDataCode(commonDTO.getData().getCode())) {
                    ObserverDTO<String> dto = new ObserverDTO<>();
                    dto.setPosition(position);
                    SubjectManager.getInstance().sendMsg(MonitorConfig.Read_Picture_Books, dto);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position + 1 == fragments.size()) {
            barImg.setBackgroundResource(R.mipmap.close_back_ico);

            ObserverDTO<String> dto = new ObserverDTO<>();
            dto.setType(1);
            // Sends type 1 on reaching the end, while the back control sends type 0.
            SubjectManager.getInstance().sendMsg(MonitorConfig.Stop_Medio, dto);

            if ("home".equals(frome)) {
                // Opened from home, the read report is sent on each arrival at the last page,
                // since no status flag guards it.
                changeReadStatus();
            } else {
                // Setting studyStatus to "1" before the request keeps the finish call from firing
                // again when the user swipes back to the last page. It also lets back or close
                // exit without the leave prompt. A failed request puts it back in onError.
                if (studyStatus.equals("2")) {
                    studyStatus = "1";
                    finshTaskHttp();
                }
            }
        } else {
            barImg.setBackgroundResource(R.mipmap.to_up_ico);
        }
    }

    /**
     * Reports the book as read; the reply is handled in onRespose under Read_Picture_Books, and no
     * progress indicator is shown.
     */
    private void changeReadStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("coursewareRelationId", coursewareRelationId);

        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Read_Picture_Books, map);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.common_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                ObserverDTO<String> dto = new ObserverDTO<>();
                dto.setType(0);
                SubjectManager.getInstance().sendMsg(MonitorConfig.Stop_Medio, dto);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds viewpager, barImg and the back control's click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops update from being called on a destroyed screen.
        SubjectManager.getInstance().unregistrationObserver(this);
    }

    /**
     * The reply comes to onRespose under Look_Picture_Books, and a failure goes to onError, which
     * restores studyStatus.
     */
    private void finshTaskHttp() {
        showHud();
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("coursewareRelationId", coursewareRelationId);

        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Look_Picture_Books, map);
    }

    /**
     * Shows the reward as "+" plus studyIntegral, e.g. "+5" when studyIntegral is "5"; its button
     * only closes the dialog.
     */
    public void finshTask() {
        unFinshDialog = new UnFinshTaskDialog.Builder(this)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unFinshDialog.dismiss();
                    }
                })
                .setContent("+" + studyIntegral)
                .create();
        unFinshDialog.show();
    }

    /**
     * Asks before leaving an unfinished book: the positive button closes the dialog and the
     * screen, the negative one only the dialog.
     */
    public void logout() {
        quitDialog = new CommonTipsDialog.Builder(this)
                .setTitle("提示")
                .setContent("还未完成绘本学习，是否确定离开？")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeBtnClickListener("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, true)
                .create();
        // Skips showing while the activity is finishing, because a dialog cannot be shown on a
        // window that is going away.
        if (!isFinishing()) {
            quitDialog.show();
        }

    }

    @Override
    public void update(int type, ObserverDTO dto) {
        switch (type) {
            case MonitorConfig.Learn_Again:
                viewpager.setCurrentItem(0);
                break;
            case MonitorConfig.Stop_Medio_Finish:
                if (studyStatus.equals("1")) {
                    finish();
                } else if (studyStatus.equals("2")) {
                    logout();
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (studyStatus.equals("1")) {
                finish();
                return true;
            } else if (studyStatus.equals("2")) {
                logout();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
