/*
 * Shows a paged two-column grid of word cards, filtered by a level and a unit picked from two
 * drop-down grids. initData requests the levels, the units and the first card page. Each reply
 * reaches onRespose, which routes on the request code; for cards it also routes on the type: a
 * normal load fills the list, a load-more appends, and a filter change replaces the list and
 * closes both panels. The page counter sum and the level and units strings are shared by the click
 * listeners, onLoadMore and the retry path. Two flags track which panel is open.
 */
package cn.telriza.zpstock.activity.study;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.adapter.WordCardAdapter;
import cn.telriza.zpstock.adapter.WordCardCategoryAapter;
import cn.telriza.zpstock.adapter.WordCardUnitsAadapter;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.QueryLevelDTO;
import cn.telriza.zpstock.dto.QueryLevelUnitAllDTO;
import cn.telriza.zpstock.model.WordCardModel;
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

public class WordCardActivity extends BaseNetActivity<CommonPresenter, WordCardModel> implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.word_card_level_text)
    TextView wordCardLevelText;
    @BindView(R.id.word_card_level_ico)
    ImageView wordCardLevelIco;
    @BindView(R.id.word_card_level_rv)
    RecyclerView wordCardLevelRv;
    @BindView(R.id.word_card_level_rl)
    RelativeLayout wordCardLevelRl;
    @BindView(R.id.word_card_units_text)
    TextView wordCardUnitsText;
    @BindView(R.id.word_card_units_ico)
    ImageView wordCardUnitsIco;
    @BindView(R.id.word_card_units_rv)
    RecyclerView wordCardUnitsRv;
    @BindView(R.id.word_card_units_rl)
    RelativeLayout wordCardUnitsRl;
    @BindView(R.id.word_card_rv)
    RecyclerView wordCardRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.word_card_bg)
    RelativeLayout wordCardBg;


    // 数据
    private List<QueryLevelUnitAllDTO.DataBeanX.DataBean> unitAll = new ArrayList<>();
    private WordCardAdapter wordCardAdapter;

    private WordCardCategoryAapter categoryAapter;
    private WordCardUnitsAadapter unitsAadapter;

    /**
     * Both lists are handed to their adapters in initData and filled by responses; item 0 of each
     * is marked selected when it arrives.
     */
    private List<QueryLevelDTO.DataBeanX.DataBean> levelList = new ArrayList<>();
    private List<QueryLevelDTO.DataBeanX.DataBean> unitsList = new ArrayList<>();
    private QueryLevelUnitAllDTO queryLevelUnitAllDTO;

    /**
     * Next page number to request. It starts at 1, rises by one after each card response, and is
     * reset to 1 on a filter change or a retry. Example: the first load sends pageNum 1 and leaves
     * sum at 2, so the next load-more asks for page 2.
     */
    private int sum = 1;
    /**
     * Sent as the page size; the response handling separately treats a page with fewer than 20
     * cards as the last one.
     */
    private int pageSize = 20;
    /**
     * Panel toggles, where 1 means closed and 2 means open; opening one panel sets the other's
     * flag back to 1.
     */
    private int levelIndex = 1;
    private int unitIndex = 1;
    /**
     * Current filter values, sent as "level" and "unit"; both stay empty until an item is clicked.
     */
    private String level = "";
    private String units = "";


    @Override
    public void initView() {

        setTitle(getResources().getString(R.string.word_card));
        setTitleBgColor(getResources().getColor(R.color.color_bg_White));

        initGoBack();

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setDisableContentWhenRefresh(true);//刷新时，内容不允许被点击
        refreshLayout.setDisableContentWhenLoading(true);//加载时，内容不允许被点击

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-up calls onLoadMore and pull-down calls onRefresh.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);


    }

    @Override
    public void initData() {

        //请求条件
        presenter.getData(RefreshConfig.BACKDATA,ApiConfig.QUERY_LEVEL);
        //词库分类
        categoryAapter = new WordCardCategoryAapter(levelList, this);
        wordCardLevelRv.setAdapter(categoryAapter);
        wordCardLevelRv.setLayoutManager(new GridLayoutManager(this,3));
        //点击监听
        setOnLevelClick();

        //请求条件
        presenter.getData(RefreshConfig.BACKDATA,ApiConfig.QUERY_UNIT_BYLEVEL);
        //单元分类
        unitsAadapter = new WordCardUnitsAadapter(unitsList,this);
        wordCardUnitsRv.setAdapter(unitsAadapter);
        wordCardUnitsRv.setLayoutManager(new GridLayoutManager(this,3));
        //点击监听
        setOnUnitClick();

        //请求数据
        showHud();
        // This first page carries no level or unit keys, unlike later requests, and uses the
        // normal type so onRespose fills the list rather than appending.
        Map<String,Object> map = new HashMap<>();
        map.put("pageNum",sum);
        map.put("pageSize",pageSize);
        map.put("stuId",getStuId());
        presenter.getData(RefreshConfig.NORMAL,ApiConfig.QUERY_LEVEL_UNIT_All,map);
        //词卡列表
        wordCardAdapter = new WordCardAdapter(this,unitAll);
        wordCardRv.setLayoutManager(new GridLayoutManager(this, 2));
        // Cards take one of the two columns; only the position equal to the list size plus one
        // spans both. Example: with 20 cards, position 21 takes the full width.
        wordCardAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                if (position == unitAll.size() + 1){
                    return 2;
                }else {
                    return 1;
                }
            }
        });
        wordCardRv.setAdapter(wordCardAdapter);


    }

    /**
     * The three targets are the level header, the unit header and the dim background shown behind
     * an open panel.
     */
    @OnClick({R.id.word_card_level_rl, R.id.word_card_bg, R.id.word_card_units_rl})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.word_card_level_rl:
                //词库分类
                if (levelIndex == 1){
                    wordCardLevelRv.setVisibility(View.VISIBLE);
                    wordCardBg.setVisibility(View.VISIBLE);
                    wordCardUnitsRv.setVisibility(View.GONE);
                    wordCardLevelText.setTextColor(getResources().getColor(R.color.color_black_white));
                    wordCardLevelIco.setImageResource(R.mipmap.up_arrow_ico);
                    levelIndex = 2;
                    unitIndex = 1;
                }else {
                    wordCardLevelRv.setVisibility(View.GONE);
                    wordCardBg.setVisibility(View.GONE);
                    wordCardLevelText.setTextColor(getResources().getColor(R.color.colorGray));
                    wordCardLevelIco.setImageResource(R.mipmap.down_arrow_ico);
                    wordCardUnitsText.setTextColor(getResources().getColor(R.color.colorGray));
                    wordCardUnitsIco.setImageResource(R.mipmap.down_arrow_ico);
                    levelIndex = 1;

                }

                break;
            case R.id.word_card_units_rl:
                //单元分类
                if (unitIndex == 1){
                    wordCardUnitsRv.setVisibility(View.VISIBLE);
                    wordCardBg.setVisibility(View.VISIBLE);
                    wordCardLevelRv.setVisibility(View.GONE);
                    wordCardUnitsText.setTextColor(getResources().getColor(R.color.color_black_white));
                    wordCardUnitsIco.setImageResource(R.mipmap.up_arrow_ico);
                    unitIndex = 2;
                    levelIndex = 1;
                }else {
                    wordCardUnitsRv.setVisibility(View.GONE);
                    wordCardBg.setVisibility(View.GONE);
                    wordCardUnitsText.setTextColor(getResources().getColor(R.color.colorGray));
                    wordCardUnitsIco.setImageResource(R.mipmap.down_arrow_ico);
                    wordCardLevelText.setTextColor(getResources().getColor(R.color.colorGray));
                    wordCardLevelIco.setImageResource(R.mipmap.down_arrow_ico);
                    unitIndex = 1;
                }

                break;
            case R.id.word_card_bg:
                //灰色处理
                if (levelIndex == 2){
                    wordCardLevelRv.setVisibility(View.GONE);
                    wordCardBg.setVisibility(View.GONE);
                    wordCardLevelText.setTextColor(getResources().getColor(R.color.colorGray));
                    wordCardLevelIco.setImageResource(R.mipmap.down_arrow_ico);
                    wordCardUnitsText.setTextColor(getResources().getColor(R.color.colorGray));
                    wordCardUnitsIco.setImageResource(R.mipmap.down_arrow_ico);
                    levelIndex = 1;
                }else if (unitIndex == 2){
                    wordCardUnitsRv.setVisibility(View.GONE);
                    wordCardBg.setVisibility(View.GONE);
                    wordCardUnitsText.setTextColor(getResources().getColor(R.color.colorGray));
                    wordCardUnitsIco.setImageResource(R.mipmap.down_arrow_ico);
                    wordCardLevelText.setTextColor(getResources().getColor(R.color.colorGray));
                    wordCardLevelIco.setImageResource(R.mipmap.down_arrow_ico);
                    unitIndex = 1;
                }

                break;
        }
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public WordCardModel getModel() {
        return new WordCardModel();
    }

    @Override
    public void onRespose(int type, int requestCode, Object object) {
        dismissHud();
        hideNoNetwork();
        switch (requestCode){
            case ApiConfig.QUERY_LEVEL:
                //词库分类
                QueryLevelDTO queryLevelDTO = (QueryLevelDTO) object;
                // Entries are appended, not replaced, so each QUERY_LEVEL reply adds to the list;
                // the first entry is marked selected as the default choice.
                levelList.addAll(queryLevelDTO.getData().getData());
                levelList.get(0).setSelected(1);
                categoryAapter.notifyDataSetChanged();

                break;
            case ApiConfig.QUERY_UNIT_BYLEVEL:
                //单元分类
                QueryLevelDTO queryUnitDTO = (QueryLevelDTO) object;
                unitsList.addAll(queryUnitDTO.getData().getData());
                unitsList.get(0).setSelected(1);
                unitsAadapter.notifyDataSetChanged();

                break;
            case ApiConfig.QUERY_LEVEL_UNIT_All:
                //列表数据
                queryLevelUnitAllDTO = (QueryLevelUnitAllDTO) object;
                // Normal load: an empty page shows the no-data view and leaves sum unchanged.
                if (type == RefreshConfig.NORMAL){
                    if (queryLevelUnitAllDTO.getData().getData().size() > 0){
                        if (queryLevelUnitAllDTO != null){
                            // Fewer than 20 cards means there is no further page, so pull-up is
                            // blocked while the grid does not fill the screen.
                            if (queryLevelUnitAllDTO.getData().getData().size() < 20){                                      //上拉无更多数据
                                refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                            }else {
                                refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
                            }
                            // Type 1 is a first page, so it replaces the list; a retry through
                            // onClickGetDate may come with cards already listed.
                            unitAll.clear();
                            unitAll.addAll(queryLevelUnitAllDTO.getData().getData());
                            wordCardAdapter.notifyDataSetChanged();
                            sum +=1;
                            hideNoDate();
                        }
                    }else {
                        showNoDate();
                    }
                }else if (type == RefreshConfig.LOADMORE){
                    unitAll.addAll(queryLevelUnitAllDTO.getData().getData());
                    wordCardAdapter.notifyDataSetChanged();
                    sum +=1;
                    refreshLayout.finishLoadMore();
                    if (queryLevelUnitAllDTO.getData().getData().size() < 20){
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                        View view = getLayoutInflater().inflate(R.layout.foot_view_general, (ViewGroup) wordCardRv.getParent(), false);
                        wordCardAdapter.addFooterView(view);
                    }
                }else if (type == RefreshConfig.BACKDATA){
                    unitAll.clear();
                    unitAll.addAll(queryLevelUnitAllDTO.getData().getData());
                    sum +=1;
                    wordCardRv.scrollToPosition(0);
                    wordCardAdapter.removeAllFooterView();
                    if (queryLevelUnitAllDTO.getData().getData().size() < 20){
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                        View view = getLayoutInflater().inflate(R.layout.foot_view_general, (ViewGroup) wordCardRv.getParent(), false);
                        wordCardAdapter.addFooterView(view);
                    }else {
                        // A full page turns load-more back on, since an earlier short page may
                        // have switched it off.
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                    }
                    wordCardAdapter.notifyDataSetChanged();
                    //关闭界面
                    wordCardLevelRv.setVisibility(View.GONE);
                    wordCardBg.setVisibility(View.GONE);
                    wordCardLevelText.setTextColor(getResources().getColor(R.color.colorGray));
                    wordCardLevelIco.setImageResource(R.mipmap.down_arrow_ico);
                    wordCardUnitsRv.setVisibility(View.GONE);
                    wordCardUnitsText.setTextColor(getResources().getColor(R.color.colorGray));
                    wordCardUnitsIco.setImageResource(R.mipmap.down_arrow_ico);
                }

                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        dismissHud();
        refreshLayout.finishLoadMore();
        showNoNetwork();

    }

    /**
     * 单元点击监听
     */
    private void setOnUnitClick() {
        // Selecting a unit stores its value, marks the unit panel closed, marks only the clicked
        // item selected, and requests page 1 with the current level.
        unitsAadapter.setOnClickListener(new WordCardUnitsAadapter.onClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                //赋值单元
                units = unitsList.get(position).getProValue();
                unitIndex = 1;
                for (int i = 0;i < unitsList.size();i++){
                    if (position == i){
                        unitsList.get(i).setSelected(1);
                        // Position 0 is labeled with the all-units string instead of its own
                        // value.
                        if (position == 0){
                            wordCardUnitsText.setText(getResources().getString(R.string.all_units));
                        }else {
                            wordCardUnitsText.setText(unitsList.get(i).getProValue());
                        }
                    }else {
                        unitsList.get(i).setSelected(0);
                    }
                }
                // Reset before the map is built so the request asks for page 1; onRespose then
                // raises sum to 2.
                sum = 1;
                unitsAadapter.notifyDataSetChanged();
                //列表请求
                Map<String,Object> map = new HashMap<>();
                map.put("level",level);
                map.put("unit",units);
                map.put("pageNum",sum);
                map.put("pageSize",pageSize);
                map.put("stuId",getStuId());
                presenter.getData(RefreshConfig.BACKDATA,ApiConfig.QUERY_LEVEL_UNIT_All,map);

            }
        });
    }

    /**
     * 词库点击监听
     */
    private void setOnLevelClick() {
        // Same flow for levels, except the header label comes from getLevelKey while the request
        // sends getLevelValue.
        categoryAapter.setOnClickListener(new WordCardCategoryAapter.onClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                //赋值level
                level = levelList.get(position).getLevelValue();
                levelIndex = 1;
                for (int i = 0;i < levelList.size();i++){
                    if (position == i){
                        levelList.get(i).setSelected(1);
                        // An entry whose key is "全部" is labeled with the all_level string resource
                        // instead of its key.
                        if (levelList.get(i).getLevelKey().equals("全部")){
                            wordCardLevelText.setText(getResources().getString(R.string.all_level));
                        }else {
                            wordCardLevelText.setText(levelList.get(i).getLevelKey());
                        }
                    }else {
                        levelList.get(i).setSelected(0);
                    }
                }
                categoryAapter.notifyDataSetChanged();
                sum = 1;
                //列表请求
                Map<String,Object> map = new HashMap<>();
                // This is the same value just assigned to the level field.
                map.put("level",levelList.get(position).getLevelValue());
                map.put("unit",units);
                map.put("pageNum",sum);
                map.put("pageSize",pageSize);
                map.put("stuId",getStuId());
                presenter.getData(RefreshConfig.BACKDATA,ApiConfig.QUERY_LEVEL_UNIT_All,map);

            }
        });
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Sends the current filters and the page number held in sum; onRespose appends the reply.
        Map<String,Object> map = new HashMap<>();
        map.put("level",level);
        map.put("unit",units);
        map.put("pageNum",sum);
        map.put("pageSize",pageSize);
        map.put("stuId",getStuId());
        presenter.getData(RefreshConfig.LOADMORE,ApiConfig.QUERY_LEVEL_UNIT_All,map);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the pull-down at once without requesting data, so pull-to-refresh does not reload
        // the grid.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onClickGetDate() {
        super.onClickGetDate();
        // Retry starts again from page 1 under the chosen level and unit. Type 1 replaces the
        // existing list.
        sum = 1;
        // Unlike the first load in initData, this request carries the chosen level and unit
        // filters.
        Map<String,Object> map = new HashMap<>();
        map.put("level",level);
        map.put("unit",units);
        map.put("pageNum",sum);
        map.put("pageSize",pageSize);
        map.put("stuId",getStuId());
        presenter.getData(RefreshConfig.NORMAL,ApiConfig.QUERY_LEVEL_UNIT_All,map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_card;
    }
}
