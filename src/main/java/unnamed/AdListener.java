package unnamed;

/** Result of the SDK's start-up work (SdkConfig2.getListener()): success flag and what came with it. */
public interface AdListener {
    void onResult(boolean success, Object data);
}
