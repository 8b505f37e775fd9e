/*
 * Shows a student's paged list of unfinished course items, fetched through the presenter with
 * results routed back into onRespose by request id and refresh type. initView wires the refresh
 * layout and adapter to one shared list, and initData sends the first page request and installs
 * the click handler. A click acts on the item's type string: it opens word review or a video
 * screen, starts a two-step live-class entry (a check request, then a join-link request), or opens
 * a teacher evaluation dialog. Fields such as index and the three classroom ids carry state from a
 * click to the later response that reads it. Items finished on other screens are removed through
 * update, which receives notices while the activity is registered with SubjectManager, from
 * initView until onDestroy.
 */
package cn.telriza.zpstock.activity.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.study.ReviewWordActivity;
import cn.telriza.zpstock.activity.video.ClassVideoActivity;
import cn.telriza.zpstock.adapter.UnFinishAdpater;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.MonitorConfigType;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.ClassinDTO;
import cn.telriza.zpstock.dto.CommonDTO;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.dto.UnFinishDTO;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.model.UnFinishModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.DateAndTimeUtil;
import cn.telriza.zpstock.util.DateUtils;
import cn.telriza.zpstock.util.MD5Utils;
import cn.telriza.zpstock.util.SubjectManager;
import cn.telriza.zpstock.view.dialog.EvaluateTeacherDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课堂中心-未完成课程
 */
public class UnFinishActivity extends BaseNetActivity<CommonPresenter, UnFinishModel> implements OnLoadMoreListener,OnRefreshListener,IObserverListener {

    @BindView(R.id.un_finish_rv)
    RecyclerView unFinishRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter at construction, so the adapter reads this same instance;
     * every change to it must be followed by notifyDataSetChanged, and positions in it are what
     * item clicks and update work with.
     */
    private List<UnFinishDTO.DataBean.ListBean> unFinshList = new ArrayList<>();
    /**
     * Next page number to request. It starts at 1, is incremented after each successful
     * non-empty page load and is 2 after a refresh has loaded page 1.
     */
    private int pageNum = 1;
    /**
     * A load-more page shorter than this is taken as the last page, which turns load-more off
     * until the next refresh.
     */
    private int pageSize = 20;
    private UnFinishAdpater unFinishAdpater;
    private Intent intent;
    /**
     * Position of the last clicked type "1" or "5" item; the DO_EVALUATE_TEACHER response removes
     * the row at this position.
     */
    private int index;
    /**
     * This id and the room and schedule ids below are set by a type "4" click and read later, when
     * a successful Check_Live_Class response builds the join request.
     */
    private int stuClassinId;
    private String currentTime;
    private int roomClassinId;
    private int scheduleClassinId;
    private String safeKey;
    /**
     * Dialog built by evaluateTeacher; it is dismissed by its close button or by the
     * DO_EVALUATE_TEACHER response.
     */
    private EvaluateTeacherDialog evaluateTeacher;


    @Override
    public void initView() {
        // Registers for update callbacks; the matching unregistration is in onDestroy.
        SubjectManager.getInstance().registrationObserverNoSend(this);
        setTitle(getResources().getString(R.string.unfinish));
        initGoBack();
        refreshLayout.setEnableLoadMore(true);
        // Lets a short first page that does not fill the screen still trigger load-more.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The adapter is given the list field itself, so the field must not be replaced by a new
        // list.
        unFinishAdpater = new UnFinishAdpater(this, unFinshList);
        unFinishRv.setAdapter(unFinishAdpater);
        unFinishRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // First load uses pageNum, which is 1 here; a NORMAL response appends and advances it.
        showHud();
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        presenter.getData(RefreshConfig.NORMAL, ApiConfig.UN_FINSH, map);
        // Dispatches on the clicked item's type string; types "3", "6", "7" and any unmatched
        // value do nothing.
        unFinishAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (unFinshList.get(position).getType()) {
                    case "1":
                        index = position;
                        intent = new Intent(UnFinishActivity.this, ReviewWordActivity.class);
                        intent.putExtra("coursewareId", unFinshList.get(position).getCoursewareRelationId() + "");
                        intent.putExtra("studyIntegral", unFinshList.get(position).getStudyIntegral() + "");
                        intent.putExtra("clrScheduleId",unFinshList.get(position).getClrScheduleId() + "");
                        intent.putExtra("bookName", unFinshList.get(position).getCoursewareName() + "");
                        intent.putExtra("studyStatus", "2");
                        intent.putExtra("position", position);
                        intent.putExtra("from", 1);
                        startActivity(intent);
                        break;
                    case "2":
                        intent = new Intent(UnFinishActivity.this, ClassVideoActivity.class);
                        intent.putExtra("videoUrl", unFinshList.get(position).getVideoUrl());
                        intent.putExtra("title", unFinshList.get(position).getCoursewareName());
                        intent.putExtra("clrScheduleId", unFinshList.get(position).getClrScheduleId());
                        intent.putExtra("coursewareRelationId", unFinshList.get(position).getCoursewareRelationId() + "");
                        intent.putExtra("position", position);
                        intent.putExtra("studyStatus", "2");
                        intent.putExtra("studyIntegral", unFinshList.get(position).getStudyIntegral() + "");
                        intent.putExtra("from", MonitorConfigType.UNFINISH_LIST);
                        startActivity(intent);
                        break;
                    case "3":
                        break;
                    case "4":
                        String nowTime=unFinshList.get(position).getNowDateTime();
                        String date=unFinshList.get(position).getClrDate();
                        String endTime=unFinshList.get(position).getEndTime();
                        String beforeClrDateTime=unFinshList.get(position).getBeforeClrDateTime();
                        roomClassinId = unFinshList.get(position).getRoomClassinId();
                        scheduleClassinId = unFinshList.get(position).getScheduleClassinId();
                        stuClassinId = unFinshList.get(position).getStuClassinId();
                        currentTime = DateUtils.getCurrentTimeStamp();
                        safeKey = MD5Utils.parseStrToMd5L32(getResources().getString(R.string.classin_secret) + currentTime);
                        // The server's current time is compared with the lesson date and end time
                        // joined by a space; the check request is sent unless timeCompare returns
                        // 1, and otherwise the click does nothing.
                        int timeBeforeEntry=DateAndTimeUtil.timeCompare(nowTime,date+" "+endTime);
                            if(timeBeforeEntry!=1) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("stuId", getStuId());
                                map.put("clrScheduleId", unFinshList.get(position).getClrScheduleId());
                                // Its response is handled in the Check_Live_Class case of
                                // onRespose, which uses the ids stored just above.
                                presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Check_Live_Class, map);
                            }
                            break;
                    case "5":
                        index = position;
                        UnFinishDTO.DataBean.ListBean listBean = unFinshList.get(position);
                        // The item's teacher name, photo and ids go into the dialog; on a
                        // successful submit the row at index is removed.
                        evaluateTeacher(listBean.getTeacher(), listBean.getTeacherPhoto(), listBean.getClrScheduleId(), listBean.getCoursewareRelationId());
                        break;
                    case "6":
                        break;
                    case "7":
                        break;
                }
            }
        });


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_un_finish;
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public UnFinishModel getModel() {
        return new UnFinishModel();
    }

    @Override
    public void onRespose(int type, int id, Object dto) {
        // Every response dismisses the progress HUD, whichever request it answers.
        dismissHud();
        switch (id) {
            case ApiConfig.UN_FINSH:
                UnFinishDTO unFinishDTO = (UnFinishDTO) dto;
                // A failed top-level code shows the no-network view, from which onClickGetDate
                // retries.
                if (!CodeConfig.checkCode(unFinishDTO.getCode(),unFinishDTO.getMessage())) {
                    showNoNetwork();
                    return;
                }
                if(!CodeConfig.checkDataCode(unFinishDTO.getData().getCode()))
                    return;
                switch (type) {
                    case RefreshConfig.NORMAL:
                        // A NORMAL load only appends and advances pageNum when the page has items;
                        // an empty page shows the no-data view and leaves pageNum as it was.
                        if (unFinishDTO.getData().getList().size() > 0) {
                            unFinshList.addAll(unFinishDTO.getData().getList());
                            unFinishAdpater.notifyDataSetChanged();
                            pageNum++;
                        } else {
                            showNoDate();
                        }
                        break;
                    case RefreshConfig.REFRESH://刷新
                        // Refresh replaces the list, so it is cleared before the new page is
                        // added; load-more then goes on with page 2.
                        unFinshList.clear();
                        if (unFinishDTO.getData().getList().size() > 0) {
                            unFinshList.addAll(unFinishDTO.getData().getList());
                            unFinishAdpater.notifyDataSetChanged();
                            pageNum = 2;
                        } else {
                            // Still notified when empty, so rows cleared above disappear from the
                            // screen.
                            unFinishAdpater.notifyDataSetChanged();
                            showNoDate();
                        }
                        refreshLayout.finishRefresh();
                        break;
                    case RefreshConfig.LOADMORE:
                        // Appends whatever came back and advances pageNum even for an empty page.
                        // Example: pages 1 and 2 return 20 items each, page 3 returns 7; since 7 <
                        // 20, load-more is switched off and an end footer is added, and only
                        // onRefresh turns it back on.
                        unFinshList.addAll(unFinishDTO.getData().getList());
                        unFinishAdpater.notifyDataSetChanged();
                        pageNum++;
                        refreshLayout.finishLoadMore();
                        if (unFinishDTO.getData().getList().size() < pageSize) {
                            refreshLayout.setEnableLoadMore(false);
                            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                            // Inflated against the list's parent for layout params but not
                            // attached, since addFooterView attaches it.
                            View view = getLayoutInflater().inflate(R.layout.foot_view_general, (ViewGroup) unFinishRv.getParent(), false);
                            unFinishAdpater.addFooterView(view);
                        }
                        break;

                }
                break;
            case ApiConfig.Check_Live_Class:
                 CommonDTO commonDTO = (CommonDTO) dto;
                // On success a new timestamp and key are built for the join request; on failure
                // the server's message is shown and nothing else happens.
                if (CodeConfig.checkCode(commonDTO.getCode(), commonDTO.getData().getCode())) {
                    // 单点登录重新生成参数
                    String timeStamp = DateUtils.getCurrentTimeStamp();
                    // The key is parseStrToMd5L32 applied to the classin_secret resource string
                    // followed by the timestamp, so key and timeStamp must be sent as a pair.
                    String secret = MD5Utils.parseStrToMd5L32(getResources().getString(R.string.classin_secret) + timeStamp);
                    Map<String, Object> joiningClassroom = new HashMap<>();
                    joiningClassroom.put("SID",getResources().getString(R.string.classin_sid));
                    joiningClassroom.put("safeKey", secret);
                    joiningClassroom.put("timeStamp", timeStamp);
                    // These three ids come from the most recent type "4" click.
                    joiningClassroom.put("courseId", roomClassinId);
                    joiningClassroom.put("classId", scheduleClassinId);
                    joiningClassroom.put("uid", stuClassinId);
                    joiningClassroom.put("deviceType", "3");//手机客户端
                    presenter.getData(RefreshConfig.BACKDATA, ApiConfig.CLASSIN_AWAKEN, joiningClassroom);
                }else {
                    AndroidKit.showToast(this, commonDTO.getData().getMessage());
                }
                break;
            case ApiConfig.CLASSIN_AWAKEN:
                dismissHud();
                ClassinDTO classinDTO = (ClassinDTO) dto;
                int code = classinDTO.getError_info().getErrno();
                // An errno of 1 means the data field holds a launch link; the web fallback reuses
                // that link's text after "?" as its query string.
                if (code == 1) {
                    String classInUrl = classinDTO.getData();
                    String webClassHttp = "https://www.eeo.cn/client/invoke/index.html?" + classInUrl.split("\\?")[1];
                    // Opening the link directly needs an installed app that handles it;
                    // startActivity otherwise throws ActivityNotFoundException, which the catch
                    // turns into opening the web page instead.
                    try {//调用APP
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(classInUrl));
                        startActivity(intent);
                    } catch (Exception e) {//调用web
                        e.printStackTrace();
                        Intent intentTwo = new Intent(Intent.ACTION_VIEW, Uri.parse(webClassHttp));
                        // NEW_TASK and SINGLE_TOP make the browser open in its own task without
                        // stacking a duplicate on top.
                        intentTwo.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentTwo);
                    }
                } else {
                    // Any other errno is handed to CodeConfig.getCode.
                    CodeConfig.getCode(code);
                }
                break;
            case ApiConfig.DO_EVALUATE_TEACHER:
                // Removes the row recorded in index at the type "5" click; when that empties the
                // list, the no-data view is shown instead of refreshing the adapter.
                evaluateTeacher.dismiss();
                unFinshList.remove(index);
                if (unFinshList.size() > 0)
                    unFinishAdpater.notifyDataSetChanged();
                else
                    showNoDate();
                break;

        }
    }

    @Override
    public void onError(Throwable e) {
        // The failed request may be a refresh, a load-more or a plain load, so both layout
        // animations are ended before the no-network view is shown.
        dismissHud();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showNoNetwork();
    }

    @Override
    protected void onClickGetDate() {
        // Retries with the current pageNum, so after earlier pages have loaded it fetches the next
        // page and appends it as NORMAL.
        super.onClickGetDate();
        showHud();
        hideNoNetwork();
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        presenter.getData(RefreshConfig.NORMAL, ApiConfig.UN_FINSH, map);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        presenter.getData(RefreshConfig.LOADMORE, ApiConfig.UN_FINSH, map);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("pageNum", 1);
        map.put("pageSize", pageSize);
        presenter.getData(RefreshConfig.REFRESH, ApiConfig.UN_FINSH, map);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        unFinishAdpater.removeAllFooterView();
    }

    /**
     * 课程评价
     */
    public void evaluateTeacher(String name, String url, final int clrScheduleId, final int coursewareRelationId) {
        // The dialog's submit button reads the text and star count back from the builder; an
        // invalid entry keeps the dialog open, and a valid one sends DO_EVALUATE_TEACHER, whose
        // response closes it.
        final EvaluateTeacherDialog.Builder builder = new EvaluateTeacherDialog.Builder(this);
        evaluateTeacher = builder.setTeacherName(name).setUrl(url).setSize(0).
                setEnabled(true).
                setHide(true).setContent("").
                setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String content = builder.getContent();
                        int size = (int) builder.getEvaluateSize();
                        // Empty text or zero stars shows a toast and sends nothing, so the dialog
                        // stays open for another try.
                        if (TextUtils.isEmpty(content) || size == 0) {
                            AndroidKit.showToast(UnFinishActivity.this, "评价内容不能为空！");
                            return;
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("stuId", getStuId());
                        map.put("clrScheduleId", clrScheduleId);
                        map.put("coursewareRelationId", coursewareRelationId);
                        map.put("stars", size);
                        map.put("appraise", content);
                        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.DO_EVALUATE_TEACHER, map);
                    }
                }).setCloseButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing only dismisses the dialog; the list is left unchanged.
                        evaluateTeacher.dismiss();
                    }
                }).create();
        evaluateTeacher.show();
    }

    /**
     * 更新
     *
     * @param id
     * @param dto
     */
    @Override
    public void update(int id, ObserverDTO dto) {
        // Removes the row at the posted position for preview-video and task-finished notices;
        // leaves-video notices remove it only when their type is Leaves_Video_UnFinish. The
        // position must still index this list, so it depends on the list not having changed since
        // the item was opened.
        switch (id) {
            case MonitorConfig.Look_Preview_Video:
            case MonitorConfig.TASK_FINISH_UNFINISH:
            case MonitorConfig.Look_Preview_Video_UNFINISH:
                unFinshList.remove(dto.getPosition());
                unFinishAdpater.notifyDataSetChanged();
                break;
            case MonitorConfig.Look_Leaves_Video:
                if(dto.getType()==MonitorConfigType.Leaves_Video_UnFinish) {
                    unFinshList.remove(dto.getPosition());
                    unFinishAdpater.notifyDataSetChanged();
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops update callbacks once the activity is gone.
        SubjectManager.getInstance().unregistrationObserver(this);

    }
}
