/*
 * Stores a boolean debug flag as a string in MediaStorePrefs and exposes it as a switch in a
 * debug-tools panel. createDebugModel builds the switch: its starting state comes from
 * readDebugSwitch, and each toggle goes through saveDebugSwitch followed by a toast. The class
 * keeps no state of its own; everything lives in the preference store.
 */
package com.syvetor.answer.debug;

import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;
import com.yao.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppUtils4;
import unnamed.MediaStorePrefs;
import unnamed.ToastUtils2;
import unnamed.StringDecoder;

public class AnswerDebug {

    private static final String debugSwitchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String debugSwitchGroup = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so "TRUE" gives true,
     * while "1", "yes" or the default text gives false.
     */
    public static boolean readDebugSwitch() {
        return Boolean.parseBoolean(MediaStorePrefs.getInstance()
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static DebugModel createDebugModel() {
        // The debug tools call back into this anonymous ISettingSwitch for the title, the
        // clickability, the starting value and change events.
        DebugModelItem item = new DebugModelItemSwitchFac()
                .createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }

                    @Override
                    public boolean defaultValue() {
                        // Reads the preference on every call, so the switch shows the last stored
                        // value rather than a cached one.
                        return readDebugSwitch();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean newValue) {
                        // Boolean.toString yields "true" or "false", which are forms that
                        // parseBoolean reads back as the same boolean.
                        String dSwitch = Boolean.toString(newValue);
                        saveDebugSwitch(dSwitch);
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        // The model is tied to the application context, not to the Context that onChangeValue
        // receives.
        return DebugModel.newDebugModel(AppUtils4.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(item);
    }

    /**
     * Passes the string through unchanged, so any caller storing text other than "true" will later
     * read false.
     */
    public static void saveDebugSwitch(String save) {
        storeDebugSwitch(save);
    }

    private static void storeDebugSwitch(String save) {
        MediaStorePrefs.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), save);
    }

}
