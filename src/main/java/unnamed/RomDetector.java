/*
 * Classifies the running device from Build fields, two cached ROM properties and the screen
 * configuration. A static initializer fills romNameProperty and displayVersionProperty once,
 * taking each from a parsed properties file on releases before O or else from a getter found by
 * reflection, and lowercasing it. The public predicates then compare those cached values,
 * Build.BRAND, MODEL, MANUFACTURER and BOARD against decoded marker strings. The version checks
 * parse the display version with a regex and combine the result with isRomDetected, and the
 * screen-size answer is memoized in two static flags.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {
    /**
     * Set by the first isLargeScreenCached call; until then screenLayoutLarge holds only its
     * default false.
     */
    private static boolean screenLayoutChecked = false;
    private static boolean screenLayoutLarge = false;

    /**
     * Lowercased once at class load, so each brand check only needs a contains test against the
     * cached value.
     */
    private final static String brand = Build.BRAND.toLowerCase();

    private static final String romMarkerZero = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each stays null if neither source yields the key or if the initializer below throws; callers
     * either check for null or put the literal on the left of equals.
     */
    private static String romNameProperty;
    private static String displayVersionProperty;

    // Reads the ROM properties from build.prop on older releases, falling back to the system property getter.
    static {
        Properties buildProp = new Properties();
        // From O on, buildProp stays empty, so every lookup in readSystemProperty falls through to
        // the reflective getter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(
                        new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                // A failed load is only logged; buildProp keeps whatever entries were read before
                // the failure.
                buildProp.load(fileInputStream);
            } catch (Exception e) {
                AppLogger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            } finally {
                // The stream is still null here when opening the file threw.
                CommonUtils.closeQuietly(fileInputStream);
            }
        }

        // If the class or method lookup fails, both fields stay null: the name matchers and
        // isMarkedRomVersion return false, and isVersionAtLeastFiveFour depends only on
        // isRomDetected.
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{88, 93, 82, 66, 87, 81, 80, 28, 90, 74, 29, 101, 73, 75, 76, 81, 95, 101, 75, 92, 70, 85, 74, 76, 93, 87, 70}, new byte[]{}));
            // The method takes one String and is later invoked with a null receiver, so it must be
            // static.
            Method get = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);

            romNameProperty = readSystemProperty(buildProp, get, StringDecoder.decode(new byte[]{75, 92, 24, 93, 81, 77, 93, 28, 64, 80, 29, 64, 85, 74, 75, 93, 93, 91, 23, 93, 87, 93, 93}, new byte[]{}));

            displayVersionProperty = readSystemProperty(buildProp, get, StringDecoder.decode(new byte[]{75, 92, 24, 82, 77, 81, 88, 86, 27, 93, 90, 69, 64, 84, 89, 77, 28, 92, 93}, new byte[]{}));
        } catch (Exception e) {
            AppLogger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * The literal is the receiver of equals, so a null romNameProperty yields false instead of
     * throwing.
     */
    public static boolean matchesRomPropertyA() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProperty);
    }

    public static boolean matchesRomPropertyB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProperty);
    }

    @Nullable
    private static String readSystemProperty(Properties properties, Method getMethod, String key) {
        String value = properties.getProperty(key);
        if (value == null) {
            try {
                value = (String) getMethod.invoke(null, key);
            } catch (Exception ignored) {
            }
        }
        return value == null ? null : value.toLowerCase();
    }

    public static boolean matchesRomPropertyC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProperty);
    }

    /**
     * True when the brand contains either of two decoded substrings.
     */
    public static boolean isBrandMatchPair() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOpPermission(Context context, int type) {
        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Class<?> opsClass = manager.getClass();
                Method method = opsClass.getDeclaredMethod(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new Class[]{int.class, int.class, String.class});
                int mode = (Integer) method.invoke(manager,
                        type, Binder.getCallingUid(), context.getPackageName());
                hasPermission = (AppOpsManager.MODE_ALLOWED == mode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hasPermission;
    }

    public static boolean matchesRomPropertyD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProperty);
    }

    /**
     * Takes the first regex match in the display version, splits it and checks only the first
     * piece: a first piece of 7 sets matches, while 8 or more does not. A non-numeric first piece
     * makes parseInt throw to the caller. The result also requires isRomDetected.
     */
    public static boolean isLowVersionRom() {
        boolean matches = false;
        if (displayVersionProperty != null && !displayVersionProperty.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(displayVersionProperty);
            if (matcher.find()) {
                String numberVersionString = matcher.group();
                if (numberVersionString != null && !numberVersionString.equals("")) {
                    String[] numberVersion = numberVersionString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (numberVersion.length >= 1 && Integer.parseInt(numberVersion[0]) < 8) {
                        matches = true;
                    }
                }
            }
        }
        return isRomDetected() && matches;
    }

    public static boolean matchesManufacturer() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean matchesRomPropertyE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProperty);
    }

    private static boolean isLargeScreen(Context context) {
        // Masks out the size bits; the size constants grow with screen size, so both LARGE and
        // XLARGE count as large.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * From API 19 this delegates to the app-op check with op code 24; earlier releases test bit 27
     * of ApplicationInfo.flags instead.
     */
    public static boolean checkApplicationFlag(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            return checkAppOpPermission(context, 24);
        } else {
            boolean hasFlag = false;
            try {
                // Shift binds tighter than &, so this tests exactly that one bit.
                hasFlag = ((context.getApplicationInfo().flags & 1 << 27) == (1 << 27));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return hasFlag;
        }
    }

    public static boolean isMarkedRomVersion() {
        // TextUtils.isEmpty guards against null before contains is called.
        return !TextUtils.isEmpty(displayVersionProperty) && displayVersionProperty.contains(romMarkerZero);
    }

    public static boolean isModelMarked() {
        // Build.MODEL is lowercased before the test, unlike the brand, which is cached already
        // lowercased.
        return null != Build.MODEL && Build.MODEL.toLowerCase().contains(modelMarker);
    }

    public static boolean isBrandMatchPair2() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandMatchSingle() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelMatch() {
        return null != Build.MODEL && Build.MODEL.toLowerCase().contains(modelMarkerTwo);
    }
    /**
     * With boardList empty, matchesBoard always returns false, so this reduces to
     * isMarkedRomVersion.
     */
    public static boolean isRomDetected() {
        return matchesBoard(boardList) || isMarkedRomVersion();
    }


    private static final String romMarkerOne = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Defaults to true whenever the version cannot be compared: a null or empty property, no regex
     * match, an empty match, or a split that does not give exactly three pieces. Three pieces are
     * compared in order against 5, 2 and 4, for example 5.2.3 gives false, 5.2.4 and 5.3.0 give
     * true, and 4.9.9 gives false. The result also requires isRomDetected.
     */
    public static boolean isVersionAtLeastFiveFour() {
        boolean matches = false;
        if (displayVersionProperty != null && !displayVersionProperty.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(displayVersionProperty);
            if (matcher.find()) {
                String numberVersionString = matcher.group();
                if (numberVersionString != null && !numberVersionString.equals("")) {
                    String[] numberVersion = numberVersionString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (numberVersion.length != 3) {
                        matches = true;
                    } else {
                        int first = Integer.parseInt(numberVersion[0]);
                        // A first piece below 5 leaves matches false.
                        if (first < 5) {
                        } else if (first != 5) {
                            matches = true;
                        } else {
                            int second = Integer.parseInt(numberVersion[1]);
                            if (second < 2) {
                            } else if (second != 2) {
                                matches = true;
                            } else {
                                if (Integer.parseInt(numberVersion[2]) >= 4) {
                                    matches = true;
                                }
                            }
                        }
                    }
                } else {
                    matches = true;
                }
            } else {
                matches = true;
            }
        } else {
            matches = true;
        }
        return isRomDetected() && matches;
    }

    /**
     * Only the first caller's context is consulted; later calls return the cached answer even if
     * the configuration has changed since.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (screenLayoutChecked) {
            return screenLayoutLarge;
        }
        screenLayoutLarge = isLargeScreen(context);
        screenLayoutChecked = true;
        return screenLayoutLarge;
    }

    private static boolean matchesBoard(String[] boardList) {
        // The comparison is exact and case-sensitive, unlike the lowercased brand and model
        // checks.
        String board = Build.BOARD;
        if (board == null) {
            return false;
        }
        for (String boardName : boardList) {
            if (board.equals(boardName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasRomProperty() {
        return !TextUtils.isEmpty(romNameProperty);
    }

    private static final String[] boardList = {};

    private static final String appOpsNameStub = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String unusedPropertyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String modelMarker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean hasBrandMarker() {
        return brand.contains(brandMarker);
    }

    /**
     * Declared after hasBrandMarker but set during class initialization, so it is assigned before
     * any outside call to that method can run.
     */
    private static final String brandMarker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String modelMarkerTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
}
