/*
 * Keeps one menu builder per application context, with an ordered list of debug models that the
 * caller fills and then opens as a new-task activity. Calls chain: load() or setModel() clears the
 * list, and addModel() appends non-null models. show() or start() launches the activity from the
 * stored context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.yao.guang.debugtools.DebugToolsActivity;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The debug menu: load() starts an empty menu, addModel/setModel fill it, show()/start() open it
 * (DebugToolsActivity shows the models in order).
 */
public class DebugMenuBuilder {
    private static DebugMenuBuilder instance;

    private final Context context;
    private final List<DebugModel> models = new ArrayList<>();

    private DebugMenuBuilder(Context context) {
        // Stores the application context where there is one, so the builder does not hold an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DebugMenuBuilder getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context makes a new builder, which starts with an empty model
        // list.
        if (instance == null || instance.context != appContext) {
            instance = new DebugMenuBuilder(context);
        }
        return instance;
    }

    public DebugMenuBuilder load() {
        models.clear();
        return this;
    }

    public DebugMenuBuilder addModel(DebugModel model) {
        if (model != null) {
            models.add(model);
        }
        return this;
    }

    public DebugMenuBuilder setModel(DebugModel model) {
        models.clear();
        return addModel(model);
    }

    public List<DebugModel> getModels() {
        return models;
    }

    public void show() {
        Intent intent = new Intent(context, DebugToolsActivity.class);
        // Needed because the stored context is normally the application context, which can start
        // an activity only in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void start() {
        show();
    }
}
