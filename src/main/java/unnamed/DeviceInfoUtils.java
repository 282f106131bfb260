/*
 * Assembles a JSON payload describing the device, the host app and the current user, and supplies
 * short strings chosen by a configured integer mode. Configuration comes from an ApplicationHolder
 * fetched from ComponentRegistry, either directly or through loadConfig, and user data comes from
 * UserService. attachDeviceInfo puts the buildDeviceInfo result under a decoded key of the
 * caller's object, then passes that object to wrapInObject, so the device info ends up two levels
 * below the returned object. The resolve*Mode methods share one shape: they branch on mode 0, 2, 3
 * or anything else and return a decoded constant.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the device information payload and the mode dependent values.
 * Every method logs its elapsed time when it exceeds a fixed threshold.
 */
public class DeviceInfoUtils {

    /**
     * Value tested by the first branch of each resolve*Mode method, although those methods compare
     * getMode() against the literal 0 rather than reading this field.
     */
    public static final int MODE_DEFAULT = 0;

    /**
     * Alias with the same value as MODE_DEFAULT, so code using either name selects the same
     * branch.
     */
    @Deprecated
    public static final int MODE_LEGACY = MODE_DEFAULT;


    /**
     * Fetches the shared ApplicationHolder from ComponentRegistry. Each resolve*Mode method calls
     * this once, then calls getMode() on the result up to three times. Nothing here checks for
     * null, so a null result makes the caller throw NullPointerException at its first getMode()
     * call.
     */
    private static ApplicationHolder loadConfig() {
        // Start time in milliseconds. Every method here follows the same pattern of subtracting
        // this from a second reading taken just before it returns.
        long l = System.currentTimeMillis();
        ApplicationHolder config = ComponentRegistry.get(ApplicationHolder.class);
        long elapsed = System.currentTimeMillis() - l;
        // Wall-clock readings can step backwards and make elapsed negative. That case fails the
        // comparison and prints nothing.
        if (elapsed > 1703748012193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Maps the configured mode to one of four decoded strings. Modes 0, 2 and 3 each have their
     * own branch, and every other value, 1 included, falls to the last branch. Example: getMode()
     * returning 1 fails all three comparisons and returns the else-branch string.
     */
    public static String resolveFirstMode() {
        long l = System.currentTimeMillis();
        ApplicationHolder config = loadConfig();
        String modeInKey;
        // getMode() is called again for each comparison instead of being read once into a local.
        if (config.getMode() == 0) {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        } else if (config.getMode() == 2) {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        } else if (config.getMode() == 3) {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        } else {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        }
    }

    /**
     * Same branch order as resolveFirstMode (0, 2, 3, then anything else), with each branch
     * returning its own decoded string. The timing print is repeated inside every branch because
     * each branch returns early.
     */
    public static String resolveSecondMode() {
        long l = System.currentTimeMillis();
        ApplicationHolder config = loadConfig();
        String modeInKey;
        if (config.getMode() == 0) {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        } else if (config.getMode() == 2) {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        } else if (config.getMode() == 3) {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        } else {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        }
    }

    /**
     * Concatenates the three values, appends a separator chosen by whether the
     * result already contains a marker, then appends the current time.
     */
    public static String joinWithTimestamp(String deviceId, String mod, String userId) {
        long l = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        // StringBuilder.append writes a null argument as the text "null", so a missing id still
        // produces a string rather than an exception.
        builder.append(deviceId).append(mod).append(userId);
        // The marker is searched for in all three ids joined together, not in any single one.
        // indexOf returns -1 when the marker is absent, which selects the first separator; any
        // match selects the second.
        if (builder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This decoded piece follows the chosen separator on both paths and sits just before the
        // timestamp.
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The timestamp is a fresh currentTimeMillis reading, so two calls with identical ids give
        // different results once the clock has advanced. With ids "a", "b" and "c" the output is
        // "abc", then the separator, then the fixed piece, then the millisecond count.
        builder.append(System.currentTimeMillis());
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703748012193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Third mode-to-string lookup. It has the same branch structure as the other resolve*Mode
     * methods and differs only in the decoded constants it returns.
     */
    public static String resolveThirdMode() {
        long l = System.currentTimeMillis();
        ApplicationHolder config = loadConfig();
        String modeInKey;
        if (config.getMode() == 0) {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        } else if (config.getMode() == 2) {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        } else if (config.getMode() == 3) {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        } else {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        }
    }

    /**
     * Returns the child object stored under a decoded key, or null when the input is null.
     * optJSONObject also returns null when the key is absent or its value is not a JSONObject, so
     * callers must check the result.
     */
    @Nullable
    public static JSONObject optChildObject(JSONObject json) {
        long l = System.currentTimeMillis();
        JSONObject result = json != null ? json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703748012193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Fourth mode lookup. Like the others, it reads configuration through loadConfig on every call
     * rather than caching it, so a change to the holder's mode shows up on the next call.
     */
    public static String resolveFourthMode() {
        long l = System.currentTimeMillis();
        ApplicationHolder config = loadConfig();
        String modeInKey;
        if (config.getMode() == 0) {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        } else if (config.getMode() == 2) {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        } else if (config.getMode() == 3) {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        } else {
            modeInKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeInKey;
        }
    }

    /**
     * Adds the device information to the given object and wraps the result.
     */
    public static JSONObject attachDeviceInfo(JSONObject json, Context appContext) {
        // json must not be null: calling put on a null reference throws NullPointerException,
        // which the JSONException catch below does not handle.
        long l = System.currentTimeMillis();
        try {
            // If put throws JSONException, the stack trace is printed and the method continues.
            // The caller then still gets a wrapped object, only without the device info entry.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(appContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wrapping happens after the put, so the result nests as wrapper, then json, then the
        // device info.
        JSONObject result = wrapInObject(json);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703748012193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the configured device identifier, falling back to the one read from the device.
     */
    public static String getDeviceIdentifier(Context applicationContext) {
        // Reads ApplicationHolder straight from ComponentRegistry rather than through loadConfig.
        // Unlike buildDeviceInfo, it does not consult isDeviceIdHidden, so it returns the
        // configured or device identifier even when the payload would carry the decoded
        // substitute.
        long l = System.currentTimeMillis();
        ApplicationHolder config = ComponentRegistry.get(ApplicationHolder.class);
        String result = config.getDeviceId();
        // TextUtils.isEmpty treats both null and "" as missing, so either one triggers the lookup
        // through DeviceInfo3.
        if (TextUtils.isEmpty(result)) {
            result = DeviceInfo3.getUniqueId(applicationContext);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703748012193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Fifth mode lookup, built the same way: branches for 0, 2 and 3 plus a final branch for every
     * other mode.
     */
    public static String resolveFifthMode() {
        long l = System.currentTimeMillis();
        ApplicationHolder config = loadConfig();
        String result;
        if (config.getMode() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    /**
     * Sixth mode lookup with the same four branches. The only difference from its siblings is the
     * decoded strings it returns.
     */
    public static String resolveSixthMode() {
        long l = System.currentTimeMillis();
        ApplicationHolder config = loadConfig();
        String result;
        if (config.getMode() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Wraps the object in a new one; returns the original object if wrapping fails.
     */
    public static JSONObject wrapInObject(JSONObject json) {
        long l = System.currentTimeMillis();
        JSONObject json1 = new JSONObject();
        try {
            json1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            // json is reassigned only after put returns. A failed put therefore leaves json
            // pointing at the caller's own object, which is then returned unchanged.
            json = json1;
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703748012193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Wraps the array in a new JSONObject.
     */
    public static JSONObject wrapArrayInObject(JSONArray jsonArray) {
        // Unlike wrapInObject there is no fallback: a failed put still returns the new object, now
        // empty. Passing a null array to the Android JSONObject.put removes the key rather than
        // storing it, which also yields an empty object.
        long l = System.currentTimeMillis();
        JSONObject json1 = new JSONObject();
        try {
            json1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703748012193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json1;
    }

    /**
     * Collects the device, application and user information; returns an empty object for a null context.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        // Every field is written inside one outer try, so an unexpected exception stops the
        // remaining puts and returns whatever was added so far. The inner try blocks around the
        // identifier, IMEI and MAC entries keep a failure in those steps from ending the whole
        // payload.
        long l = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        // config is used without a null check once context is non-null, while userService is
        // checked before use further down.
        ApplicationHolder config = ComponentRegistry.get(ApplicationHolder.class);
        UserService userService = ComponentRegistry.get(UserService.class);
        // A null context skips all collection and the body stays empty.
        if (context != null) {
            try {
                String deviceIdentifier = null;

                // When hiding is on, the decoded substitute is used, and neither
                // config.getDeviceId() nor the device lookup is consulted.
                if (config.isDeviceIdHidden()) {
                    deviceIdentifier = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    deviceIdentifier = config.getDeviceId();
                    if (TextUtils.isEmpty(deviceIdentifier)) {
                        deviceIdentifier = DeviceInfo3.getUniqueId(context);
                    }
                }

                try {
                    // The same identifier is written twice, once through StringCipher.encrypt and
                    // once through Convert.encode, and an empty identifier writes "" under both
                    // keys. Both puts share one try, so if encrypt throws, the Convert entry is
                    // skipped too.
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(deviceIdentifier) ? "" : StringCipher.encrypt(deviceIdentifier));
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(deviceIdentifier) ? "" : Convert.encode(deviceIdentifier));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    // The IMEI is read and encrypted in its own try, so a failure here leaves the
                    // identifier entries already in the body.
                    String imei = DeviceInfo3.getImei(context);
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(imei) ? "" : StringCipher.encrypt(imei));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Fixed decoded key and value pair that does not depend on configuration.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getProductId());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getChannel());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSubChannel());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSdkVersionName());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
                // Version name of the running package, looked up through AppUtils3 using the
                // context's own package name.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));

                String appIdentifier = config.getAppIdentifier();

                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appIdentifier);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPlatformId());


                try {
                    String macAddress = config.getMacAddress();
                    // The MAC entry is left out entirely when the address is empty, whereas the
                    // identifier and IMEI entries are written as "".
                    if (!TextUtils.isEmpty(macAddress)) {
                        String encrypt = StringCipher.encrypt(macAddress);
                        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                String deviceName = config.getDeviceName();
                // URLEncoder.encode takes a decoded charset name. An unsupported name throws
                // UnsupportedEncodingException, which the outer catch handles, so every field
                // after this one is dropped.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(deviceName) ? "" : URLEncoder.encode(deviceName, StringDecoder.decode(new byte[]{}, new byte[]{})));

                // These four entries come from the platform's Build constants, and the next one
                // comes from the context's package name.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The custom tag is added only when it is non-empty; otherwise the key is absent
                // rather than blank.
                if (!TextUtils.isEmpty(config.getCustomTag())) {
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCustomTag());
                }
                // The user id is added only when both the service and its UserInfo are non-null.
                // If either is null, the key is left out.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }

                // Extra params are put last. If getExtraParams returns null, the Android put
                // removes the key instead of storing a value.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getExtraParams());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703748012193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Seventh mode lookup, using the same four-branch selection on getMode() as the other
     * resolve*Mode methods.
     */
    public static String resolveSeventhMode() {
        long l = System.currentTimeMillis();
        ApplicationHolder config = loadConfig();
        String result;
        if (config.getMode() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getMode() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703748012193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
