package cn.telriza.zpstock.dto;

import cn.telriza.zpstock.adapter.DemoClassAdapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Top-level, expandable list item; its children are DemoClassChildrenItem rows.
 */
public class DemoClasLevel0Item extends AbstractExpandableItem<DemoClassChildrenItem> implements MultiItemEntity {
    /**
     * The id is sent on when the item is tapped, so it must be the server's id for this entry.
     */
    public int id;
    /**
     * Header text of this group.
     */
    public String name;

    /**
     * id must be the server's id for the entry, since it is sent on when the item is tapped.
     */
    public DemoClasLevel0Item(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int getItemType() {
        // DemoClassAdapter.TYPE_LEVEL_0, the header layout.
        return DemoClassAdapter.TYPE_LEVEL_0;
    }

    /**
     * Level 0 is the top of the expandable tree; its children sit below it.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
