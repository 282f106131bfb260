package unnamed;

/** A login callback whose steps do nothing unless overridden. */
public class DefaultLoginCallback implements AdLoadCallback {
    @Override
    public void onResult(LoginResult result) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onCancel() {
    }
}
