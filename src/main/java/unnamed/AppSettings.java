/*
 * Singleton that stores one boolean in the tertiary AppPrefs store under a decoded key. isEnabled
 * reads it with false as the default, and setEnabled writes it and returns the result of commit2.
 */
package unnamed;

public class AppSettings implements BooleanSettings {

    public static AppSettings getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        return AppPrefs.openTertiary(AppUtils4.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean value) {
        AppPrefs appPrefs = AppPrefs.openTertiary(AppUtils4.getApplication());
        appPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return appPrefs.commit2();
    }

    public static class InstanceHolder {
        private static final AppSettings instance = new AppSettings();

        private InstanceHolder() {
        }

        public static AppSettings getInstance() {
            return instance;
        }
    }
}
