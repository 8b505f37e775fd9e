/*
 * Requests picture-book groups with request code 120 and searchType 1 and flattens them into a
 * sectioned three-column grid. Each group becomes a header row with its title, followed by at most
 * its first three books. NORMAL and REFRESH responses both rebuild the whole list. Fetches come
 * from the first load, from Read_Picture_Books events sent through SubjectManager, and from
 * onClickGetDate after an error. Tapping a book opens ReadActivity or shows the locked prompt.
 * Tapping a group's "more" area gathers every book of that group from the last accepted response
 * and opens TranslatorActivity.
 */
package cn.telriza.zpstock.fragment.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.home.TranslatorActivity;
import cn.telriza.zpstock.activity.study.ReadActivity;
import cn.telriza.zpstock.adapter.RecommendGalleryAdapter;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.dto.RecommendGalleryBean;
import cn.telriza.zpstock.dto.TranslatorDTO;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.model.TranslatorModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.GridSectionAverageGapItemDecoration;
import cn.telriza.zpstock.util.SubjectManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendGalleryFragment extends BaseNetFragment<CommonPresenter, TranslatorModel> implements IObserverListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecommendGalleryAdapter recommendGalleryAdapter;
    private List<RecommendGalleryBean> dataBeanList = new ArrayList<>();
    /**
     * Reused for each click that starts an activity.
     */
    private Intent intent;
    /**
     * Last accepted response. It stays null until the first one passes the checks, and the "more"
     * tap reads the full group lists from it.
     */
    private TranslatorDTO translatorDTO;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_gallery;
    }

    @Override
    public void initView() {
        SubjectManager.getInstance().registrationObserver(this);
        // The adapter shares the dataBeanList instance, which onRespose clears and refills in
        // place, so click positions index the rows shown.
        recommendGalleryAdapter = new RecommendGalleryAdapter(getActivity(), dataBeanList);
        recommendGalleryAdapter.setOnItemChildClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(10f, 10f, 20f,15f));
        recyclerView.setAdapter(recommendGalleryAdapter);
        View footerView = getLayoutInflater().inflate(R.layout.foot_view_general, (ViewGroup) recyclerView.getParent(), false);
        // The footer sits after every header and book row.
        recommendGalleryAdapter.addFooterView(footerView);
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
    public TranslatorModel getModel() {
        return new TranslatorModel();
    }

    @Override
    public void onRespose(int type, int requestCode, Object o) {
        if (requestCode == 120) {
            dismissHud();
            switch (type) {
                case RefreshConfig.NORMAL:
                case RefreshConfig.REFRESH:
                    // The list and translatorDTO change only once the response checks out, so a
                    // failed check leaves the rows shown and what they read as they were.
                    TranslatorDTO dto = (TranslatorDTO) o;
                    if (CodeConfig.checkCode(dto.getCode(), dto.getMessage()) && CodeConfig.checkDataCode(dto.getData().getCode())) {
                        dataBeanList.clear();
                        translatorDTO = dto;
                        for (int j = 0; j < translatorDTO.getData().getData().size(); j++) {
                            // The header row carries the group title that the "more" tap later
                            // matches against the groups in translatorDTO.
                            dataBeanList.add(new RecommendGalleryBean(true, translatorDTO.getData().getData().get(j).getTitle()));
                            // Each group gets at most three book rows. For example, a group of 5
                            // adds its header and 3 books, a group of 2 adds its header and 2
                            // books, and an empty group adds only its header.
                            if (translatorDTO.getData().getData().get(j).getDataList().size() > 3) {
                                for (int k = 0; k < 3; k++) {
                                    dataBeanList.add(new RecommendGalleryBean(translatorDTO.getData().getData().get(j).getDataList().get(k)));
                                }
                            } else {
                                for (int k = 0; k < translatorDTO.getData().getData().get(j).getDataList().size(); k++) {
                                    dataBeanList.add(new RecommendGalleryBean(translatorDTO.getData().getData().get(j).getDataList().get(k)));
                                }
                            }
                        }
                        recommendGalleryAdapter.setNewData(dataBeanList);
                        recommendGalleryAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissHud();
        // The no-network view stays up until onClickGetDate hides it and fetches again.
        showNoNetwork();
    }

    @Override
    protected void onClickGetDate() {
        super.onClickGetDate();
        showHud();
        hideNoNetwork();
        // The retry asks for REFRESH, which rebuilds the grid in the same way as the first load.
        getDataFromHttp(RefreshConfig.REFRESH);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SubjectManager.getInstance().unregistrationObserver(this);
    }

    @Override
    public void update(int type, ObserverDTO observerDTO) {
        if (type == MonitorConfig.Read_Picture_Books) {
            showHud();
            getDataFromHttp(RefreshConfig.REFRESH);
        }
    }

    private void getDataFromHttp(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("searchType", 1);
        mPresenter.getData(type, 120, map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.layout_item:
                // t is the book of the tapped row. Lock state "1" shows the prompt, "0" opens the
                // reader, any other value does nothing, and a null value throws
                // NullPointerException.
                switch (dataBeanList.get(position).t.getLockState()) {
                    case "1"://锁定
                        showMyDialog(getActivity(), false, "提示", "报名星辰主修课or晨曦年课， 即可解锁全部学习资源哦～");
                        break;
                    case "0"://非锁定
                        intent = new Intent(getActivity(), ReadActivity.class);
                        intent.putExtra("frome", "home");
                        intent.putExtra("url", dataBeanList.get(position).t.getLeavesBookImg());
                        intent.putExtra("coursewareRelationId", "" + dataBeanList.get(position).t.getCoursewareRelationId());
                        intent.putExtra("studyIntegral", "0");
                        intent.putExtra("studyStatus", "1");
                        intent.putExtra("position", 0);
                        intent.putExtra("index", 0);
                        intent.putExtra("bookName", dataBeanList.get(position).t.getLeavesBookName());
                        startActivity(intent);
                        break;
                }
                break;
            case R.id.layout_more:
                // Rows exist only after a response has set translatorDTO, so translatorDTO is
                // non-null when a row is tapped.
                List<TranslatorDTO.DataBeanX.DataBean.DataListBean> dataListBeans = new ArrayList<>();
                for (int i = 0; i < translatorDTO.getData().getData().size(); i++) {
                    // Every group whose title equals the tapped header contributes its books, so
                    // two groups with the same title are merged into one list.
                    if (dataBeanList.get(position).header.equals(translatorDTO.getData().getData().get(i).getTitle())) {
                        dataListBeans.addAll(translatorDTO.getData().getData().get(i).getDataList());
                    }
                }
                intent = new Intent(getActivity(), TranslatorActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", dataBeanList.get(position).header);
                // The full group list goes to TranslatorActivity, not just the three books shown,
                // together with the header as "title".
                bundle.putSerializable("dataListBeanList", (Serializable) dataListBeans);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
        }
    }
}
