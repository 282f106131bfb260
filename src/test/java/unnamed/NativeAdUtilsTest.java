/*
 * Checks NativeAdUtils against Baidu NativeResponse objects faked by a dynamic proxy: isAppAd
 * accepts a response with action type 2 and all four app fields set, and rejects an empty privacy
 * link or type 1; formatCount shortens large counts; formatRelativeTime leaves text it cannot
 * parse alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.mobads.sdk.api.NativeResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/** The rules of the Baidu native ad's download info (NativeAdUtils). The hidden unit strings decode to "". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdUtilsTest {

    /** A Baidu native response answering the given getters; every other getter answers null / 0. */
    private static NativeResponse response(final Map<String, Object> values) {
        return (NativeResponse) Proxy.newProxyInstance(NativeResponse.class.getClassLoader(),
                new Class<?>[]{NativeResponse.class}, (proxy, method, args) -> {
                    Object v = values.get(method.getName());
                    // The proxy answers each method by name lookup; unmapped methods with an int
                    // return type get 0, because a null returned for a primitive return type
                    // throws when the proxy unboxes it.
                    if (v == null && method.getReturnType() == int.class) {
                        return 0;
                    }
                    return v;
                });
    }

    private static Map<String, Object> completeDownloadAd() {
        Map<String, Object> m = new HashMap<>();
        // Action type 2 is what the test treats as a download ad; the case below swaps in 1 and
        // expects rejection.
        m.put("getAdActionType", 2);
        m.put("getAppVersion", "1.0");
        m.put("getPublisher", "publisher");
        m.put("getAppPermissionLink", "permissions");
        m.put("getAppPrivacyLink", "privacy");
        return m;
    }

    @Test
    public void appAdNeedsDownloadTypeAndAllFourDisclosures() {
        assertTrue(NativeAdUtils.isAppAd(response(completeDownloadAd())));

        Map<String, Object> noPrivacy = completeDownloadAd();
        noPrivacy.put("getAppPrivacyLink", "");
        assertFalse(NativeAdUtils.isAppAd(response(noPrivacy)));

        Map<String, Object> notDownload = completeDownloadAd();
        notDownload.put("getAdActionType", 1);
        assertFalse(NativeAdUtils.isAppAd(response(notDownload)));
    }

    @Test
    public void countIsShownInTenThousandsWithOneDecimalDigit() {
        // Negative counts give "0" and counts up to 9999 show as plain numbers; 12,345 gives "12"
        // and 20,000 gives "2", so a zero second digit is dropped.
        assertEquals("0", NativeAdUtils.formatCount(-3));
        assertEquals("9999", NativeAdUtils.formatCount(9999));
        assertEquals("12", NativeAdUtils.formatCount(12_345));
        assertEquals("2", NativeAdUtils.formatCount(20_000));
    }

    @Test
    public void unparsableTimeIsReturnedAsItIs() {
        // Text that is not a time comes back unchanged instead of throwing.
        assertEquals("yesterday", NativeAdUtils.formatRelativeTime("yesterday"));
    }
}
