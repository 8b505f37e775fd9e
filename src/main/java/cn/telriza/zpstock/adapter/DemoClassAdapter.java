/*
 * Renders a two-level expandable list of headers and child rows. Tapping a closed header first
 * posts its id through SubjectManager, then collapses every open header and expands the tapped
 * one, leaving only that group open. The type given to the constructor picks the message: 0 sends
 * DemoClass_otherInstitutionsInfoId, 1 sends DemoClass_recordsOfStudyId, and any other value sends
 * nothing but still expands. Tapping an open header does nothing.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.dto.DemoClasLevel0Item;
import cn.telriza.zpstock.dto.DemoClassChildrenItem;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.util.SubjectManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DemoClassAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private int type;
    private Activity activity;

    public DemoClassAdapter(Activity activity, int type, List<MultiItemEntity> data) {
        super(data);
        this.activity = activity;
        this.type = type;
        // Item types 0 and 1 map to the header and child layouts. convert casts by type, so type-0
        // items must be DemoClasLevel0Item and type-1 items DemoClassChildrenItem.
        addItemType(TYPE_LEVEL_0, R.layout.item_demo_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_demo_lv1);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        int viewType = helper.getItemViewType();

        switch (viewType) {
            case TYPE_LEVEL_0:
                final DemoClasLevel0Item clasLevel0Item = (DemoClasLevel0Item) item;
                final TextView textView = helper.getView(R.id.text_title);
                textView.setText(clasLevel0Item.name);
                // An open header gets the yellow background and dark text; a closed one gets a
                // gray outline and gray text.
                if (clasLevel0Item.isExpanded()) {
                    textView.setTextColor(activity.getResources().getColor(R.color.color_text_Black_333333));
                    textView.setBackgroundResource(R.drawable.text_bg_yellow);
                } else {
                    textView.setTextColor(activity.getResources().getColor(R.color.color_gray_BBBBBB));
                    textView.setBackgroundResource(R.drawable.stroke_gray);
                }

                helper.getView(R.id.text_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An open header ignores taps, so a group cannot be closed by tapping its
                        // own header.
                        if (clasLevel0Item.isExpanded()) {
                        } else {
                            // Read at tap time, because earlier collapses and expansions shift the
                            // header's adapter position after it was bound.
                            int pos = helper.getAdapterPosition();
                            ObserverDTO dto = new ObserverDTO();
                            switch (type) {
                                case 0:
                                    dto.setType(clasLevel0Item.id);
                                    SubjectManager.getInstance().sendMsg(MonitorConfig.DemoClass_otherInstitutionsInfoId, dto);
                                    break;
                                case 1:
                                    dto.setType(clasLevel0Item.id);
                                    SubjectManager.getInstance().sendMsg(MonitorConfig.DemoClass_recordsOfStudyId, dto);
                                    break;
                            }
                            if (clasLevel0Item.isExpanded()) {
                                collapse(pos);
                            } else {
                                // The tapped header is kept as an object because collapsing groups
                                // above it removes their child rows and moves it. Its index is
                                // found again with indexOf after the loop. Example with no header
                                // views: data is [A, a1, a2, B] with A open, and B is tapped at 3.
                                // The loop collapses A, the data becomes [A, B], and expand(1 + 0)
                                // opens B.
                                IExpandable expandable = (IExpandable) getData().get(pos);
                                int headLayoutCount = getHeaderLayoutCount();
                                // collapse every other expanded group before expanding this one
                                while (headLayoutCount < getData().size()) {
                                    // The loop condition rereads getData().size() on each pass,
                                    // since every collapse shortens the list.
                                    IExpandable ex2 = (IExpandable) getData().get(headLayoutCount);
                                    if (ex2.isExpanded()) {
                                        collapse(headLayoutCount);
                                    }
                                    headLayoutCount++;
                                }
                                expand(getData().indexOf(expandable) + getHeaderLayoutCount());

                            }
                        }
                    }
                });

                break;
            case TYPE_LEVEL_1:
                final DemoClassChildrenItem level1Item = (DemoClassChildrenItem) item;
                // Child rows only show their name and get no click handler here.
                helper.setText(R.id.text_content, level1Item.name);
                break;
        }
    }
}
