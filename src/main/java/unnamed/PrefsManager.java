/*
 * Groups small persisted settings behind a lazily created singleton and spreads them over four
 * places: an AppPrefs store opened through openSecondary inside each method, an MMKV store named
 * by storeName, the MediaStorePrefs singleton, and a per-instance HashMap that is lost with the
 * process. Every key is a StringDecoder.decode result computed at the call site or in a field
 * initializer. Most methods are a single read or write. isEnabledWithRemote and
 * isStoredAndNotOverridden combine a remote switch from the component manager's config provider
 * with stored booleans. setFlagAndNotify commits a boolean before posting a sticky EventBus event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings kept in shared preferences, MMKV and an in-memory cache.
 */
public class PrefsManager {

    /**
     * MMKV store id shared by every MMKV read and write below, including the static launch-count
     * methods.
     */
    private static final String storeName = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * Cache key read by isCachedFlag; an absent entry reads as false.
     */
    private final String flagKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Cache key written by cacheFlag and read by isEnabledCached; an absent entry reads as true.
     */
    private final String mapFlagKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Cache key under which cacheCount stores an Integer for getCachedCount.
     */
    private static final String countKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * MMKV key holding the launch counter as a long.
     */
    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * In-memory values keyed by the decoded cache keys: a Boolean under mapFlagKey and an Integer
     * under countKey. Contents start empty for every new instance and are never persisted.
     */
    private HashMap<String, Object> cache = new HashMap<String, Object>();

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile PrefsManager instance;

    public PrefsManager() {
    }

    /**
     * Returns 0 both when the store cannot be obtained and when the key has never been written, so
     * callers cannot tell the two apart.
     */
    public static long getLaunchCount() {
        MMKV mmkv = MmkvHelper.getMmkv(storeName);
        if (mmkv != null) {
            return mmkv.decodeLong(launchCountKey, 0);
        }
        return 0;
    }

    /**
     * Parity check on the last character of the stored device id; an empty or null id gives false.
     */
    public static boolean isEvenDeviceId(Context context) {
        String deviceId = DeviceInfoHelper2.getStoredId(context);
        if (TextUtils.isEmpty(deviceId)) return false;

        // The char widens to its code point, not its digit value. For a digit the parity still
        // matches, because '0' is code 48: an id ending in '7' gives 55, which is odd, so false.
        // For a letter the code decides, e.g. 'a' is 97, so false.
        return Integer.valueOf(deviceId.charAt(deviceId.length() - 1)) % 2 == 0;
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner one stops two
     * threads that both saw null from each creating an instance.
     */
    public static PrefsManager getInstance() {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Read-then-write through getLaunchCount: a stored 4 becomes 5, and an absent key becomes 1.
     * With no store, nothing is written.
     */
    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvHelper.getMmkv(storeName);
        if (mmkv != null) {
            long launchCount = getLaunchCount();
            launchCount += 1;
            mmkv.encode(launchCountKey, launchCount);
        }
    }

    /**
     * Stores a boolean in AppPrefs and finishes with commit2().
     */
    public void putFlag(boolean isEnable) {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        splashPrefs.putBoolean(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                isEnable);
        splashPrefs.commit2();
    }

    /**
     * Stores a string and finishes with apply() instead of commit2().
     */
    public void putText(String text) {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        splashPrefs.putString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                text);
        splashPrefs.apply();
    }

    /**
     * Defaults to true until cacheFlag has stored a value.
     */
    public boolean isEnabledCached() {
        if (cache.containsKey(mapFlagKey)) {
            return (Boolean) cache.get(mapFlagKey);
        }
        return true;
    }

    /**
     * Reads a stored long, falling back to 0 when the key is absent.
     */
    public long getSavedLong() {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        return splashPrefs.getLong(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                0L
        );
    }

    /**
     * Persists with apply(), not commit2().
     */
    public void putStringCommitted(String text) {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        splashPrefs.putString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                text
        );
        splashPrefs.apply();
    }

    /**
     * Persists with commit2(), not apply().
     */
    public void putStringApplied(String text) {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        splashPrefs.putString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                text
        );
        splashPrefs.commit2();
    }

    public String getStoredString() {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        return splashPrefs.getString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                "");
    }

    public void putLongApplied(long value) {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        splashPrefs.putLong(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                value);
        splashPrefs.commit2();
    }

    /**
     * Returns false only when the stored string equals one decoded constant; an absent key reads
     * as "" and so returns true unless that constant is also "".
     */
    public boolean isStoredMatch() {
        String startAction = AppPrefs.openSecondary(AppUtils4.getApplication()).getString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                "");
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(startAction)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{}
            );
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{}
        );

        return true;
    }

    /**
     * Boolean with default false. isEnabledWithRemote and setFlagAndNotify use it as the gate for
     * their stored-value branch and their event post.
     */
    public boolean isFlagSet() {
        AppPrefs appPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        return appPrefs.getBoolean(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                false);
    }

    /**
     * Checks only that the key exists, whatever its value, unlike the getBoolean readers.
     */
    public boolean hasStoredValue() {
        AppPrefs appPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        return appPrefs.contains(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
    }

    /**
     * True only when the key is present and isEnabledWithRemote yields false. Both checks go
     * through the singleton rather than this instance.
     */
    public boolean isStoredAndNotOverridden() {
        if (getInstance().hasStoredValue() && !(getInstance().isEnabledWithRemote())) {
            return true;
        }
        return false;
    }

    public String getStoredText() {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        return splashPrefs.getString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                "");
    }

    /**
     * Reads a numeric string from MediaStorePrefs, with a decoded string as the fallback value.
     */
    public int getParsedIntSetting() {
        String value = MediaStorePrefs.getInstance().getString(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        // parseInt throws NumberFormatException for non-numeric text. A value of "0" maps to
        // AdConfig2.sdkVersion, e.g. "0" gives sdkVersion while "3" gives 3.
        int intValue = Integer.parseInt(value);
        return intValue == 0 ? AdConfig2.sdkVersion : intValue;
    }

    /**
     * Resolution order: a non-null remote switch wins outright. Otherwise, when isFlagSet is true,
     * a second stored boolean (default true) decides. In every remaining case the result is false.
     */
    public boolean isEnabledWithRemote() {
        Boolean getSwitch = ComponentManager.Companion.getInstance().getConfigProvider().getRemoteSwitch();
        if (getSwitch != null) {  //优先取远程开关
            return getSwitch;
        }

        // Reaching here means the remote switch was null.
        if (isFlagSet()) {
            AppPrefs appPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
            boolean isEnable = appPrefs.getBoolean(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + isEnable;
            return isEnable;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        return false;
    }

    /**
     * Identical in effect to saveFlagCommitted: both put a boolean and call commit2().
     */
    public void saveFlagApplied(boolean isFirst) {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        splashPrefs.putBoolean(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                isFirst);
        splashPrefs.commit2();
    }

    public void saveFlagCommitted(boolean isFirst) {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        splashPrefs.putBoolean(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                isFirst);
        splashPrefs.commit2();
    }

    /**
     * Constant false; reads no storage.
     */
    public boolean isNeverEnabled() {
        return false;
    }

    public void setIntValue(int value) {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        splashPrefs.putInt(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                value);
        splashPrefs.commit2();
    }

    /**
     * Boolean from the MMKV store, false when the key is absent.
     */
    public boolean getMmkvFlag() {
        return MmkvHelper.getMmkv(storeName).getBoolean(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);
    }

    public void setMmkvFlag(boolean flag) {
        MmkvHelper.getMmkv(storeName).encode(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), flag);
    }

    /**
     * Returns -1 for three cases: no entry, a null entry, or a value that is not an Integer.
     */
    public int getCachedCount() {
        if (cache.containsKey(countKey)) {
            Object rst = cache.get(countKey);
            if (rst != null) {
                try {
                    return (Integer) rst;
                } catch (Exception ex) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Uses null as the default so callers can tell an absent key from a stored empty string.
     */
    @Nullable
    public String getStoredNullableString() {
        AppPrefs appPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        return appPrefs.getString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                null);
    }

    public String getMmkvString() {
        MMKV mmkv = MmkvHelper.getMmkv(storeName);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Default true: an unset key counts as enabled.
     */
    public boolean isFlagEnabledDefault() {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        return splashPrefs.getBoolean(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                true);
    }

    /**
     * Overrides the true default that isEnabledCached reports for this instance only.
     */
    public void cacheFlag(boolean isEnable) {
        cache.put(mapFlagKey, isEnable);
    }

    /**
     * Two-state migration of a stored string. An empty or absent value is set to one decoded
     * constant. A value equal to a second decoded constant is replaced. Any other value is left
     * untouched.
     */
    public void initializeStoredValue() {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        String startAction = splashPrefs.getString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                "");
        // Treats both an absent key (default "") and a stored empty string as uninitialised.
        if (TextUtils.isEmpty(startAction)) {
            splashPrefs.putString(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            splashPrefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{}
            );
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(startAction)) {
            // Overwrites the matched value and commits right away, so later reads in this process
            // see the new string.
            splashPrefs.putString(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            splashPrefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public boolean isStoredEnabled() {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        return splashPrefs.getBoolean(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                true);
    }

    /**
     * Boolean with default false, so an unset key reads as false.
     */
    public boolean isStoredFlagOff() {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        boolean isFirst = splashPrefs.getBoolean(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                false);
        return isFirst;
    }

    /**
     * 设置开关状态
     *
     * @param enable 传入true打开，false关闭
     */
    public void setFlagAndNotify(boolean enable) {
        // The value is committed before isFlagSet is read, so the gate below sees the store after
        // this write.
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        splashPrefs.putBoolean(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                enable);
        splashPrefs.commit2();
        //EventBus通知到响应的模块
        if (isFlagSet()) {
            // Sticky posting keeps the latest event for subscribers that register after the post.
            // Nothing is posted while isFlagSet is false.
            EventBus.getDefault().postSticky(new SplashEventHandler(enable));
        }
    }

    /**
     * Unconditionally stores true and commits; no event is posted, unlike setFlagAndNotify.
     */
    public void enableFlag() {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        splashPrefs.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        splashPrefs.commit2();
    }

    public String getMmkvText() {
        MMKV mmkv = MmkvHelper.getMmkv(storeName);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Autoboxed to Integer, so getCachedCount's cast succeeds for values stored here.
     */
    public void cacheCount(int count) {
        cache.put(countKey, count);
    }

    public boolean isStoredDisabledFlag() {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        return splashPrefs.getBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false);
    }

    /**
     * Returns false when flagKey has no cache entry.
     */
    public boolean isCachedFlag() {
        if (cache.containsKey(flagKey)) {
            return (Boolean) cache.get(flagKey);
        }
        return false;
    }

    /**
     * Stores the int as decimal text, the form getParsedIntSetting parses back with parseInt.
     */
    public void saveIntAsText(int value) {
        MediaStorePrefs.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
    }

    public void setMmkvText(String text) {
        MmkvHelper.getMmkv(storeName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
    }

    /**
     * True when the stored date string is empty, the formatted current date is empty, or
     * daysBetween returns more than 55. A result of 56 expires; 55 does not.
     */
    public boolean isDateExpired() {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        String startAction = splashPrefs.getString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                "");
        String nowDate = DateUtils2.formatDate(new Date());
        if (TextUtils.isEmpty(startAction) || TextUtils.isEmpty(nowDate) || DateUtils2.daysBetween(nowDate, startAction) > 55) {
            return true;
        }
        return false;
    }

    public void saveMmkvString(String text) {
        MmkvHelper.getMmkv(storeName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
    }

    /**
     * Same store and write pattern as saveMmkvString and setMmkvText: one string written with
     * encode.
     */
    public void writeMmkvString(String text) {
        MmkvHelper.getMmkv(storeName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
    }

    /**
     * Despite the name, finishes with commit2() like the other boolean writers.
     */
    public void saveFlagAsync(boolean value) {
        AppPrefs sharedPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        sharedPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sharedPrefs.commit2();
    }

    public boolean isStoredUnset() {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        return splashPrefs.getBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                false);
    }

    public String getMmkvValue() {
        MMKV mmkv = MmkvHelper.getMmkv(storeName);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Int setting, 0 when the key is absent.
     */
    public int getStoredInt() {
        AppPrefs splashPrefs = AppPrefs.openSecondary(AppUtils4.getApplication());
        int number = splashPrefs.getInt(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                0);
        return number;
    }

}
