package com.yao.guang.debugtools.model.subitem;

/** One choice of a debug choice list. */
public class ExpandItem {
    private final String title;

    public ExpandItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
