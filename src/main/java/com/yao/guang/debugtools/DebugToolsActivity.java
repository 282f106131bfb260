/*
 * Builds the whole menu in code, with no layout file. Models come from DebugMenuBuilder, and each
 * item makes its own view.
 */
package com.yao.guang.debugtools;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

import unnamed.DebugMenuBuilder;

/** The debug menu's screen: each model's title (tappable when it has an action), then its items. */
public class DebugToolsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; for example, density 2.0 gives 32 px. The cast truncates any
        // fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        for (DebugModel model : DebugMenuBuilder.getInstance(this).getModels()) {
            TextView title = new TextView(this);
            title.setText(model.getTitle());
            title.setTextSize(18);
            // Integer halving, so with 32 px the title gets 32 above and 16 below.
            title.setPadding(0, padding, 0, padding / 2);
            final DebugModel.ClickAction action = model.getAction();
            // Without an action no listener is set, so the title stays a plain label.
            if (action != null) {
                title.setOnClickListener(v -> action.onClick());
            }
            list.addView(title);
            for (DebugModelItem item : model.getItems()) {
                list.addView(item.createView(this));
            }
        }
        // Wraps the list so that menus taller than the screen can scroll. A ScrollView takes
        // exactly one child.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
