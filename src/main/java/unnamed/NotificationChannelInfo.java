package unnamed;

/** The notification channel NotificationHelper posts to: its id and its user-visible name. */
public class NotificationChannelInfo {
    public String channelId;
    public String channelName;
}
