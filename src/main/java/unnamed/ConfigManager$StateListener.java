package unnamed;

public class ConfigManager$StateListener implements Callbacks.BooleanCallback {
    public final ConfigManager configManager;
    public final AdRequestConfig request;

    public  ConfigManager$StateListener(ConfigManager configManager, AdRequestConfig request) {
        this.configManager = configManager;
        this.request = request;
    }

    @Override
    public void onResult(boolean result) {
        long startTime = System.currentTimeMillis();

        this.request.loaded = result;
        // 在主线程上应用结果
         MainThreadPoster.postMain(new ConfigManager$StateListener$DeferredUpdate(this,result));
        long endTime = System.currentTimeMillis();
        if (endTime-startTime> 1703748011822L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
