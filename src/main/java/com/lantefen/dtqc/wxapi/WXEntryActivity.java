/*
 * Subclasses the basis WXEntryActivity unchanged, so it is present under this package.
 */
package com.lantefen.dtqc.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
