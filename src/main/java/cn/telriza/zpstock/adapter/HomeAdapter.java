/*
 * Shows course days in two row types, chosen by each CourseListDTO's item type. HAVE_CLASS rows
 * show the date plus five nested lists, and NO_CLASS rows show only the date. For HAVE_CLASS, each
 * nested RecyclerView gets a new LinearLayoutManager and a new adapter over one list from the
 * day's status map. Every one of those adapters also receives this row's adapter position, which
 * LeavesLearnAdapter passes on to ReadActivity.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.CourseListDTO;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<CourseListDTO, BaseViewHolder> {
    private Activity activity;

    public HomeAdapter(Activity activity, List<CourseListDTO> dataBeanList) {
        super(dataBeanList);
        this.activity = activity;
        // BaseMultiItemQuickAdapter inflates the layout registered for an item's type, so
        // HAVE_CLASS items get recyleview_item_one and NO_CLASS items get recyleview_item_two.
        addItemType(CourseListDTO.HAVE_CLASS, R.layout.recyleview_item_one);
        addItemType(CourseListDTO.NO_CLASS, R.layout.recyleview_item_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListDTO item) {
        // Switching on the holder's view type keeps the binding in step with the inflated layout;
        // the item_one_recyleview ids are looked up only in the HAVE_CLASS branch.
        switch (helper.getItemViewType()) {
            case CourseListDTO.HAVE_CLASS:
                helper.setText(R.id.item_timer, item.getData().getDate());
                // getAdapterPosition() is the outer row index. For the day at index 1, all five
                // inner adapters receive 1, and LeavesLearnAdapter sends it as the "position"
                // extra.
                CurriculumAdapter curriculumAdapter = new CurriculumAdapter(activity, helper.getAdapterPosition(), item.getData().getStatusMap().getPreviewCourseList());
                RecyclerView recyclerView = helper.getView(R.id.item_one_recyleview);
                LinearLayoutManager previewLine = new LinearLayoutManager(activity);
                recyclerView.setLayoutManager(previewLine);
                recyclerView.setAdapter(curriculumAdapter);

                // Each section repeats the same steps with its own view id and status-map list. A
                // new section needs another RecyclerView id in recyleview_item_one and a matching
                // block here.
                LiveAdapter liveAdapter = new LiveAdapter(activity, helper.getAdapterPosition(), item.getData().getStatusMap().getDirectCourseList());
                RecyclerView liveView = helper.getView(R.id.item_one_recyleview2);
                LinearLayoutManager directLine = new LinearLayoutManager(activity);
                liveView.setLayoutManager(directLine);
                liveView.setAdapter(liveAdapter);

                EvaluateTeacherAdapter evaluateTeacherAdapter = new EvaluateTeacherAdapter(activity, helper.getAdapterPosition(), item.getData().getStatusMap().getEvaluateTeacherList());
                RecyclerView evaluateTeacherView = helper.getView(R.id.item_one_recyleview3);
                LinearLayoutManager evaluate_line = new LinearLayoutManager(activity);
                evaluateTeacherView.setLayoutManager(evaluate_line);
                evaluateTeacherView.setAdapter(evaluateTeacherAdapter);


                // A new layout manager per view is needed because a RecyclerView cannot share one
                // LayoutManager with another RecyclerView.
                LeavesVideoAdapter leavesVideoAdapter = new LeavesVideoAdapter(activity, helper.getAdapterPosition(), item.getData().getStatusMap().getLeavesVideoList());
                RecyclerView leavesVideoView = helper.getView(R.id.item_one_recyleview4);
                LinearLayoutManager leavesVideoLine = new LinearLayoutManager(activity);
                leavesVideoView.setLayoutManager(leavesVideoLine);
                leavesVideoView.setAdapter(leavesVideoAdapter);

                LeavesLearnAdapter leavesLearnAdapter = new LeavesLearnAdapter(activity, helper.getAdapterPosition(), item.getData().getStatusMap().getLeavesLearnList());
                RecyclerView leavesLearnView = helper.getView(R.id.item_one_recyleview5);
                LinearLayoutManager leavesLine = new LinearLayoutManager(activity);
                leavesLearnView.setLayoutManager(leavesLine);
                leavesLearnView.setAdapter(leavesLearnAdapter);
                break;
            case CourseListDTO.NO_CLASS:
                // Days without classes need no nested lists, so only the date is set.
                helper.setText(R.id.item_timer, item.getData().getDate());
                break;
        }
    }
}
