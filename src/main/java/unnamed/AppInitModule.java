package unnamed;

import android.content.Context;

/** The AdConfigProvider component: the app's channel as a number and the SDK version of the build settings. */
public class AppInitModule extends ApplicationHolder2 implements AdConfigProvider {
    @Override
    public int getChannelId(Context context) {
        try {
            return Integer.parseInt(ChannelManager.getChannel(context));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getSdkVersion(Context context) {
        return AdConfig2.sdkVersion;
    }
}
