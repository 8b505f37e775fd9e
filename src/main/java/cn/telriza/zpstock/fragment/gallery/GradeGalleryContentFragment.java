/*
 * Shows one group's picture books as a three-column grid with a footer, reading the group's list
 * from the "list" argument that GradeGalleryFragment puts in its Bundle before paging it in.
 * Tapping a book opens ReadActivity if its lock state is "0" and shows a prompt dialog if it is
 * "1". changeData lets the parent swap the list in later, whether or not this page's view exists
 * yet. The page makes no network requests of its own.
 */
package cn.telriza.zpstock.fragment.gallery;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.study.ReadActivity;
import cn.telriza.zpstock.adapter.TranslatorAdapter;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.base.BasePresenter;
import cn.telriza.zpstock.dto.TranslatorDTO;
import cn.telriza.zpstock.util.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GradeGalleryContentFragment extends BaseNetFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<TranslatorDTO.DataBeanX.DataBean.DataListBean> dataListBeanList = new ArrayList<>();
    private TranslatorAdapter translatorAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grade_gallery_content;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The unchecked cast relies on the parent having stored a list of DataListBean under
        // "list". getArguments() is non-null here because the parent always sets a Bundle before
        // adding the page.
        dataListBeanList = (List<TranslatorDTO.DataBeanX.DataBean.DataListBean>) getArguments().getSerializable("list");
        // The adapter is given the same list instance as dataListBeanList, so a click position
        // indexes the same book that is shown.
        translatorAdapter = new TranslatorAdapter(getActivity(), dataListBeanList);
        translatorAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter gives the footer the full row of 3 itself and asks this lookup about the
        // books alone, so each book takes one column.
        translatorAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return position == dataListBeanList.size() + 1 ? 3 : 1;
            }
        });
        recyclerView.setAdapter(translatorAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(15));
        // The RecyclerView's parent supplies layout params, but attachToRoot is false so that the
        // adapter, not that parent, holds the footer.
        View footerView = getLayoutInflater().inflate(R.layout.foot_view_general, (ViewGroup) recyclerView.getParent(), false);
        translatorAdapter.addFooterView(footerView);
    }

    /**
     * The adapter and dataListBeanList both hold the new list, so onItemClick and the span lookup
     * read what is shown. The argument holds it too, for a page whose view the pager has not
     * built yet (it has no adapter then) or builds again later.
     */
    public void changeData(List<TranslatorDTO.DataBeanX.DataBean.DataListBean> list) {
        dataListBeanList = list;
        // The cast throws ClassCastException if the given list is not Serializable.
        getArguments().putSerializable("list", (Serializable) list);
        // translatorAdapter stays null until initData runs.
        if (translatorAdapter != null) {
            translatorAdapter.setNewData(list);
            translatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * There is no presenter or model, so no response or error ever arrives here.
     */
    @Override
    public void onRespose(int i, int requestCode, Object o) {

    }

    @Override
    public void onError(Throwable e) {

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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Switching on a null lock state throws NullPointerException, and any value other than "1"
        // or "0" makes the tap do nothing.
        switch (dataListBeanList.get(position).getLockState()){
            case "1":
               //锁死，不让进
                showMyDialog(getActivity(), false, "提示", "报名星辰主修课or晨曦年课， 即可解锁全部学习资源哦～");
                break;
            case "0":
                //不锁死，可进
                Intent intent = new Intent(getActivity(), ReadActivity.class);
                intent.putExtra("frome","home");
                intent.putExtra("url", dataListBeanList.get(position).getLeavesBookImg());
                intent.putExtra("coursewareRelationId",""+dataListBeanList.get(position).getCoursewareRelationId());
                intent.putExtra("studyIntegral","0");
                intent.putExtra("studyStatus","1");
                intent.putExtra("position",0);
                intent.putExtra("index",0);
                intent.putExtra("bookName",dataListBeanList.get(position).getLeavesBookName());
                startActivity(intent);
                break;
        }
    }
}
