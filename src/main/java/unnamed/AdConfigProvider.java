package unnamed;

import android.content.Context;

/** The app's channel and SDK version for the statistics reports, a ComponentRegistry service (ClassPairTimer pairs it with AppInitModule). */
public interface AdConfigProvider extends AdActionListener {

    int getChannelId(Context context);

    int getSdkVersion(Context context);
}
