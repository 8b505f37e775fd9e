/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's IExpandable (not served by a registry): an
 * item whose sub items the adapter's expand() inserts after it and collapse() removes again.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth in the tree, 0 for a top-level item. */
    int getLevel();
}
