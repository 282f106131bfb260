/*
 * Builds URL strings and starts in-app navigation. Most builders call
 * DeviceInfoHelper2.getOperatorName with the current debug flag on every call. They join that host
 * string with one of the static path constants and any arguments, encode the joined text with
 * URLEncoder and put a decoded prefix in front, so the joined text ends up in the result as one
 * escaped unit. A few builders return the joined text unencoded, some use a doubled layout that
 * repeats the path, and a few choose strings by the sandbox flag instead of the host. The open and
 * navigate methods pass routes to RouteNavigator or ARouter, and the only shared state is the set
 * of static final strings decoded when the class initializes.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApiUrlBuilder {


    /**
     * Each constant is decoded once, in declaration order, when the class is first initialized, so
     * the first call to any static method runs all of these decodes. The path constants are later
     * joined after the host string that the builders fetch per call; the public ones can also be
     * read by other classes directly.
     */
    public static final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String homePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String debugPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String hostPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String profilePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pageSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String itemPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pagedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String uploadPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String queryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dataPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ratePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String detailPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String feedbackPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cartPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String orderPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String errorPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String formPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String categoryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String commentPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ratingPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String userTypePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String favoritePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pagedQueryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keywordPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String searchPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String rankPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String timePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String signedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String messagePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pluginPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourcePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ticketPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Hands the navigator the host string plus a decoded route suffix, with null as the parameter
     * argument; openHomeRoute and openLoginRoute build their targets the same way, each with its
     * own decoded suffix.
     */
    public static void openDefaultRoute() {
        RouteNavigator.navigateWithParams(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * The query text is assembled first in an inner StringBuffer, then encoded as one unit and
     * appended after the decoded prefix, so separators inside it become percent escapes. Doubles
     * go through Double.toString, so a latitude of 31.25 appears as 31.25 but a longitude of
     * 0.0001 appears as 1.0E-4, and running appears as true or false.
     */
    public static String buildLocationUrl(String value, double latitude, double longitude, boolean running) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug())).append(queryPath).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(latitude).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(longitude).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(running).toString())).toString();
    }

    /**
     * Host and defaultPath are encoded together with the single-argument URLEncoder.encode, which
     * uses the platform default charset and turns spaces into plus signs; most builders below
     * follow this same prefix-plus-encoded-path form.
     */
    public static String buildBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + defaultPath);
    }

    /**
     * Unlike most builders, value is appended unencoded, ahead of two decoded pieces; only the
     * host, pageSuffix and page number are encoded. For page 2 the encoded part is the host
     * followed by pageSuffix and the digit 2.
     */
    public static String buildPagedUrl(String value, int page) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + pageSuffix + page)).toString();
    }

    public static String buildEncodedUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildLinkUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + cartPath);
    }

    /**
     * value is joined after searchPath before encoding, so any reserved characters in it are
     * escaped along with the rest of the path.
     */
    public static String buildSearchUrl(String value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + searchPath + value);
    }

    public static String buildSessionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + categoryPath);
    }

    public static String buildUploadUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + dataPath);
    }

    /**
     * Chooses one of two decoded strings by comparing the current host string with a decoded
     * constant using equals, which is case sensitive.
     */
    public static String resolveUserType() {
        return DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Depends only on the sandbox flag, not on the host string; each branch encodes a different
     * decoded constant after the same base.
     */
    public static String buildAuthUrl() {
        String base = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (DeviceInfoHelper2.isSandboxMode()) {
            return base + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return base + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildCartUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + commentPath);
    }

    /**
     * The arguments go in reverse order: value2 comes right after sessionPath and its separator,
     * and value comes last.
     */
    public static String bannerUrl(String value, String value2) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + sessionPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + value2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    }

    /**
     * Returns the host plus pagedPath with no prefix and no encoding; buildHomeLink encodes this
     * result.
     */
    public static String buildHomeUrl() {
        return DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + pagedPath;
    }

    /**
     * The charset is passed by name here, which is why the checked UnsupportedEncodingException
     * has to be caught.
     */
    public static String buildVersionUrl() {
        String base = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encoded;
        try {
            encoded = URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + uploadPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encoded = null;
        }
        return base + encoded;
    }

    /**
     * Same path as buildBaseUrl, with a decoded separator and value added before encoding.
     */
    public static String buildFormUrl(String value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + defaultPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    }

    public static String buildQueryUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + formPath);
    }

    public static String buildSearchResultUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + feedbackPath);
    }

    /**
     * Uses the same commentPath as buildCartUrl, with a separator and value appended before
     * encoding.
     */
    public static String buildOrderUrl(String value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + commentPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    }

    /**
     * Wraps the raw buildHomeUrl result in the decoded prefix after one encoding pass.
     */
    public static String buildHomeLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(buildHomeUrl());
    }

    public static String buildItemUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + profilePath);
    }

    /**
     * Same shape as buildLocationUrl, but the middle two slots hold ints, so page 3 and com 10
     * appear as the digits 3 and 10.
     */
    public static String buildPagedQueryUrl(String value, int page, int com, boolean running) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug())).append(queryPath).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(page).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(com).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(running).toString())).toString();
    }

    /**
     * The double is converted by string concatenation, so 12 becomes 12.0 and 1.5 stays 1.5 in the
     * encoded path.
     */
    public static String buildPriceUrl(double value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + ratePath + value);
    }

    /**
     * Builds an ARouter postcard for a decoded route path, sets three boolean extras to true,
     * false and true and one string extra to value, then navigates. All four extra keys are
     * decoded strings.
     */
    public static void navigateWithFlags(String value) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), value).navigation();
    }

    /**
     * Returns the host, sourcePath and value joined raw, with no prefix and no encoding.
     */
    public static String buildCommentUrl(String value) {
        return DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + sourcePath + value;
    }

    public static String buildKeywordUrl(String value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + keywordPath + value);
    }

    /**
     * score is written as 1 or 0, not true or false; for value 5 and score true the encoded path
     * ends with a separator, 5, a separator and 1.
     */
    public static String buildRatingUrl(int value, boolean score) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + ratingPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + (score ? 1 : 0));
    }

    /**
     * Picks one of two decoded strings by the sandbox flag; no host string is involved.
     */
    public static String resolveLoginState() {
        if (DeviceInfoHelper2.isSandboxMode()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildHostUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + hostPath);
    }

    public static String buildProfileUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + userPath);
    }

    /**
     * Passes null, which TextUtils.isEmpty treats as empty, so the result is buildErrorUrl without
     * a value suffix.
     */
    public static String buildDefaultUrl() {
        return buildErrorUrl(null);
    }

    /**
     * Builds the same prefix and hostPath combination as buildHostUrl.
     */
    public static String buildListUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + hostPath);
    }

    /**
     * The result holds the path twice: first encoded once after base, then, after a second decoded
     * piece, as base plus path encoded together. buildSignedUrl, buildTicketUrl and buildLogUrl
     * repeat this layout.
     */
    public static String buildCategoryUrl() {
        String base = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + pluginPath;
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(base + path);
        return base + URLEncoder.encode(path) + url;
    }

    public static void openHomeRoute() {
        RouteNavigator.navigateWithParams(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildSourceUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + favoritePath);
    }

    /**
     * Computes base plus the encoded debugPath, writes it to the error log under a decoded tag and
     * message prefix, then rebuilds and returns the same concatenation.
     */
    public static String countKey() {
        String base = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + debugPath;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + base + URLEncoder.encode(path));
        return base + URLEncoder.encode(path);
    }

    /**
     * With a null or empty value only the host and timePath are encoded; otherwise a separator and
     * value follow. The encoded text is then placed into a decoded format template.
     */
    public static String buildErrorUrl(String value) {
        String encoded = TextUtils.isEmpty(value) ? URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + timePath) : URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + timePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(formatted);
        // The formatted string is returned raw and then again after a decoded piece, encoded a
        // second time, so escapes from the first pass such as %2F become %252F.
        return formatted + url;
    }

    public static String buildSettingsUrl() {
        // AdConfig2.signKey is read at call time and appended after encodedPath before encoding.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + encodedPath + AdConfig2.signKey);
    }

    public static String buildRouteUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + errorPath);
    }

    /**
     * The int goes directly after pagedQueryPath with no separator, so 42 makes the path end with
     * pagedQueryPath followed by 42.
     */
    public static String buildCountUrl(int value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + pagedQueryPath + value);
    }

    public static String accountKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + detailPath);
    }

    public static String buildPageUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + userTypePath);
    }

    public static String buildRankUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + messagePath);
    }

    public static String buildFeedbackUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + orderPath);
    }

    /**
     * Uses Uri.encode instead of URLEncoder, so spaces become %20 rather than plus signs. The
     * format template receives the host, ticketPath, value, value2 and time in that argument
     * order, with time boxed as a Long.
     */
    public static String buildShareUrl(String value, String value2, long time) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()), ticketPath, value, value2, Long.valueOf(time)));
    }

    /**
     * path is the host, countPath, a separator and value; with value 7 the last characters of path
     * are the separator and 7.
     */
    public static String buildSignedUrl(int value) {
        String base = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + countPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + value;
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(base + path);
        return base + URLEncoder.encode(path) + url;
    }

    /**
     * Built the same way as buildSignedUrl, from countPath and the given int.
     */
    public static String buildTicketUrl(int value) {
        String base = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + countPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + value;
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(base + path);
        return base + URLEncoder.encode(path) + url;
    }

    public static String buildFavoriteUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + sharePath);
    }

    /**
     * itemPath, a separator and the int value are encoded together after the host.
     */
    public static String buildTimeUrl(int value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + itemPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    }

    public static void openLoginRoute() {
        RouteNavigator.navigateWithParams(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildMessageLink() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + listPath);
    }

    public static String buildMessageUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + signedPath);
    }

    /**
     * Same doubled layout as buildCategoryUrl, using logPath.
     */
    public static String buildLogUrl() {
        String base = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + logPath;
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(base + path);
        return base + URLEncoder.encode(path) + url;
    }

    public static String buildDetailUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper2.getOperatorName(DebugConfig.isDebug()) + statePath);
    }

    public static String buildLoginUrl() {
        // Does not use the host string; the sign key sits between two decoded pieces, and all
        // three are encoded as one.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdConfig2.signKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens a decoded ARouter path with two int extras, value and value2, stored under decoded
     * keys.
     */
    public static void navigateWithInts(int value, int value2) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value2).navigation();
    }

    /**
     * True when signedPath occurs anywhere in value; a null value throws NullPointerException from
     * contains.
     */
    public static boolean containsSignKey(String value) {
        return value.contains(signedPath);
    }


}
