package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** WeChat sign-in started from a guide (AccountLoginManager). */
public interface LoginListener {
    void loginWeixin(String guideType, Context context, @Nullable LoginCallback loginCallback);
}
