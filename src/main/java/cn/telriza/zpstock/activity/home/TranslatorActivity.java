/*
 * Shows a three-column grid of picture books that the caller passes in the intent. Tapping an
 * unlocked book opens the reader, and tapping a locked one shows a sign-up prompt. The activity
 * registers with SubjectManager in initView and unregisters in onDestroy. In between, a
 * Read_Picture_Books event marks the book at the event's position as read and redraws the grid. A
 * presenter and model are created, but no request is sent and both callbacks are empty.
 */
package cn.telriza.zpstock.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.study.ReadActivity;
import cn.telriza.zpstock.adapter.TranslatorAdapter;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.dto.TranslatorDTO;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.model.TranslatorModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.SpaceItemDecoration;
import cn.telriza.zpstock.util.SubjectManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TranslatorActivity extends BaseNetActivity implements IObserverListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TranslatorAdapter translatorAdapter;
    /**
     * Replaced in initData by the list from the intent. Click positions and observer positions
     * both index into it.
     */
    private List<TranslatorDTO.DataBeanX.DataBean.DataListBean> dataListBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_translator;
    }

    @Override
    public void initView() {
        // Paired with the unregistration in onDestroy, so events stop once the activity is gone.
        SubjectManager.getInstance().registrationObserver(this);
        setTitle(getIntent().getStringExtra("title"));
        initGoBack();
    }

    @Override
    public void initData() {
        // The caller must put a serializable list of DataListBean under this key; the cast is
        // unchecked.
        dataListBeanList = (List<TranslatorDTO.DataBeanX.DataBean.DataListBean>) getIntent().getSerializableExtra("dataListBeanList");
        translatorAdapter = new TranslatorAdapter(this, dataListBeanList);
        translatorAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(translatorAdapter);
        // Adds 15 of spacing around each item through SpaceItemDecoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(15));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public void onRespose(int mode, int requestId, Object response) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public TranslatorModel getModel() {
        return new TranslatorModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SubjectManager.getInstance().unregistrationObserver(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // lockState "0" opens the reader and "1" shows the sign-up prompt; any other value does
        // nothing.
        switch (dataListBeanList.get(position).getLockState()) {
            case "0":
                //读取并进入书屋
                Intent intent = new Intent(this, ReadActivity.class);
                intent.putExtra("frome", "home");
                intent.putExtra("url", dataListBeanList.get(position).getLeavesBookImg());
                // Concatenating an empty string turns the id into a String extra.
                intent.putExtra("coursewareRelationId", dataListBeanList.get(position).getCoursewareRelationId() + "");
                intent.putExtra("studyIntegral", "0");
                intent.putExtra("studyStatus", "1");
                intent.putExtra("readStatus", dataListBeanList.get(position).getReadStatus());
                // The row's position is sent with the book, and update later marks a row by the
                // position carried in the event.
                intent.putExtra("position", position);
                intent.putExtra("index", 0);
                intent.putExtra("bookName", dataListBeanList.get(position).getLeavesBookName());
                startActivity(intent);
                break;
            case "1":
                // The dialog only informs the student; the locked book stays unopened.
                showMyDialog(this, false, "提示", "报名枫叶棒棒糖主修课or枫叶乐学年课， 即可解锁全部学习资源哦～");
                break;
        }
    }

    @Override
    public void update(int flag, ObserverDTO observerDTO) {
        // Other flags are ignored.
        if (flag == MonitorConfig.Read_Picture_Books) {
            //读取完成
            int position = observerDTO.getPosition();
            // Example: an event with position 2 sets row 2's readStatus to "1", and the full
            // redraw then shows it as read.
            dataListBeanList.get(position).setReadStatus("1");
            translatorAdapter.notifyDataSetChanged();
        }
    }
}
