/*
 * A child row holding only a name for a multi-type list adapter; its item type is fixed to the
 * adapter's level-one type.
 */
package cn.telriza.zpstock.dto;

import cn.telriza.zpstock.adapter.DemoClassAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DemoClassChildrenItem implements MultiItemEntity {
    public String name;

    public DemoClassChildrenItem(String name) {
        super();
        this.name = name;
    }

    /**
     * Always returns the same constant, so every instance is drawn with the level-one layout
     * whatever its name holds.
     */
    @Override
    public int getItemType() {
        return DemoClassAdapter.TYPE_LEVEL_1;
    }



}
