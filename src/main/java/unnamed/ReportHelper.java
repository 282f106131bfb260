/*
 * Builds a link from a base value returned by DeviceInfoUtils.resolveSecondMode, decoded separator
 * and wrapper strings and, in most methods, the app key plus channel or an encrypted device id
 * read from the ApplicationHolder found through ComponentRegistry. It then hands the wrapped link
 * to LinkDispatcher.dispatch with the caller's Context. Two methods let a non-empty override or
 * alternate URL from the same config replace the built link entirely, and one opens the system
 * settings page for this app instead. Every method times itself from its first line and prints the
 * elapsed milliseconds with a decoded suffix only when they exceed a fixed constant; none returns
 * a value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * 拼接链接并跳转的工具类
 */
public class ReportHelper {
    /**
     * 打开应用详情设置页
     */
    public static void openAppDetailsSettings() {
        // Records the start so the elapsed milliseconds can be measured once the settings launch
        // returns.
        long startTime = System.currentTimeMillis();
        // AppUtils opens the system app-details settings screen for the current package; no
        // Context is passed in here.
        AppUtils.launchAppDetailsSettings();
        long handleTime = System.currentTimeMillis() - startTime;
        // Printing happens only when the elapsed milliseconds exceed this constant; for example an
        // elapsed 40 ms is below it, so nothing is printed.
        if (handleTime > 1703748011520L) {
            System.out.println(handleTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拼接应用标识与渠道生成链接并跳转（优先使用 overrideUrl）
     *
     * @param context Context
     */
    public static void sendReportPreferOverride(Context context) {
        // The start time is taken before the config lookup, so the measured span covers lookup,
        // URL building and dispatch.
        long startTime = System.currentTimeMillis();
        // 获取配置信息
        ApplicationHolder config = ComponentRegistry.get(ApplicationHolder.class);
        // If ComponentRegistry.get returned null, this first getter call would throw
        // NullPointerException and nothing would be dispatched.
        String appKey = config.getAppKey();
        String channel = config.getChannel();
        // The default URL below is always assembled first and used only when this override is null
        // or empty, since TextUtils.isEmpty treats both the same; any other value replaces the
        // built link but is still wrapped by the decoded prefix and suffix.
        String overrideUrl = config.getOverrideUrl();

        // 组装默认URL
        String defaultUrl = DeviceInfoUtils.resolveSecondMode() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;

        // 优先使用覆盖路径
        String linkUrl = TextUtils.isEmpty(overrideUrl) ? defaultUrl : overrideUrl;

        // 发起跳转
        LinkDispatcher.dispatch(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + linkUrl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The elapsed time spans config reads, URL assembly and the dispatch call, so a slow
        // dispatch also counts here.
        long handleTime = System.currentTimeMillis() - startTime;
        if (handleTime > 1703748011520L) {
            System.out.println(handleTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拼接应用标识与渠道生成链接并跳转
     *
     * @param context Context
     */
    public static void sendReportBasic(Context context) {
        // Same flow as sendReportPreferOverride without the override check: the built link is
        // always the one dispatched.
        long startTime = System.currentTimeMillis();
        // 获取配置信息
        ApplicationHolder config = ComponentRegistry.get(ApplicationHolder.class);
        // Key and channel are concatenated as they are, so a null value becomes the text "null" in
        // the link through Java string concatenation.
        String appKey = config.getAppKey();
        String channel = config.getChannel();

        // 组装URL
        String linkUrl = DeviceInfoUtils.resolveSecondMode() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;

        // 发起跳转
        LinkDispatcher.dispatch(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + linkUrl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long handleTime = System.currentTimeMillis() - startTime;
        if (handleTime > 1703748011520L) {
            System.out.println(handleTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拼接应用标识与渠道生成链接并跳转
     *
     * @param context Context
     */
    public static void sendReportPlain(Context context) {
        // Follows the same steps as sendReportBasic: config read, link built from base, key and
        // channel, then wrapped and dispatched.
        long startTime = System.currentTimeMillis();
        // 获取配置信息
        ApplicationHolder config = ComponentRegistry.get(ApplicationHolder.class);
        String appKey = config.getAppKey();
        String channel = config.getChannel();

        // 组装URL
        String linkUrl = DeviceInfoUtils.resolveSecondMode() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;

        // 发起跳转
        LinkDispatcher.dispatch(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + linkUrl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long handleTime = System.currentTimeMillis() - startTime;
        if (handleTime > 1703748011520L) {
            System.out.println(handleTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拼接应用标识与渠道生成链接并跳转（优先使用 altUrl）
     *
     * @param context Context
     */
    public static void sendReportWithFallback(Context context) {
        // Like sendReportPreferOverride, but the replacement comes from getAltUrl; for example an
        // altUrl of "" falls back to the built link, while any non-empty altUrl is dispatched in
        // its place.
        long startTime = System.currentTimeMillis();
        // 获取配置信息
        ApplicationHolder config = ComponentRegistry.get(ApplicationHolder.class);
        String appKey = config.getAppKey();
        String channel = config.getChannel();
        String altUrl = config.getAltUrl();

        // 组装默认URL
        String defaultUrl = DeviceInfoUtils.resolveSecondMode() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;

        // 优先使用替代地址
        String linkUrl = TextUtils.isEmpty(altUrl) ? defaultUrl : altUrl;

        // 发起跳转
        LinkDispatcher.dispatch(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + linkUrl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long handleTime = System.currentTimeMillis() - startTime;
        if (handleTime > 1703748011520L) {
            System.out.println(handleTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以固定路径生成链接并跳转
     *
     * @param context Context
     */
    public static void sendPrefixReport(Context context) {
        // Does not touch ComponentRegistry, so this variant does not depend on an
        // ApplicationHolder being available; the link is only the base plus one decoded segment.
        long startTime = System.currentTimeMillis();
        // 组装URL
        String linkUrl = DeviceInfoUtils.resolveSecondMode() + StringDecoder.decode(new byte[]{}, new byte[]{});

        // 发起跳转
        LinkDispatcher.dispatch(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + linkUrl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long handleTime = System.currentTimeMillis() - startTime;
        if (handleTime > 1703748011520L) {
            System.out.println(handleTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拼接应用标识与渠道生成链接并跳转
     *
     * @param context Context
     */
    public static void sendReportWithSuffix(Context context) {
        // Same steps as sendReportBasic: key and channel from the holder are appended to the base,
        // and the result is wrapped before dispatch.
        long startTime = System.currentTimeMillis();
        // 获取配置信息
        ApplicationHolder config = ComponentRegistry.get(ApplicationHolder.class);
        String appKey = config.getAppKey();
        String channel = config.getChannel();

        // 组装URL
        String linkUrl = DeviceInfoUtils.resolveSecondMode() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;

        // 发起跳转
        LinkDispatcher.dispatch(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + linkUrl + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long handleTime = System.currentTimeMillis() - startTime;
        if (handleTime > 1703748011520L) {
            System.out.println(handleTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 仅以基础地址生成链接并跳转
     *
     * @param context Context
     */
    public static void sendMinimalReport(Context context) {
        // Shortest variant: the base from resolveSecondMode is wrapped directly, with no segment,
        // key or channel in between.
        long startTime = System.currentTimeMillis();
        // 发起跳转
        LinkDispatcher.dispatch(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + DeviceInfoUtils.resolveSecondMode() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long handleTime = System.currentTimeMillis() - startTime;
        if (handleTime > 1703748011520L) {
            System.out.println(handleTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拼接应用标识与加密后的设备标识生成链接并跳转
     *
     * @param context Context
     */
    public static void sendReportWithDeviceId(Context context) {
        // Like the key-and-channel variants, but the last appended value is the device id passed
        // through StringCipher.encrypt.
        long startTime = System.currentTimeMillis();
        // 获取配置信息
        ApplicationHolder config = ComponentRegistry.get(ApplicationHolder.class);
        String appKey = config.getAppKey();
        String encryptedDeviceId;
        // getDeviceId is called twice, once for this emptiness check and once for encryption; a
        // null or empty id skips encryption altogether.
        if (!TextUtils.isEmpty(config.getDeviceId())) {
            try {
                // Any exception thrown by encryption is caught below, checked or unchecked alike.
                encryptedDeviceId = StringCipher.encrypt(config.getDeviceId());
            } catch (Exception e) {
                // Wrapping in an unchecked RuntimeException keeps the method free of a throws
                // clause while the original cause stays attached.
                RuntimeException wrapped = new RuntimeException(e);
                // The same timing check runs on this failure path before the rethrow, so it
                // applies whether or not encryption succeeds.
                long handleTime = System.currentTimeMillis() - startTime;
                if (handleTime > 1703748011520L) {
                    System.out.println(handleTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrowing ends the method before any link is built or dispatched.
                throw wrapped;
            }
        } else {
            // An empty id still produces a link; it simply ends with the separator after the app
            // key.
            encryptedDeviceId = "";
        }

        // 组装URL
        String linkUrl = DeviceInfoUtils.resolveSecondMode() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedDeviceId;

        // 发起跳转
        LinkDispatcher.dispatch(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + linkUrl
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long handleTime = System.currentTimeMillis() - startTime;
        if (handleTime > 1703748011520L) {
            System.out.println(handleTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
