/*
 * Built the same way as the other factories: createItem returns an empty text item, and createView
 * reads title and value once. The text does not update later if the value changes.
 */
package com.yao.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/** Makes text items: a title and its value. */
public class DebugModelItemTextFac extends DebugItemFactory<DebugModelItemTextFac.DebugModelItemText.ISettingText> {

    public DebugModelItem createTextItem(DebugModelItemText.ISettingText setting) {
        return buildItem(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemText.ISettingText> createItem(DebugModelItemText.ISettingText setting) {
        return new DebugModelItemText();
    }

    public static class DebugModelItemText extends DebugModelItem<DebugModelItemText.ISettingText> {

        @Override
        public View createView(Context context) {
            TextView view = new TextView(context);
            // Joins title and value with a colon and space; for example "Channel" and "1001" show
            // "Channel: 1001". String concatenation turns a null value into "null".
            view.setText(setting.showTitle() + ": " + setting.showValue());
            // Selectable so the shown value can be copied.
            view.setTextIsSelectable(true);
            return view;
        }

        public interface ISettingText extends IDebugModelItemSetting {
            String showValue();
        }
    }
}
