/*
 * Sections are built through the two newDebugModel factories, since the constructor is private.
 * Items are then added by chaining appendItem. Title and action are fixed at creation, and only
 * the item list grows.
 */
package com.yao.guang.debugtools.model;

import android.content.Context;

import com.yao.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** One section of the debug menu: a title, its items and, optionally, what tapping the title does. */
public class DebugModel {
    private final String title;
    private final ClickAction action;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(String title, ClickAction action) {
        this.title = title;
        this.action = action;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, ClickAction action) {
        return new DebugModel(title, action);
    }

    public DebugModel appendItem(DebugModelItem item) {
        // Null items are dropped, so the list never holds null from this method.
        if (item != null) {
            items.add(item);
        }
        // Returns this so calls can be chained.
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ClickAction getAction() {
        return action;
    }

    public List<DebugModelItem> getItems() {
        // Returns the live list, not a copy. Changes the caller makes show up in the menu.
        return items;
    }

    public interface ClickAction {
        void onClick();
    }
}
