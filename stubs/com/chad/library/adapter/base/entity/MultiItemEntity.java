package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.chad.library; not served by
 * the registry): an item that names its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
