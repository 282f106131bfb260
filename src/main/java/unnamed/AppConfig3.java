package unnamed;

/** The answer app's config as the server returns it (UserAccountManager.fetchConfig); kept in MMKV as JSON. */
public class AppConfig3 {
}
