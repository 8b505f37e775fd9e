/*
 * Shows the student's push-message history in a list with pull-to-refresh. initData and the retry
 * tap on the no-network page both send a Query_Push_History request with the student id in NORMAL
 * mode. A pull-down sends the same request in REFRESH mode. The presenter answers through
 * onRespose or onError. onRespose stops the refresh animation, checks both result codes, and then
 * either shows the no-data view or swaps the field list for the returned history and gives it to
 * the adapter. Pulling down is the only loading gesture, since load-more is switched off.
 */
package cn.telriza.zpstock.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.adapter.MessageAdapter;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.MessageDTO;
import cn.telriza.zpstock.model.MessageModel;
import cn.telriza.zpstock.presenter.CommonPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseNetActivity<CommonPresenter, MessageModel>implements OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MessageAdapter messageAdapter;
    /**
     * Starts empty for the adapter's first bind. Each successful, non-empty response replaces this
     * reference with the list from the response.
     */
    private List<MessageDTO.DataBean.PushHistoryListBean> dataList = new ArrayList<>();

    @Override
    public void initView() {
        initGoBack();
        setTitle("消息通知");
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setOnRefreshListener(this);

        messageAdapter = new MessageAdapter(this, dataList);
        // Inflated against the list's parent to get its layout params but not attached, because
        // the adapter adds it as a footer.
        View footView = getLayoutInflater().inflate(R.layout.foot_view_general, (ViewGroup) recyclerView.getParent(), false);
        messageAdapter.addFooterView(footView);
        recyclerView.setAdapter(messageAdapter);
    }

    @Override
    public void initData() {
        showHud();
        getDataFromHttp(RefreshConfig.NORMAL);
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public MessageModel getModel() {
        return new MessageModel();
    }

    @Override
    public void onRespose(int loadMode, int requestId, Object data) {
        // Dismissed before the request id is checked, so the HUD also closes for ids this switch
        // does not handle.
        dismissHud();
        switch (requestId) {
            case ApiConfig.Query_Push_History:
                // Ended on every Query_Push_History answer, whether the codes pass or not.
                refreshLayout.finishRefresh(); //下拉刷新
                MessageDTO messageDTO = (MessageDTO) data;
                if (CodeConfig.checkCode(messageDTO.getCode(), messageDTO.getData().getCode())) {
                    // An empty history shows the no-data view in both modes and leaves the list
                    // already shown untouched.
                    if (messageDTO.getData().getPushHistoryList().size() == 0) {
                        showNoDate();
                    } else {
                        // NORMAL is the initial or retry load; REFRESH marks a pull-to-refresh.
                        switch (loadMode) {
                            case RefreshConfig.NORMAL:
                                // The old list is emptied before the field points at the
                                // response's list, which the adapter then receives as its new
                                // data.
                                dataList.clear();
                                dataList = messageDTO.getData().getPushHistoryList();
                                messageAdapter.setNewData(dataList);
                                messageAdapter.notifyDataSetChanged();
                                break;
                            case RefreshConfig.REFRESH:
                                dataList.clear();
                                dataList = messageDTO.getData().getPushHistoryList();
                                messageAdapter.setNewData(dataList);
                                messageAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissHud();
        // Errors also end the refresh, so a failed pull-down does not leave the header in its
        // refreshing state.
        refreshLayout.finishRefresh();
        showNoNetwork();
    }

    /**
     * 点击无网络页面重新获取数据
     */
    @Override
    protected void onClickGetDate() {
        super.onClickGetDate();
        // The HUD is shown and the no-network view hidden before the new request, the same as the
        // first load in initData.
        showHud();
        hideNoNetwork();
        getDataFromHttp(RefreshConfig.NORMAL);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Uses REFRESH so the response handler knows the answer is a refresh.
        getDataFromHttp(RefreshConfig.REFRESH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    /**
     * The load mode is passed through to onRespose, selecting the initial or the
     * refresh branch.
     */
    private void getDataFromHttp(int loadMode) {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        presenter.getData(loadMode, ApiConfig.Query_Push_History, map);
    }
}
