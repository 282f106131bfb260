/*
 * Builds and posts Android notifications through a lazily created singleton that holds the system
 * NotificationManager. showNotification picks a sound, fills placeholders in custom text, then
 * sends styles 1 and 2 to a RemoteViews layout and everything else to a standard notification.
 * Both paths share createBaseBuilder and applyChannel, which on Android O and later registers a
 * high-importance channel and binds the builder to it. Other entry points create or recreate
 * channels with a silence option and post notifications built by the caller. Every post is also
 * reported through PushAutoTrackHelper.onNotify.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

/**
 * 通知栏帮助类
 */
public class NotificationHelper {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed helper.
     */
    private static volatile NotificationHelper instance;

    /**
     * Can be null if getSystemService returns null, which is why cancelAll, cancelNotification and
     * createOrUpdateChannel check it first.
     */
    private final NotificationManager notificationManager;
    /**
     * getSoundUri compares the caller's soundKey with these two keys to pick a bundled raw sound.
     */
    private final String soundKeyIphone = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String soundKeyGold = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Tokens in custom titles and contents that showNotification replaces with the app name and
     * the brand text.
     */
    private final String appNamePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String brandPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Style 1 puts the picture on the right and style 2 on the left, both in the custom layout;
     * style 3 keeps the standard layout without a large icon.
     */
    private final int styleFirst = 1;
    private final int styleSecond = 2;
    private final int styleThird = 3;

    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only the Context from the first call builds the instance; contexts passed on later calls are
     * ignored here.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll(); // 取消所有通知栏消息
        }
    }

    /**
     * The tag and id must both match what was posted, so this pairs with notifyWithChannel's id
     * and notifyId.
     */
    public void cancelNotification(String tag, int notifyId) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, notifyId);
        }
    }

    // 创建通知渠道
    public void createChannel(NotificationChannelInfo channelInfo) {
        // Creates the channel with the default notification sound and with lights and vibration
        // enabled, replacing any channel that already has the same id.
        createOrUpdateChannel(channelInfo, true, false);
    }

    public void showNotification(Context context, NotificationChannelInfo channelInfo, int nnf, PendingIntent contentIntent,
                                 String systemNotifyTitle, String systemNotifyContent,
                                 String notifyTitle, String notifyContent, int notifyStyle,
                                 String notifyPicUrl, String soundKey) {
        // soundKey must be non-null because getSoundUri calls hashCode on it; a null result means
        // no custom sound.
        Uri notifySoundUri = getSoundUri(context, soundKey);

        // 自定义标题和内容的时候，添加默认替换值
        if (!TextUtils.isEmpty(notifyTitle) && !TextUtils.isEmpty(notifyContent)) {
            String applicationName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A non-empty stored alias replaces the default application name.
            String alias = PrefsManager.getInstance().getStoredNullableString();
            if (!TextUtils.isEmpty(alias)) {
                applicationName = alias;
            }
            String brand = StringDecoder.decode(new byte[]{}, new byte[]{});
            // String.replace swaps every occurrence of the token, so a title holding the token
            // twice gets the name twice.
            if (notifyTitle.contains(appNamePlaceholder)) {
                notifyTitle = notifyTitle.replace(appNamePlaceholder, applicationName);
            }
            if (notifyTitle.contains(brandPlaceholder)) {
                notifyTitle = notifyTitle.replace(brandPlaceholder, brand);
            }
            if (notifyContent.contains(appNamePlaceholder)) {
                notifyContent = notifyContent.replace(appNamePlaceholder, applicationName);
            }
            if (notifyContent.contains(brandPlaceholder)) {
                notifyContent = notifyContent.replace(brandPlaceholder, brand);
            }

            // 如果是自定义样式，则使用自定义样式
            if (notifyStyle == styleFirst || notifyStyle == styleSecond) {
                showCustomNotification(context, channelInfo, nnf, contentIntent, notifyTitle, notifyContent, notifyStyle,
                        notifyPicUrl, notifySoundUri);
                return;
            }
        } else {
            notifyTitle = systemNotifyTitle;
            notifyContent = systemNotifyContent;
        }

        Notification.Builder builder;
        builder = createBaseBuilder(context, contentIntent, notifySoundUri);
        // Html.fromHtml lets the title and content carry simple markup.
        builder.setContentTitle(Html.fromHtml(notifyTitle));
        builder.setContentText(Html.fromHtml(notifyContent));
        // 设置大图标
        if (notifyStyle != styleThird) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon);
            builder.setLargeIcon(bitmap);
        }

        // This local manager comes from the passed context and shadows the field, so this path
        // does not depend on the singleton's manager.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        applyChannel(channelInfo, notifySoundUri, builder, notificationManager);

        Notification notification = builder.build();

        // The flags are assigned directly, which replaces any flags build() set; risk level 5 adds
        // FLAG_ONGOING_EVENT, and every other level keeps only FLAG_AUTO_CANCEL.
        if (DeviceInfo.getRiskLevel() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        notificationManager.notify(nnf, notification);
        PushAutoTrackHelper.onNotify(notificationManager, nnf, notification);
    }

    /**
     * Shared by the standard and custom paths; DeviceInfo.isSuspiciousDevice chooses between two
     * small icons, and the sound and PRIORITY_MAX only apply before Android O, where channel
     * settings take over.
     */
    private Notification.Builder createBaseBuilder(Context context, PendingIntent contentIntent, Uri notifySoundUri) {
        int smallIconRes;
        if (DeviceInfo.isSuspiciousDevice()) {
            smallIconRes = R.drawable.business_app_icon_small;
        } else {
            smallIconRes = R.drawable.business_app_icon_small_white;
        }
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIconRes)
                .setSound(notifySoundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);

        //支持锁屏用户可见性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On a secure lock screen, private visibility shows that a notification exists but
            // hides its content.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    // 按是否静音创建或重建通知渠道
    public void createOrUpdateChannel(NotificationChannelInfo channelInfo, boolean isDefaultSound, boolean isSilence) {
        // Does nothing below Android O or without a manager, so isSilence has no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            String channelId = channelInfo.channelId;
            String channelName = channelInfo.channelName;

            NotificationChannel oldChannel = notificationManager.getNotificationChannel(channelId);
            if (oldChannel == null) {
                NotificationChannel androidOHighChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                applyChannelSilence(isSilence, androidOHighChannel);
                notificationManager.createNotificationChannel(androidOHighChannel);
            } else {
                // 建立新的后, 最好删除之前存在的id的channel，不然不走这个方法创建的channel，依然会使用旧的
                notificationManager.deleteNotificationChannel(channelId);
                NotificationChannel customChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                applyChannelSilence(isSilence, customChannel);
                notificationManager.createNotificationChannel(customChannel);
            }
        }
    }

    /**
     * Posts with a null tag, so cancelNotification must also be called with a null tag to remove
     * it.
     */
    public void notifyDefault(int notifyId, NotificationChannelInfo channelInfo, Notification.Builder builder,
                              boolean isDefaultSound, boolean isSilence) {
        notifyWithChannel(null, notifyId, channelInfo, builder, isDefaultSound, isSilence);
    }

    public void notifyWithChannel(String id, int notifyId, NotificationChannelInfo channelInfo, Notification.Builder builder,
                                  boolean isDefaultSound, boolean isSilence) {
        // Before each post on O and later, the channel is recreated with the requested silence
        // setting and the builder is bound to its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createOrUpdateChannel(channelInfo, isDefaultSound, isSilence);
            builder.setChannelId(channelInfo.channelId);
        }
        Notification notification = builder.build();
        notificationManager.notify(id, notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, id, notifyId, notification);
    }

    /**
     * Silent channels get no sound and have lights and vibration disabled; otherwise they get the
     * system default sound with lights and vibration on. The vibration pattern is empty in both
     * cases.
     */
    private void applyChannelSilence(boolean isSilence, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isSilence) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[0]);
            }
            channel.enableLights(!isSilence);
            channel.enableVibration(!isSilence);
        }
    }

    private Uri getSoundUri(Context context, String soundKey) {
        Uri uri = null;
        // 先比较哈希值，再比较内容
        int hashCode = soundKey.hashCode();
        if (hashCode == -1285336355 && soundKey.equals(soundKeyIphone)) {
            // The URI is a decoded prefix, the package name, a decoded separator and the numeric
            // raw resource id, joined in that order.
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + R.raw.notify_iphone);
        } else if (hashCode == 255368344 && soundKey.equals(soundKeyGold)) {
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + R.raw.notify_gold);
        }
        return uri;
    }

    /**
     * Compares opaque black (-0x1000000 is 0xFF000000) with the system title color. White text
     * (0xFFFFFFFF) is about 441.7 away, at or above the 180 threshold, so the text is light, the
     * theme counts as dark and the custom colors are applied. Grey 0xFF666666 is about 176.7 away,
     * which counts as similar, so it is not dark.
     */
    private boolean isDarkTheme(Context context) {
        int foreColor = -0x1000000;
        int backColor = getDefaultTextColor(context);
        return !isColorSimilar(foreColor, backColor);
    }

    /**
     * Builds an empty notification to obtain the system's default content layout, inflates it, and
     * reads the title TextView's color, falling back to a search of the whole tree; exceptions
     * from this reach the try block in showCustomNotification.
     */
    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews contentView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView = builder.createContentView();
        } else {
            contentView = notification.contentView;
        }
        int layoutId = contentView.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(viewGroup);
    }

    /**
     * Breadth-first walk over nested ViewGroups that returns the color of the last TextView
     * visited whose color is not -1 (opaque white), or 0 when no such TextView exists.
     */
    private int findTextColor(ViewGroup viewGroup) {
        int foreColor = 0;
        LinkedList<ViewGroup> linkedList = new LinkedList<>();
        linkedList.add(viewGroup);
        while (linkedList.size() > 0) {
            ViewGroup v = linkedList.getFirst();
            for (int i = 0; i < v.getChildCount(); i++) {
                if (v.getChildAt(i) instanceof ViewGroup) {
                    linkedList.add((ViewGroup) v.getChildAt(i));
                } else if (v.getChildAt(i) instanceof TextView) {
                    if (((TextView) v.getChildAt(i)).getCurrentTextColor() != -1) {
                        foreColor = ((TextView) v.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // remove(Object) drops the first matching element, which is v itself because it was
            // just read from the head of the queue.
            linkedList.remove(v);
        }
        return foreColor;
    }

    /**
     * 判断前景色与背景色是否接近
     */
    private boolean isColorSimilar(int foreColor, int backColor) {
        int similarDegree = 180;
        // Forcing the alpha to 0xff means only the RGB channels are compared, by Euclidean
        // distance against the 180 threshold.
        foreColor = 0xff000000 | foreColor;
        backColor = 0xff000000 | backColor;
        int differenceR = Color.red(foreColor) - Color.red(backColor);
        int differenceG = Color.green(foreColor) - Color.green(backColor);
        int differenceB = Color.blue(foreColor) - Color.blue(backColor);
        return Math.sqrt(differenceR * differenceR + differenceG * differenceG + differenceB * differenceB) < similarDegree;
    }

    /**
     * 创建Notify
     */
    private void showCustomNotification(Context context, NotificationChannelInfo channelInfo, int nnf, PendingIntent contentIntent, String title, String content, int style, String pictureUrl, Uri notifySoundUri) {
        // Custom notifications always carry FLAG_ONGOING_EVENT. When a picture is shown it is
        // posted only after Glide succeeds or fails, so a load that gets cleared never posts it.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));

        //判断前景色和背景色，然后设置布局颜色，解决华为定制状态栏文字颜色问题
        // 默认尝试通过系统接口判断
        try {
            // Any failure while probing the system layout is caught, so the notification is still
            // posted with the layout's own colors.
            if (isDarkTheme(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int imageViewId = 0;
        // Styles other than 1 and 2 hide both images and leave imageViewId at 0, which skips the
        // picture load below.
        switch (style) {
            case 1:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                imageViewId = R.id.iv_right;
                break;
            case 2:
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                imageViewId = R.id.iv_left;
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }
        Notification.Builder builder;
        builder = createBaseBuilder(context, contentIntent, notifySoundUri);
        builder.setContent(remoteViews);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        applyChannel(channelInfo, notifySoundUri, builder, notificationManager);

        Notification notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        if (imageViewId != 0 && !TextUtils.isEmpty(pictureUrl)) {
            // Copied into an effectively final local so the lambda and the anonymous target can
            // capture it.
            int finalImageViewId = imageViewId;
            // Glide's into() must run on the main thread, so the load is posted there from
            // whatever thread called this.
            MainThreadPoster.postMain(() -> {
                //通过glide 获取bitmap 填充remoteViews
                Glide.with(context).asBitmap().load(pictureUrl).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Sets the bitmap on the shared remoteViews, then posts the notification
                        // built earlier.
                        remoteViews.setImageViewBitmap(finalImageViewId, resource);
                        if (notificationManager != null) {
                            notificationManager.notify(nnf, notification);
                            PushAutoTrackHelper.onNotify(notificationManager, nnf, notification);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed image load still posts the notification, just without the
                        // picture.
                        if (notificationManager != null) {
                            notificationManager.notify(nnf, notification);
                            PushAutoTrackHelper.onNotify(notificationManager, nnf, notification);
                        }
                    }
                });
            });
        } else if (notificationManager != null) {
            // With no picture to load, the notification is posted right away.
            notificationManager.notify(nnf, notification);
            PushAutoTrackHelper.onNotify(notificationManager, nnf, notification);
        }
    }

    /**
     * Runs before every post on O and later. Creating a channel whose id already exists does not
     * change its sound, so a custom sound only sticks if this id had no channel yet.
     */
    private void applyChannel(NotificationChannelInfo channelInfo, Uri notifySoundUri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String cid = channelInfo.channelId;
            String cname = channelInfo.channelName;
            NotificationChannel androidOLowChannel = new NotificationChannel(cid, cname, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(notifySoundUri, androidOLowChannel);
            notificationManager.createNotificationChannel(androidOLowChannel);
            // 在构建notification设置一下channel id
            builder.setChannelId(channelInfo.channelId);
        }
    }

    /**
     * A null URI leaves the channel's default sound in place; otherwise the sound is tagged as
     * sonification content used for notifications.
     */
    private void setChannelSound(Uri customSoundUri, NotificationChannel channel) {
        if (customSoundUri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel.setSound(customSoundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        }
    }
}
