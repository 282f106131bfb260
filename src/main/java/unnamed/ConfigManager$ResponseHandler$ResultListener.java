package unnamed;

public class ConfigManager$ResponseHandler$ResultListener implements Callbacks.BooleanCallback {
    public final ConfigManager$ResponseHandler responseHandler;
    public final ApiResponse response;

    public  ConfigManager$ResponseHandler$ResultListener(ConfigManager$ResponseHandler responseHandler, ApiResponse response) {
        this.responseHandler = responseHandler;
        this.response = response;
    }

    @Override
    public void onResult(boolean result) {

        long startTime = System.currentTimeMillis();
        this.response.applied = result;

        // 在主线程上应用结果
        MainThreadPoster.postMain(new ConfigManager$ResponseHandler$ResultListener$DeferredNotify(this,result));
        long endTime = System.currentTimeMillis();
        if (endTime-startTime> 1703748011822L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
