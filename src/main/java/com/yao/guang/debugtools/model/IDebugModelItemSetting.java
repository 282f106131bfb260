package com.yao.guang.debugtools.model;

/** What a debug menu item shows and does. */
public interface IDebugModelItemSetting {
    String showTitle();
}
