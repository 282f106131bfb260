package unnamed;

import com.alipay.sdk.app.AuthTask;

/** Whether a sign-in can run here. */
public final class LoginEnvironment {
    private LoginEnvironment() {
    }

    /** Alipay sign-in needs the Alipay SDK on the class path. */
    public static boolean isSupported() {
        try {
            Class.forName(AuthTask.class.getName());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
