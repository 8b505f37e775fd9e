/*
 * Runs the picture-book reading pager. It fetches the book's pages from the server and shows them
 * in a ReadBookFragment followed by a closing LastFragment. When the user reaches the end, it
 * either reports reading done through Read_Picture_Books (when opened from home) or, if
 * studyStatus is "2", requests task completion through Look_Picture_Books. Each successful reply
 * is broadcast on the SubjectManager bus with the caller's position, and with index as well for
 * completion. The same bus sends media stop and start messages and brings back restart,
 * go-to-repeat and leave requests. studyStatus governs leaving: "1" finishes at once, "2" asks
 * first.
 */
package cn.telriza.zpstock.activity.study;

import android.content.DialogInterface;
import android.content.Intent;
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
import cn.telriza.zpstock.fragment.study.LastFragment;
import cn.telriza.zpstock.fragment.study.ReadBookFragment;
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

public class ReadBookActivity extends BaseNetActivity<CommonPresenter, ReadBookModel> implements IObserverListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bar_img)
    ImageView barImg;
    private List<Fragment> fragments;
    private String frome = "";
    private String bookName, coursewareRelationId, studyIntegral, studyStatus;
    private CommonTipsDialog quitDialog;
    /**
     * These come from the opening intent and are only passed back in broadcasts and to
     * RepeatActivity; they are not pager page numbers.
     */
    private int position, index;
    private UnFinshTaskDialog unFinshDialog;
    private List<QueryPictureBookBaseDTO.DataBean.PictureBookListBean> pictureBookList;//绘本list
    private String orderSn;

    @Override
    public void initView() {
        // Registers before any request is sent, so update receives bus messages for this screen's
        // whole life; onDestroy unregisters.
        SubjectManager.getInstance().registrationObserverNoSend(this);
        setTitle("绘本阅读");
        viewpager.addOnPageChangeListener(this);
        fragments = new ArrayList<>();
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
        // The hud stays up until the list reply or onError dismisses it.
        showHud();
        //列表
        Map mapList = new HashMap();
        mapList.put("stuId", getStuId());
        mapList.put("coursewareRelationId", coursewareRelationId);
        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Query_Picture_Book_Base, mapList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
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
    public void onRespose(int loadMode, int requestCode, Object obj) {
        // Each reply is routed by the ApiConfig code it was requested with.
        switch (requestCode) {
            case ApiConfig.Query_Picture_Book_Base://绘本列表
                dismissHud();
                // Cleared first, so a repeated reply replaces the pages instead of appending
                // another pair.
                fragments.clear();
                QueryPictureBookBaseDTO objList = (QueryPictureBookBaseDTO) obj;
                // If the check fails, no adapter is set and the pager stays empty; the hud has
                // already been dismissed above.
                if (CodeConfig.checkCode(objList.getCode(), objList.getData().getCode())) {
                    pictureBookList = objList.getData().getPictureBookList();
                    ReadBookFragment readBookFragment = new ReadBookFragment();
                    Bundle bundle = new Bundle();
                    // The cast fails at run time if the returned list is not Serializable.
                    bundle.putSerializable("list", (Serializable) pictureBookList);
                    readBookFragment.setArguments(bundle);
                    fragments.add(readBookFragment);

                    LastFragment lastFragment = new LastFragment();
                    Bundle lastBundle = new Bundle();
                    lastBundle.putString("from", "readBook");
                    lastBundle.putString("bookName", bookName);
                    lastFragment.setArguments(lastBundle);
                    fragments.add(lastFragment);
                    // There are exactly two pages: index 0 is the book and index 1 the closing
                    // page. onPageSelected treats index 1 as last because 1 + 1 equals
                    // fragments.size().
                    StudyWordVpAdapter adapter = new StudyWordVpAdapter(ReadBookActivity.this.getSupportFragmentManager(), fragments);
                    viewpager.setAdapter(adapter);
                }
                break;
            case ApiConfig.Look_Picture_Books://完成绘本学习
                dismissHud();
                FinishTaskDTO dto = (FinishTaskDTO) obj;
                if (CodeConfig.checkCode(dto.getCode(), dto.getMessage()) && CodeConfig.checkDataCode(dto.getData().getCode())) {
                    // The reward dialog appears only when addIntegralType is not "0"; the
                    // broadcast below is sent either way.
                    if (!dto.getData().getAddIntegralType().equals("0")) {//获得积分时提示
                        finshTask();
                    }
                    ObserverDTO ent = new ObserverDTO();
                    ent.setIndex(index);
                    ent.setPosition(position);
                    // ReadActivity's update listens for this type and marks its own status done.
                    SubjectManager.getInstance().sendMsg(MonitorConfig.Look_Picture_Books, ent);//通知绘本学习已完成
                }
                break;
            case ApiConfig.Read_Picture_Books://退出更改状态（观看＆阅读）
                CommonDTO objData = (CommonDTO) obj;
                if (CodeConfig.checkCode(objData.getCode(), objData.getMessage()) && CodeConfig.checkDataCode(objData.getData().getCode())) {
                    ObserverDTO ent = new ObserverDTO();
                    ent.setPosition(position);
                    // Listeners receive the position but not the index for this message.
                    SubjectManager.getInstance().sendMsg(MonitorConfig.Read_Picture_Books, ent);
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissHud();
        // A failed request leaves the status as the screen was opened with, so a failed
        // completion is sent again at the last page and leaving early still asks first.
        studyStatus = getIntent().getStringExtra("studyStatus");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SubjectManager.getInstance().unregistrationObserver(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_book;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Here position is the pager page, which shadows the field of the same name. With two
        // pages, selecting page 1 gives 1 + 1 == 2, the closing page; any earlier page restarts
        // media and shows the up arrow.
        if (position + 1 == fragments.size()) {
            ObserverDTO ent = new ObserverDTO();
            ent.setType(1);
            // The back button sends this same message with type 0, so listeners can tell the two
            // cases apart.
            SubjectManager.getInstance().sendMsg(MonitorConfig.Stop_Medio_OnPageSelected, ent);
            barImg.setBackgroundResource(R.mipmap.close_back_ico);
            // On the home path the status request is sent on every arrival at the last page, and
            // studyStatus is neither checked nor changed.
            if (frome.equals("home")) {//首页跳转进入的没有请求更改状态接口
                changeReadStatus();
            } else {
                // Status is set to "1" before the request is sent, so coming back to the last page
                // never sends it twice. A failed request puts it back in onError.
                if (studyStatus.equals("2")) {
                    studyStatus = "1";
                    finshTaskHttp();//完成绘本阅读
                }
            }
        } else {
            barImg.setBackgroundResource(R.mipmap.to_up_ico);
            SubjectManager.getInstance().sendMsg(MonitorConfig.Start_Medio_OnPageSelected, new ObserverDTO());
        }
    }

    /**
     * Reports reading finished for this courseware. No hud is shown, and the reply is handled
     * under Read_Picture_Books in onRespose.
     */
    private void changeReadStatus() {//修改状态接口
        Map map = new HashMap();
        map.put("stuId", getStuId());
        map.put("coursewareRelationId", coursewareRelationId);
        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Read_Picture_Books, map);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.common_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                // The back button does not finish the screen itself; it only broadcasts a stop
                // with type 0.
                ObserverDTO ent = new ObserverDTO();
                ent.setType(0);
                SubjectManager.getInstance().sendMsg(MonitorConfig.Stop_Medio_OnPageSelected, ent);
                break;
            default:
                break;
        }
    }

    @Override
    public void update(int type, ObserverDTO ent) {
        switch (type) {
            case MonitorConfig.Learn_Again://回到第一页
                // Jumps back to the book page, which triggers onPageSelected(0) and a media
                // restart if the page actually changes, then broadcasts Learn_Again_2.
                viewpager.setCurrentItem(0);
                SubjectManager.getInstance().sendMsg(MonitorConfig.Learn_Again_2, new ObserverDTO());
                break;
            case MonitorConfig.To_Repeat://跳转跟读
                // Calling finish before startActivity still launches the intent, so RepeatActivity
                // replaces this screen and receives the possibly updated studyStatus.
                finish();
                Intent intent = new Intent(ReadBookActivity.this, RepeatActivity.class);
                intent.putExtra("frome", frome);
                intent.putExtra("bookName", bookName);
                intent.putExtra("coursewareRelationId", coursewareRelationId);
                intent.putExtra("studyIntegral", studyIntegral);
                intent.putExtra("studyStatus", studyStatus);
                intent.putExtra("position", position);
                intent.putExtra("index", index);
                startActivity(intent);
                break;
            case MonitorConfig.Stop_Medio_Finish_ReadBook://点击返回任务表
                // Any status other than "1" or "2" does nothing and leaves the screen open.
                if (studyStatus.equals("1")) {
                    finish();
                } else if (studyStatus.equals("2")) {
                    logout();//未完成状态退出提示
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With status "1" back is consumed and the activity finishes. With "2" the leave dialog is
        // shown and false is returned. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (studyStatus.equals("1")) {
                finish();
                return true;
            } else if (studyStatus.equals("2")) {
                logout();//未完成状态退出提示
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finshTaskHttp() {
        // The hud stays up until the Look_Picture_Books reply or onError dismisses it.
        showHud();
        Map mapFinsh = new HashMap();
        mapFinsh.put("stuId", getStuId());
        mapFinsh.put("coursewareRelationId", coursewareRelationId);
        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Look_Picture_Books, mapFinsh);
    }

    /**
     * Shows the studyIntegral extra with a "+" in front; for example "5" is shown as "+5". The
     * positive button only closes the dialog.
     */
    public void finshTask() {//完成任务提示
        unFinshDialog = new UnFinshTaskDialog.Builder(this)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        unFinshDialog.dismiss();
                    }
                }).setContent("+" + studyIntegral).create();
        unFinshDialog.show();
    }

    /**
     * Confirming finishes the activity, while cancelling only closes the dialog. Each call builds
     * a new dialog and stores it in quitDialog.
     */
    public void logout() {
        quitDialog = new CommonTipsDialog.Builder(this)//离开提示
                .setTitle("提示")
                .setContent("还未完成绘本学习，是否确定离开？")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        quitDialog.dismiss();
                        finish();
                    }
                })
                .setNegativeBtnClickListener("", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, true)
                .create();
        // The dialog is not shown on an activity that is already finishing.
        if (!ReadBookActivity.this.isFinishing()) {
            quitDialog.show();
        }
    }
}
