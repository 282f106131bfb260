/*
 * Built the same way as the button factory: createItem returns a switch item with no setting, and
 * createView reads the setting. The setting is queried three times when the view is built: title,
 * defaultValue and canClick. After that it is told of each user toggle.
 */
package com.yao.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/** Makes switch items: the switch starts at defaultValue and tells onChangeValue each change. */
public class DebugModelItemSwitchFac extends DebugItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    public DebugModelItem createSwitchItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return buildItem(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> createItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch();
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        @Override
        public View createView(final Context context) {
            Switch view = new Switch(context);
            view.setText(setting.showTitle());
            // Sets the initial state before the listener is attached, so defaultValue never comes
            // back through onChangeValue.
            view.setChecked(setting.defaultValue());
            // When canClick is false the switch still shows defaultValue, but the user cannot
            // toggle it.
            view.setEnabled(setting.canClick());
            // Fires only on later changes, passing the new state.
            view.setOnCheckedChangeListener((button, checked) -> setting.onChangeValue(context, checked));
            return view;
        }

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean canClick();

            boolean defaultValue();

            void onChangeValue(Context context, boolean newValue);
        }
    }
}
