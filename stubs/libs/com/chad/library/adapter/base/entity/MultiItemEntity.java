package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by a registry): an item that names
 * its own view type, so a multi-type adapter can pick the layout registered for it.
 */
public interface MultiItemEntity {
    int getItemType();
}
