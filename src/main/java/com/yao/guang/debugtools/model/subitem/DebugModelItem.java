package com.yao.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

/** One item of a debug menu section, shown by the view it makes from its setting. */
public abstract class DebugModelItem<T extends IDebugModelItemSetting> {
    protected T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public abstract View createView(Context context);
}
