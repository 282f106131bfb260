package unnamed;

public class ConfigManager$StateListener$DeferredUpdate implements Runnable {
    public final ConfigManager$StateListener stateListener;
    public final boolean result;

    public  ConfigManager$StateListener$DeferredUpdate(ConfigManager$StateListener stateListener, boolean result) {
        this.stateListener = stateListener;
        this.result = result;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();

        ConfigManager.applyResultSafe(stateListener.configManager,stateListener.request, result);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>  1703748011822L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
