package unnamed;

/** The signed-in user's id, kept in MMKV (UserAccountManager saves it with the user info and clears it on logout). */
public final class UserStore {
    private static final String STORE_ID = "user_store";
    private static final String KEY_ID = "user_id";

    private UserStore() {
    }

    public static void saveId(String id) {
        MmkvHelper.getMmkv(STORE_ID).putString(KEY_ID, id);
    }

    public static void clear() {
        MmkvHelper.getMmkv(STORE_ID).clearAll();
    }
}
