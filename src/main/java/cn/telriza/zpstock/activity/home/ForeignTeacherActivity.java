/*
 * Shows the current student's list of foreign-teacher class articles, with pull-to-refresh and a
 * like toggle on each item. initData and the no-network retry send the list request in NORMAL
 * mode, and pull-to-refresh sends it in REFRESH mode. onRespose routes each reply first by request
 * id and then by mode: NORMAL and REFRESH replace the list, and LOADMORE appends to it. A like tap
 * stores the tapped position in index and sends a like request, and the reply updates that row.
 * The list field, the adapter and index are shared across these callbacks.
 */
package cn.telriza.zpstock.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.adapter.ForeignTeacherAdapter;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.AgreeTeacherDTO;
import cn.telriza.zpstock.dto.ForeignTeacherDTO;
import cn.telriza.zpstock.model.ForeignTeacherModel;
import cn.telriza.zpstock.presenter.CommonPresenter;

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
 * @Description 外教小课堂列表
 */
public class ForeignTeacherActivity extends BaseNetActivity<CommonPresenter, ForeignTeacherModel>
        implements OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list for the adapter. It is reassigned to the reply's list on NORMAL and REFRESH
     * replies and handed to the adapter with setNewData. Appends and like updates go through this
     * field and then call notifyDataSetChanged.
     */
    private List<ForeignTeacherDTO.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
    private ForeignTeacherAdapter foreignTeacherAdapter;
    /**
     * Position of the most recently tapped like button. The like reply reads it to choose the row
     * to update.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ForeignTeacherActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_foreign_teacher;
    }

    @Override
    public void initView() {
        initGoBack();
        setTitle("外教小课堂");
        refreshLayout.setEnableRefresh(true);
        // Load more is switched off, so onLoadMore never fires and this class never sends a
        // LOADMORE request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Content is disabled during a refresh or load, so rows can't be tapped while the list is
        // being swapped.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        //初始化
        foreignTeacherAdapter = new ForeignTeacherAdapter(this, dataBeanList);
        recyclerView.setAdapter(foreignTeacherAdapter);
        foreignTeacherAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // The visible HUD also tells onError that a list request was in flight.
        showHud();
        Map<String, String> map = new HashMap<>();
        map.put("stuId", getStuId());
        // Only the student id is sent, so the whole list arrives in one reply.
        presenter.getData(RefreshConfig.NORMAL, ApiConfig.Query_ForeignTeacher_List, map);
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    /**
     * The like request is also sent in REFRESH mode, but it is matched by request id first, so its
     * reply never reaches the list-mode switch.
     */
    @Override
    public void onRespose(int mode, int requestId, Object response) {
        //列表请求
        if (requestId == ApiConfig.Query_ForeignTeacher_List) {
            dismissHud();
            ForeignTeacherDTO foreignTeacherDTO = (ForeignTeacherDTO) response;
            switch (mode) {
                case RefreshConfig.NORMAL:  //首次进入页面
                    // Both the outer response code (checked together with its message) and the
                    // inner data code must pass before the list is touched.
                    if (CodeConfig.checkCode(foreignTeacherDTO.getCode(), foreignTeacherDTO.getMessage())
                            && CodeConfig.checkDataCode(foreignTeacherDTO.getData().getCode())) {
                        dataBeanList = foreignTeacherDTO.getData().getData();
                        //数据为空
                        if (dataBeanList.size() == 0) {
                            showNoDate();
                        }
                        foreignTeacherAdapter.setNewData(dataBeanList);
                        foreignTeacherAdapter.notifyDataSetChanged();

                        //设置到最底部
                        View footLayout = getLayoutInflater().inflate(R.layout.foot_view_general, (ViewGroup) recyclerView.getParent(), false);
                        // Each successful load replaces the footer, so repeated loads keep one.
                        foreignTeacherAdapter.removeAllFooterView();
                        foreignTeacherAdapter.addFooterView(footLayout);
                    }
                    break;
                case RefreshConfig.REFRESH: //下拉刷新
                    // The refresh ends whatever the reply; a failed one keeps the current list.
                    //结束刷新
                    refreshLayout.finishRefresh();
                    if (CodeConfig.checkCode(foreignTeacherDTO.getCode(), foreignTeacherDTO.getMessage())
                            && CodeConfig.checkDataCode(foreignTeacherDTO.getData().getCode())) {
                        // Clearing empties the list the adapter was showing before the new reply
                        // list takes its place.
                        dataBeanList.clear();
                        dataBeanList = foreignTeacherDTO.getData().getData();
                        foreignTeacherAdapter.setNewData(dataBeanList);
                        foreignTeacherAdapter.notifyDataSetChanged();
                        //设置到最底部
                        View footLayout = getLayoutInflater().inflate(R.layout.foot_view_general, (ViewGroup) recyclerView.getParent(), false);
                        foreignTeacherAdapter.removeAllFooterView();
                        foreignTeacherAdapter.addFooterView(footLayout);
                    }
                    break;
                case RefreshConfig.LOADMORE: //加载更多
                    if (CodeConfig.checkCode(foreignTeacherDTO.getCode(), foreignTeacherDTO.getMessage())
                            && CodeConfig.checkDataCode(foreignTeacherDTO.getData().getCode())) {
                        // Appends to the same list object the adapter already holds, so
                        // notifyDataSetChanged is enough and setNewData is not needed.
                        dataBeanList.addAll(foreignTeacherDTO.getData().getData());
                        foreignTeacherAdapter.notifyDataSetChanged();
                        //更新状态
                        refreshLayout.finishLoadMore();
                    }
                    break;
            }
        }
        //点赞
        else if (requestId == ApiConfig.Do_Stu_Agree_Teacher) {
            // Example: tapping like on position 3 sets index to 3, and this reply then writes the
            // new agree type and count into row 3 only.
            AgreeTeacherDTO agreeTeacherDTO = (AgreeTeacherDTO) response;
            if (CodeConfig.checkCode(agreeTeacherDTO.getCode(), agreeTeacherDTO.getMessage())
                    && CodeConfig.checkDataCode(agreeTeacherDTO.getData().getCode())) {
                //刷新状态和数量
                dataBeanList.get(index).setAgreeStatus(agreeTeacherDTO.getData().getAgreeType());
                dataBeanList.get(index).setAgreeNum(agreeTeacherDTO.getData().getAgreeNum());
                foreignTeacherAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the list requests show the HUD, so a failed like leaves the list in place; a
        // failed load shows the no-network view.
        if (kProgressHUD.isShowing()) {
            showNoNetwork();
        }
        dismissHud();
        // Ends the pull indicator whether or not a refresh was running.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onClickGetDate() {
        // Retry from the no-network view repeats the first-load request in mode 1, which replaces
        // the footer.
        super.onClickGetDate();
        showHud();
        hideNoNetwork();
        Map<String, String> map = new HashMap<>();
        map.put("stuId", getStuId());
        presenter.getData(RefreshConfig.NORMAL, ApiConfig.Query_ForeignTeacher_List, map);
    }

    @Override
    public ForeignTeacherModel getModel() {
        return new ForeignTeacherModel();
    }

    /**
     * Load more is disabled in initView, so nothing is requested here.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Showing the HUD here lets onError treat a failed refresh like a failed first load.
        showHud();
        Map<String, String> map = new HashMap<>();
        map.put("stuId", getStuId());
        presenter.getData(RefreshConfig.REFRESH, ApiConfig.Query_ForeignTeacher_List, map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's article id, together with the student id, identifies which like to
        // toggle.
        ForeignTeacherDTO.DataBeanX.DataBean dataBean = (ForeignTeacherDTO.DataBeanX.DataBean) adapter.getItem(position);
        //点赞or取消点赞
        Map<String, String> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("teacherArticleId", dataBean.getTeacherArticleId());
        presenter.getData(RefreshConfig.REFRESH, ApiConfig.Do_Stu_Agree_Teacher, map);
        // Set right after the request is sent; the reply is matched to a row only through this
        // value.
        index = position;
    }
}
