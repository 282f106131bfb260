/*
 * createButtonItem passes the setting to the inherited buildItem. The overridden createItem
 * returns a new, empty DebugModelItemButton. Its createView reads setting, so the setting must be
 * attached through setIDebugModelItemSetting before the view is made, or the call throws
 * NullPointerException.
 */
package com.yao.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/** Makes button items: tapping one runs its onClick. */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.DebugModelItemButton.ISettingButton> {

    public DebugModelItem createButtonItem(DebugModelItemButton.ISettingButton setting) {
        return buildItem(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemButton.ISettingButton> createItem(DebugModelItemButton.ISettingButton setting) {
        // The setting argument is not stored here.
        return new DebugModelItemButton();
    }

    public static class DebugModelItemButton extends DebugModelItem<DebugModelItemButton.ISettingButton> {

        @Override
        public View createView(final Context context) {
            Button view = new Button(context);
            view.setText(setting.showTitle());
            // Uses the context the view was created with, captured as final for the lambda.
            view.setOnClickListener(v -> setting.onClick(context));
            return view;
        }

        public interface ISettingButton extends IDebugModelItemSetting {
            void onClick(Context context);
        }
    }
}
