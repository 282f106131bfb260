/*
 * Holds one nested enum whose three values name how the dialog ended.
 */
package com.yao.guang.adsource.gdtsource.apk;

/**
 * 广点通打开/安装应用对话框的结果类型
 */
public class GdtApkType {
    public enum Type {
        /** 没有可打开或安装的应用 */
        NO_APP,
        /** 安装应用 */
        INSTALL,
        /** 打开应用 */
        OPEN
    }
}
