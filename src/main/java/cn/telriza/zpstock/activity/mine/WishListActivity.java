/*
 * A pull-to-refresh list of the student's wish-list items. Each item has a delete control that
 * calls Del_Stu_Desire and reloads the whole list when that succeeds. It also listens on
 * SubjectManager from initView to onDestroy. A MonitorConfig.Del_Stu_Desire message from elsewhere
 * likewise triggers a reload. Network failures show the no-network view, and the retry hook in
 * onClickGetDate reloads.
 */
package cn.telriza.zpstock.activity.mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.adapter.WishListAdapter;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.CommonDTO;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.dto.WishListDTO;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.model.WishListModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.SubjectManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 心愿单：列表、删除、查看商品详情（详情页移除后发送 112 刷新）
 */
public class WishListActivity extends BaseNetActivity<CommonPresenter, WishListModel> implements IObserverListener {

    private SmartRefreshLayout refreshLayout;
    /**
     * Shared with the adapter. It is cleared and refilled in place, so the adapter keeps the same
     * list instance.
     */
    private List<WishListDTO.DataBeanX.DataBean> list = new ArrayList<>();
    private WishListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wish_list;
    }

    @Override
    public void initView() {
        setTitle("心愿单");
        initGoBack();
        // The matching unregister is in onDestroy. Without it the manager would keep calling a
        // destroyed activity.
        SubjectManager.getInstance().registrationObserver(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-down refresh is used. The list is loaded in a single request with no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                getWishList();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WishListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                //删除心愿
                showHud();
                Map<String, Object> map = new HashMap<>();
                // Any child view click on an item counts as a delete. The position indexes the
                // current list, so the list must match what is on screen.
                map.put("stuDesireId", list.get(position).getStuDesireId());
                presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Del_Stu_Desire, map);
            }
        });
    }

    @Override
    public void initData() {
        getWishList();
    }

    /**
     * Every load, whether first, pull, after delete, observer message or retry, goes through here
     * with the student id.
     */
    private void getWishList() {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Query_Desire_List, map);
    }

    @Override
    public void onRespose(int which, int code, Object result) {
        // Runs for every reply, so the indicator from a delete closes whether or not the reload is
        // still pending.
        dismissHud();
        switch (code) {
            case ApiConfig.Query_Desire_List:
                // Ends the pull animation even when the code checks fail.
                refreshLayout.finishRefresh();
                WishListDTO dto = (WishListDTO) result;
                if (CodeConfig.checkCode(dto.getCode(), dto.getMessage()) && CodeConfig.checkDataCode(dto.getData().getCode())) {
                    // A successful reply clears any earlier no-network view. Then an empty result
                    // shows the empty view, and a non-empty one hides it.
                    hideNoNetwork();
                    list.clear();
                    list.addAll(dto.getData().getData());
                    adapter.notifyDataSetChanged();
                    if (list.isEmpty()) {
                        showNoDate();
                    } else {
                        hideNoDate();
                    }
                    // Load-more stays off after each reload, matching the setting in initView.
                    refreshLayout.setEnableLoadMore(false);
                }
                break;
            case ApiConfig.Del_Stu_Desire:
                CommonDTO commonDTO = (CommonDTO) result;
                if (CodeConfig.checkCode(commonDTO.getCode(), commonDTO.getMessage()) && CodeConfig.checkDataCode(commonDTO.getData().getCode())) {
                    // The list is reloaded from the server rather than dropping the row locally.
                    // The indicator shown for the delete stays up until that reload replies.
                    getWishList();
                }
                break;
        }
    }

    @Override
    public void update(int type, ObserverDTO observerDTO) {
        if (type == MonitorConfig.Del_Stu_Desire) {
            getWishList();
        }
    }

    @Override
    protected void onClickGetDate() {
        // Retry from the error view. The base handling runs first, then the list is requested
        // again.
        super.onClickGetDate();
        getWishList();
    }

    @Override
    public void onError(Throwable e) {
        dismissHud();
        refreshLayout.finishRefresh();
        showNoNetwork();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SubjectManager.getInstance().unregistrationObserver(this);
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public WishListModel getModel() {
        return new WishListModel();
    }
}
