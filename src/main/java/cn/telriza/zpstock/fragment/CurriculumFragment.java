/*
 * Shows a student's course schedule as a list with one entry per day, loaded one day per request
 * through the presenter. onRespose places each day's reply by its request tag: tag 0 replaces the
 * list, a pull-down reply goes on top, and a pull-up or initial reply goes at the bottom. Paging
 * counts days from today, or from a day picked in the calendar, and resets when the user picks a
 * course type, picks a calendar day or goes back to today. Observer events from SubjectManager
 * update entries in place, open a live class or its replay, or open evaluation and task dialogs.
 * The date fields, the paging counters and the position and index of the entry being evaluated are
 * state shared between these paths.
 */
package cn.telriza.zpstock.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.web.PlayBackWebActivity;
import cn.telriza.zpstock.adapter.CurriculumTypeAdapter;
import cn.telriza.zpstock.adapter.HomeAdapter;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.MonitorConfigType;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.ClassinDTO;
import cn.telriza.zpstock.dto.CommonDTO;
import cn.telriza.zpstock.dto.CourseListDTO;
import cn.telriza.zpstock.dto.CourseSelectionDTO;
import cn.telriza.zpstock.dto.EvaluateTeacherDTO;
import cn.telriza.zpstock.dto.FinishTaskDTO;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.model.CurriculumFragmentModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.DateAndTimeUtil;
import cn.telriza.zpstock.util.DateUtils;
import cn.telriza.zpstock.util.JavaKit;
import cn.telriza.zpstock.util.MD5Utils;
import cn.telriza.zpstock.util.SubjectManager;
import cn.telriza.zpstock.view.component.ComponentDialog;
import cn.telriza.zpstock.view.dialog.EvaluateTeacherDialog;
import cn.telriza.zpstock.view.dialog.FinshTaskDialog;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.weiget.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Acts as the refresh layout's pull listener, as the click listener of the course-type grid and as
 * a SubjectManager observer. Requests go out through mPresenter.getData, and every reply comes
 * back to onRespose or onError.
 */
public class CurriculumFragment extends BaseNetFragment<CommonPresenter, CurriculumFragmentModel> implements OnLoadMoreListener, OnRefreshListener, CurriculumTypeAdapter.onClickListener, IObserverListener {


    @BindView(R.id.curriculum_title)
    TextView curriculumTitle;
    @BindView(R.id.curriculum_bg)
    RelativeLayout curriculumBg;
    @BindView(R.id.curriculum_option_date_text)
    TextView curriculumOptionDateText;
    @BindView(R.id.curriculum_option_date_ico)
    ImageView curriculumOptionDateIco;
    @BindView(R.id.curriculum_date_rl)
    RelativeLayout curriculumDateRl;
    @BindView(R.id.curriculum_type_text)
    TextView curriculumTypeText;
    @BindView(R.id.curriculum_type_ico)
    ImageView curriculumTypeIco;
    @BindView(R.id.curriculum_type_rl)
    RelativeLayout curriculumTypeRl;
    @BindView(R.id.curriculum_list)
    RecyclerView curriculumList;
    @BindView(R.id.calendar)
    CalendarView calendar;
    @BindView(R.id.curriculum_calendar)
    LinearLayout curriculumCalendar;
    @BindView(R.id.curriculum_back_today)
    TextView curriculumBackToday;
    @BindView(R.id.curriculum_type_list)
    RecyclerView curriculumTypeList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout)
    LinearLayout layout;

    private int curriculum_index = 1;//1:隐藏课表类型选择；2:显示课表类型选择
    private int date_index = 1;   //1:隐藏日期选择；2:显示日期选择
    private int calendar_day_index = 0; //0:以今天为基准请求，1:以日历选择的日期为基准请求

    /**
     * Set once in initView to today's date as seen in GMT+8 and never changed afterwards. Month
     * and day are kept as two-digit strings, so every "today" request date is built as
     * year-month-day with a fixed width.
     */
    private int year;  //年
    private String month, day;  //月，日

    private CurriculumTypeAdapter curriculumTypeAdapter;
    /**
     * Filled from the COURSE_SELECTION reply and also given to curriculumTypeAdapter. The selected
     * flag on each entry (1 or 0) drives which type is highlighted.
     */
    private List<CourseSelectionDTO.DataBean.CoursePackagesBean> selectionDTOList = new ArrayList<>();
    /**
     * Taken from the tapped evaluation entry in update(TEACHER_EVALUATE). The
     * QUERY_EVALUATE_TEACHER reply reuses them, and so does the submit button of the editable
     * dialog.
     */
    private String teacher, teacherPhoto;
    private int clrScheduleId;
    private String coursewareRelationId;

    /**
     * One CourseListDTO per requested day, kept in date order: earlier days are inserted at index
     * 0 and later days are appended. Observer events address entries by their position in this
     * list. homeAdapter receives it at construction, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<CourseListDTO> courseListDTOS = new ArrayList<>();
    private HomeAdapter homeAdapter;
    /**
     * Day offsets for paging. sum counts pull-ups upward from 0 and subtract counts pull-downs
     * downward from 0. Both go back to 0 whenever the list is rebuilt from a base day.
     */
    private int subtract = 0;
    private int sum = 0;
    /**
     * The proValue of the chosen course type. While it is empty, paging and calendar requests
     * carry no courseType filter.
     */
    private String proValue = "";
    private CourseListDTO courseListDTO;
    /**
     * Copied from the tapped live course in update(DIRECT_COURSE). They are sent in the
     * CLASSIN_AWAKEN request only after the Check_Live_Class reply passes.
     */
    private int roomClassinId, scheduleClassinId, stuClassinId;
    /**
     * Index of the chosen type in selectionDTOList. It is used to re-mark the highlight when the
     * type list is reloaded, and by getBackToday to keep the filter.
     */
    private int selectIndex;
    /**
     * The last day picked in the calendar, formatted as year-month-day. It is the paging base
     * while calendar_day_index is 1.
     */
    private String calendarDate;
    /**
     * Day and item of the entry being evaluated. The DO_EVALUATE_TEACHER reply marks that entry as
     * done, so the list must not be rebuilt between the tap and the reply.
     */
    private int position, index;
    private ComponentDialog componentDialog, componentDialog2;
    private EvaluateTeacherDialog evaluateTeacher;
    private FinshTaskDialog finshTaskDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_calendar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Registers this fragment as an observer (onDestroy undoes it), works out today's date,
     * initialises the calendar view with it, and sets up the pull-to-page layout and the day list.
     */
    @Override
    public void initView() {
        //注册观察者
        SubjectManager.getInstance().registrationObserver(this);
        // Pads to two digits, so month 3 becomes "03" and 12 stays "12". The server date and the
        // calendar strings then have a fixed width.
        DecimalFormat df = new DecimalFormat("00");
        TimeZone time = TimeZone.getTimeZone("GMT+8");
        // Current time read through a calendar fixed to GMT+8, so year, month and day follow that
        // zone whatever the device's own zone is.
        Calendar calendar = new GregorianCalendar(time);
        calendar.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January reads 0 and is shifted to 1.
        int month1 = calendar.get(Calendar.MONTH) + 1;
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);
        month = df.format(month1);
        day = df.format(day1);
        setCalendarTime("" + year, month, day);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Lets a pull-up start even when a single short day does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Content is blocked while a pull is running, so no item can be tapped while the list is
        // about to change.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        refreshLayout.setRefreshHeader(classicsHeader);

        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        homeAdapter = new HomeAdapter(getActivity(), courseListDTOS);
        curriculumList.setLayoutManager(new LinearLayoutManager(getActivity()));
        curriculumList.setAdapter(homeAdapter);
    }

    /**
     * Wires the three-column type grid and makes the first request for today. The tag is NORMAL,
     * so onRespose appends that day to the still-empty list.
     */
    @Override
    public void initData() {
        curriculumTypeAdapter = new CurriculumTypeAdapter(selectionDTOList, getActivity());
        curriculumTypeList.setAdapter(curriculumTypeAdapter);
        curriculumTypeList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        curriculumTypeAdapter.setOnClickListener(this);

        Map<String, String> taskMap = new HashMap<>();
        taskMap.put("date", year + "-" + month + "-" + day);
        taskMap.put("stuId", getStuId() + "");
        mPresenter.getData(RefreshConfig.NORMAL, ApiConfig.STUDENT_CLASS, taskMap);
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public CurriculumFragmentModel getModel() {
        return new CurriculumFragmentModel();
    }

    @Override
    public void onRespose(int tag, int action, Object result) {
        dismissHud();
        curriculumList.setVisibility(View.VISIBLE);
        switch (action) {
            case ApiConfig.STUDENT_CLASS:
                hideNoNetwork();
                // The pull that asked for this day ends whatever the reply, a failed one included.
                if (tag == RefreshConfig.LOADMORE) {
                    refreshLayout.finishLoadMore();
                } else if (tag == RefreshConfig.REFRESH) {
                    refreshLayout.finishRefresh();
                }
                courseListDTO = (CourseListDTO) result;
                // A failed outer code returns before the list is touched. Any pull was already
                // ended above.
                if (!CodeConfig.checkCode(courseListDTO.getCode(), courseListDTO.getMessage())) {
                    return;
                }
                if (CodeConfig.checkDataCode(courseListDTO.getData().getCode())) {
                    //判断是否无课
                    if (courseListDTO.getData().getStatusMap().getDirectCourseList().size() == 0
                            && courseListDTO.getData().getStatusMap().getPreviewCourseList().size() == 0
                            && courseListDTO.getData().getStatusMap().getReviewCourseList().size() == 0
                            && courseListDTO.getData().getStatusMap().getLeavesLearnList().size() == 0
                            && courseListDTO.getData().getStatusMap().getLeavesVideoList().size() == 0) {
                        courseListDTO.setItemType(CourseListDTO.NO_CLASS);
                    } else {
                        courseListDTO.setItemType(CourseListDTO.HAVE_CLASS);
                    }

                    // Tag 3 comes from onLoadMore, so the later day is appended at the bottom.
                    if (tag == RefreshConfig.LOADMORE) {
                        courseListDTOS.add(courseListDTO);
                        homeAdapter.notifyDataSetChanged();
                    } else if (tag == RefreshConfig.REFRESH) {
                        courseListDTOS.add(0, courseListDTO);
                        homeAdapter.notifyDataSetChanged();
                    } else if (tag == RefreshConfig.NORMAL) {
                        courseListDTOS.add(courseListDTO);
                        homeAdapter.notifyDataSetChanged();
                    } else if (tag == 0) {
                        courseListDTOS.clear();
                        courseListDTOS.add(courseListDTO);
                        homeAdapter.notifyDataSetChanged();
                        curriculumList.scrollToPosition(0);
                    }
                }
                break;
            case ApiConfig.COURSE_SELECTION:
                CourseSelectionDTO selectionDTO = (CourseSelectionDTO) result;
                // Only NORMAL-tagged replies are handled, and that is the tag onViewClicked sends
                // when it opens the type panel.
                if (tag == RefreshConfig.NORMAL) {
                    if (selectionDTO.getCode() == 1 && selectionDTO.getData().getCode() == 200) {
                        selectionDTOList.clear();
                        selectionDTOList.addAll(selectionDTO.getData().getCoursePackages());
                        // Re-marks the highlight after a reload. With selectIndex 2, entry 2 gets
                        // selected 1 and every other entry gets 0, so the earlier choice stays
                        // visible.
                        for (int i = 0; i < selectionDTOList.size(); i++) {
                            if (selectIndex == i) {
                                selectionDTOList.get(i).setSelected(1);
                            } else {
                                selectionDTOList.get(i).setSelected(0);
                            }
                        }
                        curriculumTypeAdapter.notifyDataSetChanged();
                    } else {
                        CodeConfig.getCode(selectionDTO.getData().getCode());
                    }

                }
                break;
            case ApiConfig.CLASSIN_AWAKEN:
                ClassinDTO classinDTO = (ClassinDTO) result;
                // An errno of 1 is treated as success, and data then holds an address for the live
                // class. Any other errno goes to CodeConfig.getCode.
                int code = classinDTO.getError_info().getErrno();
                if (code == 1) {
                    String url = classinDTO.getData();
                    String httpDpu = "https://www.eeo.cn/client/invoke/index.html?";
                    // Splits on a literal question mark (escaped because split takes a regex) and
                    // keeps the part after the first one. For example, "a?b=1&c=2" gives
                    // "b=1&c=2", which is appended to the web fallback address.
                    String[] split = url.split("\\?");
                    String httpUrl = httpDpu + split[1];
                    try {
                        // Tries to open the returned address directly with ACTION_VIEW. If
                        // startActivity throws, for example because no installed app handles it,
                        // the catch opens the web page built from the same query.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(httpUrl));
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getContext().startActivity(intent2);
                    }
                } else {
                    CodeConfig.getCode(code);
                }
                break;
            case ApiConfig.DO_EVALUATE_TEACHER:
                FinishTaskDTO finishTaskDTO = (FinishTaskDTO) result;
                // On success, an addIntegralType of "0" only adds a notice. In both cases the
                // dialog closes and the evaluated entry is set to studyStatus "1", so a later tap
                // on it takes the query-and-view branch in update.
                if (CodeConfig.checkCode(finishTaskDTO.getCode(), finishTaskDTO.getMessage())) {
                    if (CodeConfig.checkDataCode(finishTaskDTO.getData().getCode())) {
                        if (finishTaskDTO.getData().getAddIntegralType().equals("0")) {
                            AndroidKit.showToast(getActivity(), "已经评价过老师");
                        }
                        evaluateTeacher.dismiss();
                        courseListDTOS.get(position).getData().getStatusMap().getEvaluateTeacherList().get(index).setStudyStatus("1");
                        homeAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case ApiConfig.QUERY_EVALUATE_TEACHER:
                EvaluateTeacherDTO evaluateTeacherDTO = (EvaluateTeacherDTO) result;
                // A reply without data is dropped silently. With code 200, the saved stars and
                // text reopen the dialog in read-only mode (type 1), using the teacher fields
                // captured in update.
                if (evaluateTeacherDTO.getData() != null) {
                    if (evaluateTeacherDTO.getData().getCode() == 200) {
                        int stars = evaluateTeacherDTO.getData().getStudentAppraise().getStars();
                        String appraise = evaluateTeacherDTO.getData().getStudentAppraise().getAppraise();
                        evaluateTeacher(teacher, teacherPhoto, stars, appraise, 1);
                    } else {
                        CodeConfig.getCode(evaluateTeacherDTO.getData().getCode());
                    }
                }
                break;
            case ApiConfig.Check_Live_Class:
                CommonDTO commonDTO = (CommonDTO) result;
                // Uses the checkCode overload that takes the outer code and the data code. If the
                // check fails, the data message is shown and no awaken request is sent.
                if (CodeConfig.checkCode(commonDTO.getCode(), commonDTO.getData().getCode())) {
                    String timeStamp = DateUtils.getCurrentTimeStamp();
                    String classin_secret = getResources().getString(R.string.classin_secret);
                    // safeKey is the MD5 digest, from MD5Utils, of the secret resource string
                    // followed by the current timestamp. The same timestamp is sent in the
                    // request, so both values must come from this one call.
                    String safeKey = MD5Utils.parseStrToMd5L32(classin_secret + timeStamp);
                    Map<String, Object> classinMap = new HashMap<>();
                    classinMap.put("SID", getResources().getString(R.string.classin_sid));
                    classinMap.put("safeKey", safeKey);
                    classinMap.put("timeStamp", timeStamp);
                    classinMap.put("courseId", roomClassinId);
                    classinMap.put("classId", scheduleClassinId);
                    classinMap.put("uid", stuClassinId);
                    classinMap.put("deviceType", "3");
                    // The room, schedule and student ids were saved in update(DIRECT_COURSE). The
                    // reply continues in the CLASSIN_AWAKEN case.
                    mPresenter.getData(0, ApiConfig.CLASSIN_AWAKEN, classinMap);
                } else {
                    AndroidKit.showToast(getActivity(), commonDTO.getData().getMessage());
                }
                break;
        }
    }

    /**
     * Shows the no-network state, hides the list, and ends whichever pull is running so its header
     * or footer stops spinning.
     */
    @Override
    public void onError(Throwable e) {
        showNoNetwork();
        dismissHud();
        curriculumList.setVisibility(View.GONE);
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onClickGetDate() {
        super.onClickGetDate();
        showHud();
        Map<String, String> taskMap = new HashMap<>();
        taskMap.put("date", year + "-" + month + "-" + day);
        taskMap.put("stuId", getStuId() + "");
        mPresenter.getData(0, ApiConfig.STUDENT_CLASS, taskMap);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        String changeDate;
        sum++;
        String curriculumTime = year + "-" + month + "-" + day;
        Map<String, String> preTaskMap;
        if (calendar_day_index == 1) {
            changeDate = DateAndTimeUtil.checkOption("next", calendarDate, sum);
        } else {
            changeDate = DateAndTimeUtil.checkOption("next", curriculumTime, sum);
        }
        if (!JavaKit.isStringEmpty(proValue)) {
            preTaskMap = new HashMap<>();
            preTaskMap.put("date", changeDate);
            preTaskMap.put("courseType", proValue);
            preTaskMap.put("stuId", getStuId() + "");
            mPresenter.getData(RefreshConfig.LOADMORE, ApiConfig.STUDENT_CLASS, preTaskMap);
        } else {
            preTaskMap = new HashMap<>();
            preTaskMap.put("date", changeDate);
            preTaskMap.put("stuId", getStuId() + "");
            mPresenter.getData(RefreshConfig.LOADMORE, ApiConfig.STUDENT_CLASS, preTaskMap);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        String changeDate;
        subtract--;
        String curriculumTime = year + "-" + month + "-" + day;
        Map<String, String> preTaskMap;
        if (calendar_day_index == 1) {
            changeDate = DateAndTimeUtil.checkOption("pre", calendarDate, subtract);
        } else {
            changeDate = DateAndTimeUtil.checkOption("pre", curriculumTime, subtract);
        }
        if (!JavaKit.isStringEmpty(proValue)) {
            preTaskMap = new HashMap<>();
            preTaskMap.put("date", changeDate);
            preTaskMap.put("courseType", proValue);
            preTaskMap.put("stuId", getStuId() + "");
            mPresenter.getData(RefreshConfig.REFRESH, ApiConfig.STUDENT_CLASS, preTaskMap);
        } else {
            preTaskMap = new HashMap<>();
            preTaskMap.put("date", changeDate);
            preTaskMap.put("stuId", getStuId() + "");
            mPresenter.getData(RefreshConfig.REFRESH, ApiConfig.STUDENT_CLASS, preTaskMap);
        }
    }

    @OnClick({R.id.curriculum_bg, R.id.curriculum_date_rl, R.id.curriculum_type_rl, R.id.nextMonth, R.id.lastMonth, R.id.curriculum_back_today})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.curriculum_bg:
                // A backdrop tap closes the type panel if it is open. Otherwise it closes the
                // calendar if that is open. Only one panel is open at a time because each show
                // method closes the other.
                if (curriculum_index == 2) {
                    hideCurriculumType();
                } else {
                    if (date_index == 2) {
                        hideCalendar();
                    }
                }
                break;
            case R.id.curriculum_date_rl:
                if (date_index == 1) {
                    showCalendar();
                } else {
                    hideCalendar();
                }
                break;
            case R.id.curriculum_type_rl:
                if (curriculum_index == 1) {
                    // The type list is requested again each time the panel opens. The reply
                    // refills the grid, which is already visible.
                    mPresenter.getData(RefreshConfig.NORMAL, ApiConfig.COURSE_SELECTION);
                    showCurriculumType();
                } else {
                    hideCurriculumType();
                }
                break;
            case R.id.nextMonth:
                calendar.nextMonth();
                break;
            case R.id.lastMonth:
                calendar.lastMonth();
                break;
            case R.id.curriculum_back_today:
                getBackToday();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int typeIndex) {
        selectIndex = typeIndex;
        //获取选项的type值，用于筛选课程
        proValue = selectionDTOList.get(typeIndex).getProValue();
        //设置选的类型
        curriculumTypeText.setText(selectionDTOList.get(typeIndex).getProLabel());
        Map<String, String> taskMap = new HashMap<>();
        taskMap.put("date", year + "-" + month + "-" + day);
        taskMap.put("courseType", selectionDTOList.get(typeIndex).getProValue());
        taskMap.put("stuId", getStuId() + "");
        mPresenter.getData(0, ApiConfig.STUDENT_CLASS, taskMap);
        for (int j = 0; j < selectionDTOList.size(); j++) {
            if (typeIndex == j) {
                selectionDTOList.get(j).setSelected(1);
            } else {
                selectionDTOList.get(j).setSelected(0);
            }
        }
        curriculumTypeAdapter.notifyDataSetChanged();
        curriculumTypeList.setVisibility(View.GONE);
        curriculumBg.setVisibility(View.GONE);
        curriculumTypeText.setTextColor(getResources().getColor(R.color.colorGray));
        curriculumTypeIco.setImageResource(R.mipmap.down_arrow_ico);
        curriculum_index = 1;
        // The rebuilt list holds a single day, so both paging offsets start again from 0.
        subtract = 0;
        sum = 0;
        // The list now starts from today, so paging counts from today too.
        calendar_day_index = 0;
    }

    @Override
    public void onItemLongClick(int i) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (getIsFirstClass()){
                layout.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                            showDialog();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters the observer added in initView, so later SubjectManager events no longer
        // reach this fragment after it is destroyed.
        super.onDestroy();
        //取消注册
        SubjectManager.getInstance().unregistrationObserver(this);
    }

    @Override
    public void update(int eventType, ObserverDTO observerDTO) {
        switch (eventType) {
            case MonitorConfig.TASK_FINISH:
            case MonitorConfig.Look_Preview_Video:
                // The non-empty check is the only guard here. The sender's position and index must
                // still point at a day and preview entry in the current list.
                if (courseListDTOS.size() != 0) {
                    courseListDTOS.get(observerDTO.getPosition()).getData().getStatusMap().getPreviewCourseList().get(observerDTO.getIndex()).setStudyStatus("1");
                    homeAdapter.notifyDataSetChanged();
                }
                break;
            case MonitorConfig.IS_LOGIN:
                Map<String, String> taskMap = new HashMap<>();
                taskMap.put("date", year + "-" + month + "-" + day);
                taskMap.put("stuId", getStuId() + "");
                mPresenter.getData(0, ApiConfig.STUDENT_CLASS, taskMap);
                break;
            case MonitorConfig.DIRECT_COURSE:
                // The progress indicator is dismissed here only in the replay branch. In the other
                // branch the Check_Live_Class reply dismisses it in onRespose.
                showHud();
                int livePosition = observerDTO.getPosition();
                int liveIndex = observerDTO.getIndex();
                roomClassinId = courseListDTOS.get(livePosition).getData().getStatusMap().getDirectCourseList().get(liveIndex).getRoomClassinId();
                scheduleClassinId = courseListDTOS.get(livePosition).getData().getStatusMap().getDirectCourseList().get(liveIndex).getScheduleClassinId();
                stuClassinId = courseListDTOS.get(livePosition).getData().getStatusMap().getDirectCourseList().get(liveIndex).getStuClassinId();
                String nowTime = courseListDTOS.get(livePosition).getData().getStatusMap().getDirectCourseList().get(liveIndex).getNowDateTime();
                String classTime = courseListDTOS.get(livePosition).getData().getStatusMap().getDirectCourseList().get(liveIndex).getEndTime();
                String date = courseListDTOS.get(livePosition).getData().getStatusMap().getDirectCourseList().get(liveIndex).getClrDate();
                String zoomUrl = courseListDTOS.get(livePosition).getData().getStatusMap().getDirectCourseList().get(liveIndex).getZoomUrl();
                courseListDTOS.get(livePosition).getData().getStatusMap().getDirectCourseList().get(liveIndex).getBeforeClrDateTime();
                // The class date and end time are joined with a space and compared with the
                // server's current time. When timeCompare returns 1, the replay page opens with
                // zoomUrl. Otherwise a Check_Live_Class request starts the live-class path.
                if (DateAndTimeUtil.timeCompare(nowTime, date + " " + classTime) == 1) {
                    dismissHud();
                    Intent intent = new Intent(getActivity(), PlayBackWebActivity.class);
                    intent.putExtra("zoomUrl", zoomUrl);
                    startActivity(intent);
                } else {
                    Map<String, Object> classMap = new HashMap<>();
                    classMap.put("stuId", getStuId());
                    classMap.put("clrScheduleId", courseListDTOS.get(observerDTO.getPosition()).getData().getStatusMap().getDirectCourseList().get(observerDTO.getIndex()).getClrScheduleId());
                    mPresenter.getData(0, ApiConfig.Check_Live_Class, classMap);
                }
                break;
            case MonitorConfig.TEACHER_EVALUATE:
                // Only type 1 events are handled. The tapped entry's fields are saved to the
                // shared fields so the replies and the submit button can reuse them.
                if (observerDTO.getType() == 1) {
                    position = observerDTO.getPosition();
                    index = observerDTO.getIndex();
                    teacher = courseListDTOS.get(position).getData().getStatusMap().getEvaluateTeacherList().get(index).getTeacher();
                    teacherPhoto = courseListDTOS.get(position).getData().getStatusMap().getEvaluateTeacherList().get(index).getTeacherPhoto();
                    clrScheduleId = courseListDTOS.get(position).getData().getStatusMap().getEvaluateTeacherList().get(index).getClrScheduleId();
                    coursewareRelationId = courseListDTOS.get(position).getData().getStatusMap().getEvaluateTeacherList().get(index).getCoursewareRelationId();
                    String type = courseListDTOS.get(position).getData().getStatusMap().getEvaluateTeacherList().get(index).getStudyStatus();
                    // A status of "2" opens an editable, empty dialog, and "1" first fetches the
                    // saved evaluation to show. Any other status does nothing.
                    if (type.equals("2")) {
                        //评价老师
                        evaluateTeacher(teacher, teacherPhoto, 0, "", 2);
                    } else if (type.equals("1")) {
                        //显示评价内容
                        Map<String, Object> evaluateTeacherMap = new HashMap<>();
                        evaluateTeacherMap.put("stuId", getStuId());
                        evaluateTeacherMap.put("clrScheduleId", clrScheduleId);
                        mPresenter.getData(0, ApiConfig.QUERY_EVALUATE_TEACHER, evaluateTeacherMap);
                    }
                }
                break;
            case MonitorConfig.Seven_Day_Class_Get:
                getBackToday();
                break;
            //弹框评分
            case MonitorConfig.POP_HINT:
                finshTask(observerDTO.getContent());
                break;
            case MonitorConfig.Look_Leaves_Video:
                int finshType = observerDTO.getType();
                switch (finshType) {
                    //课外学习任务中的视频，解锁下一个阅读任务
                    case MonitorConfigType.Leaves_Video:
                        // The event object is cast to a string map whose "orderSn" marks the
                        // reading tasks this video unlocks. The local index shadows the field, so
                        // the saved evaluation position and index are not changed.
                        Map<String, String> map = (Map<String, String>) observerDTO.getObject();
                        int pos = observerDTO.getPosition();
                        int index = observerDTO.getIndex();
                        String oborderSn = map.get("orderSn");
                        courseListDTOS.get(pos).getData().getStatusMap().getLeavesVideoList().get(index).setStudyStatus("1");
                        List<CourseListDTO.DataBean.StatusMapBean.LeavesLearnListBean> learnListBeans = courseListDTOS.get(pos).getData().getStatusMap().getLeavesLearnList();
                        // Each reading entry whose orderSn, turned into a string, equals the
                        // event's value gets lockState "0". If several entries match, all of them
                        // are unlocked.
                        for (int i = 0; i < learnListBeans.size(); i++) {
                            if (oborderSn.equals(learnListBeans.get(i).getOrderSn() + "")) {
                                courseListDTOS.get(pos).getData().getStatusMap().getLeavesLearnList().get(i).setLockState("0");
                            }
                        }
                        homeAdapter.notifyDataSetChanged();
                        break;
                    //点击返回刷新
                    case MonitorConfigType.Leaves_Video_UnFinish:
                        getBackToday();
                        break;
                    default:
                        break;
                }
                break;
            //更新文章学习状态
            case MonitorConfig.Look_Picture_Books:
                if (courseListDTOS.size() != 0) {
                    // In this event the roles are swapped: getIndex selects the day and
                    // getPosition selects the entry in the reading list.
                    courseListDTOS.get(observerDTO.getIndex()).getData().getStatusMap().getLeavesLearnList().get(observerDTO.getPosition()).setStudyStatus("1");
                    homeAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * First step of the swipe guide. OK moves on to the second dialog. The other button ends the
     * guide and clears the first-time flag that setUserVisibleHint reads.
     */
    public void showDialog() {
        componentDialog = new ComponentDialog.Builder(getActivity()).setType(1).setTitle("向上滑动加载未来学习任务").setImage(R.mipmap.component_up).setOkButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDialog2();
                componentDialog.dismiss();
            }
        }).setJumpButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                componentDialog.dismiss();
                setIsFirstClass(false);
            }
        }).create();
        componentDialog.show();
    }

    /**
     * Second guide step. Both buttons close it and clear the first-time flag.
     */
    public void showDialog2() {
        componentDialog2 = new ComponentDialog.Builder(getActivity()).setType(2).setTitle("向下滑动加载往日学习任务").setImage(R.mipmap.component_down).setOkButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                componentDialog2.dismiss();
                setIsFirstClass(false);
            }
        }).setJumpButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                componentDialog2.dismiss();
                setIsFirstClass(false);
            }
        }).create();
        componentDialog2.show();
    }

    /**
     * Restores the default view. It closes an open panel, resets the offsets and switches the
     * paging base back to today, then reloads today with tag 0.
     */
    private void getBackToday() {
        showHud();
        if (curriculumTypeList.getVisibility() == View.VISIBLE) {
            hideCurriculumType();
        }
        if (curriculumCalendar.getVisibility() == View.VISIBLE) {
            hideCalendar();
        }
        subtract = 0;
        sum = 0;
        calendar_day_index = 0;
        Map<String, String> taskMap = new HashMap<>();
        taskMap.put("date", year + "-" + month + "-" + day);
        taskMap.put("stuId", getStuId() + "");
        // The label still shows the default text until a type is picked. Once it changes, the
        // filter at selectIndex is kept in the reload.
        if (!curriculumTypeText.getText().equals("课程类型")) {
            taskMap.put("courseType", selectionDTOList.get(selectIndex).getProValue());
        }
        mPresenter.getData(0, ApiConfig.STUDENT_CLASS, taskMap);
    }

    /**
     * 显示完成任务弹框
     */
    public void finshTask(String content) {
        // Shows the task-finish message sent with POP_HINT. The button label is empty, and the
        // button closes the dialog held in finshTaskDialog.
        finshTaskDialog = new FinshTaskDialog.Builder(getActivity()).setContent(content).setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finshTaskDialog.dismiss();
            }
        }).create();
        finshTaskDialog.show();
    }


    private void hideCalendar() {
        // Closes the calendar panel and returns both header rows to gray with down arrows.
        // date_index goes back to 1, so the next header tap opens the calendar again.
        curriculumCalendar.setVisibility(View.GONE);
        curriculumBg.setVisibility(View.GONE);
        curriculumOptionDateText.setTextColor(getResources().getColor(R.color.color_text_gray));
        curriculumOptionDateIco.setImageResource(R.mipmap.down_arrow_ico);
        curriculumTypeText.setTextColor(getResources().getColor(R.color.color_text_gray));
        curriculumTypeIco.setImageResource(R.mipmap.down_arrow_ico);
        date_index = 1;
    }

    private void showCalendar() {
        // Opens the calendar and hides the type grid. curriculum_index is set to 1 so the type
        // panel's toggle state matches its hidden view.
        curriculumCalendar.setVisibility(View.VISIBLE);
        curriculumTypeList.setVisibility(View.GONE);
        curriculumBg.setVisibility(View.VISIBLE);
        curriculumOptionDateText.setTextColor(getResources().getColor(R.color.color_text_Black_333333));
        curriculumOptionDateIco.setImageResource(R.mipmap.up_arrow_ico);
        curriculum_index = 1;
        date_index = 2;
    }

    private void showCurriculumType() {
        // Opens the type grid and hides the calendar, keeping date_index at 1 for the same reason.
        curriculumTypeList.setVisibility(View.VISIBLE);
        curriculumCalendar.setVisibility(View.GONE);
        curriculumBg.setVisibility(View.VISIBLE);
        curriculumTypeText.setTextColor(getResources().getColor(R.color.color_text_Black_333333));
        curriculumTypeIco.setImageResource(R.mipmap.up_arrow_ico);
        curriculum_index = 2;
        date_index = 1;
    }

    private void hideCurriculumType() {
        // Closes the type grid and resets both header rows. curriculum_index goes back to 1, so
        // the next header tap reopens and reloads the type list.
        curriculumTypeList.setVisibility(View.GONE);
        curriculumBg.setVisibility(View.GONE);
        curriculumTypeText.setTextColor(getResources().getColor(R.color.color_text_gray));
        curriculumTypeIco.setImageResource(R.mipmap.down_arrow_ico);
        curriculumOptionDateText.setTextColor(getResources().getColor(R.color.color_text_gray));
        curriculumOptionDateIco.setImageResource(R.mipmap.down_arrow_ico);
        curriculum_index = 1;
    }

    /**
     * 设置日历
     *
     * @param year
     * @param month
     * @param day
     */

    private void setCalendarTime(String year, String month, String day) {
        // Configures the calendar view with dot-separated dates: the navigable range, a disabled
        // range, today's month as the first page and today as the selected day. init() applies
        // them. The title uses the padded strings, for example "03月".
        calendar.setStartEndDate("2017.1", "2040.12")
                .setDisableStartEndDate("2017.10.7", "2040.10.7")
                .setInitDate(year + "." + month)
                .setSingleDate(year + "." + month + "." + day).init();
        curriculumTitle.setText(year + "年" + month + "月");

        calendar.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // date[0] is the year and date[1] the month as plain ints, so after paging, March
                // shows as "3月".
                curriculumTitle.setText(date[0] + "年" + date[1] + "月");
            }
        });

        calendar.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                //点击日期
                if (date.getType() == 1) {
                    curriculumCalendar.setVisibility(View.GONE);
                    curriculumBg.setVisibility(View.GONE);
                    curriculumOptionDateText.setTextColor(getResources().getColor(R.color.colorGray));
                    curriculumOptionDateIco.setImageResource(R.mipmap.down_arrow_ico);
                    date_index = 1;
                    calendar_day_index = 1;
                    subtract = 0;
                    sum = 0;
                    Map<String, String> calendarMap;
                    DecimalFormat df = new DecimalFormat("00");
                    int month = date.getSolar()[1];
                    int day = date.getSolar()[2];
                    String month_text = df.format(month);
                    String day_text = df.format(day);
                    // getSolar gives year, month and day. Month and day are padded, so month 3 and
                    // day 7 become "03" and "07", matching the date format the other requests use.
                    calendarDate = date.getSolar()[0] + "-" + month_text + "-" + day_text;
                    if (!JavaKit.isStringEmpty(proValue)) {

                        calendarMap = new HashMap<>();
                        calendarMap.put("date", calendarDate);
                        calendarMap.put("courseType", proValue);
                        calendarMap.put("stuId", getStuId() + "");
                        mPresenter.getData(0, ApiConfig.STUDENT_CLASS, calendarMap);
                    } else {
                        calendarMap = new HashMap<>();
                        calendarMap.put("date", calendarDate);
                        calendarMap.put("stuId", getStuId() + "");
                        mPresenter.getData(0, ApiConfig.STUDENT_CLASS, calendarMap);
                    }
                }

            }
        });
    }

    /**
     * 评价老师弹框：type为2时可填写评价，否则只显示已有评价
     */
    public void evaluateTeacher(String teacher, String url, int size, String content, int type) {
        // The builder stays final so the submit handler can read the typed text and the star
        // rating from it after the user edits them. Type 2 builds an editable dialog. Any other
        // type builds a read-only one with the indicator shown, where both buttons only close it.
        final EvaluateTeacherDialog.Builder builder = new EvaluateTeacherDialog.Builder(getActivity());
        if (type == 2) {
            evaluateTeacher = builder.setTeacherName(teacher).setUrl(url).setSize(size)
                    .setEnabled(true).setHide(true).setContent(content).setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String appraise = builder.getContent();
                            // The rating is cast to int, so a value such as 3.5 is sent as 3. An
                            // empty text or a zero rating is refused with a toast, and the dialog
                            // stays open.
                            int star = (int) builder.getEvaluateSize();
                            if (!TextUtils.isEmpty(appraise) && star != 0) {
                                //隐藏键盘
                                hideInput();
                                Map<String, Object> evaluateMap = new HashMap<>();
                                evaluateMap.put("stuId", getStuId());
                                evaluateMap.put("clrScheduleId", clrScheduleId);
                                evaluateMap.put("coursewareRelationId", coursewareRelationId);
                                evaluateMap.put("stars", star);
                                evaluateMap.put("appraise", appraise);
                                // Sends the schedule and courseware ids captured in
                                // update(TEACHER_EVALUATE). The dialog is closed by the
                                // DO_EVALUATE_TEACHER reply, not here.
                                mPresenter.getData(0, ApiConfig.DO_EVALUATE_TEACHER, evaluateMap);
                            } else {
                                AndroidKit.showToast(getActivity(), "评价内容不能为空！");
                            }
                        }
                    }).setCloseButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            hideInput();
                            evaluateTeacher.dismiss();
                        }
                    }).create();
        } else {
            evaluateTeacher = builder.setTeacherName(teacher).setUrl(url).setSize(size)
                    .setIndicator(true).setEnabled(false).setHide(false).setContent(content)
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            evaluateTeacher.dismiss();
                        }
                    }).setCloseButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            evaluateTeacher.dismiss();
                        }
                    }).create();
        }
        // evaluateTeacher is replaced on every call, and the dialog's buttons and the reply
        // handler close whichever dialog was shown last.
        evaluateTeacher.show();
    }
}
