package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * A component of ComponentRegistry: it gets the Application when the registry creates it.
 * ApplicationHolder2 is its base implementation.
 */
public interface AdActionListener {
    Application getApplication();

    void setApplication(Application application);

    Context getContext();
}
