package unnamed;

public class ConfigManager$ResponseHandler$ResultListener$DeferredNotify implements Runnable {
    public final ConfigManager$ResponseHandler$ResultListener resultListener;
    public final boolean result;

    public  ConfigManager$ResponseHandler$ResultListener$DeferredNotify(ConfigManager$ResponseHandler$ResultListener resultListener, boolean result) {
        this.resultListener = resultListener;
        this.result = result;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        ConfigManager.applyConfigSafe(resultListener.responseHandler.configManager,resultListener.response, result);

        long endTime = System.currentTimeMillis();
        if (endTime-startTime> 1703748011822L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }
}
