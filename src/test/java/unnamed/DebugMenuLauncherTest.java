package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.yao.guang.debugtools.DebugToolsActivity;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The debug menu as MainActivity opens it in a debug build (the app's start, which sets up ARouter, has run):
 * the launcher's sections, then the business module's.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuLauncherTest {

    @Test
    public void menuOpensWithTheLaunchersSections() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        DebugMenuLauncher.showDebugMenu(host);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugToolsActivity.class.getName(), started.getComponent().getClassName());
        // the base section (InformationEdit's item), ad jump, information, route, jump, edit, switches;
        // then the business service's own section when it has one
        List<DebugModel> sections = DebugMenuBuilder.getInstance(app).getModels();
        DebugModel business = ComponentManager.Companion.getInstance().getComponentProvider().getDebugModel();
        assertEquals(business == null ? 7 : 8, sections.size());
        assertEquals(1, sections.get(0).getItems().size());
        // the menu's screen builds every section's items
        Robolectric.buildActivity(DebugToolsActivity.class, started).setup();
    }
}
