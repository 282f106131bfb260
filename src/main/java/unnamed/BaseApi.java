package unnamed;

import android.content.Context;

/** Base of the SDK's signed API clients (RequestClient): the app context and the address the client posts to. */
public abstract class BaseApi {
    protected Context context;

    public BaseApi(Context context) {
        this.context = context;
    }

    public abstract String getBaseUrl();

    public String getApiUrl() {
        return getBaseUrl();
    }
}
