package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ConfigManager$ResponseHandler  implements RequestCallbacks.SuccessCallback {
    public final ConfigManager configManager;

    public  ConfigManager$ResponseHandler(ConfigManager configManager) {
        this.configManager = configManager;
    }

    private void applyResult(ApiResponse response, String str) {

        long startTime = System.currentTimeMillis();

        if (!TextUtils.isEmpty(str)) {
            response.hasContent = true;

        }
        if (SdkFacade.getConfig().getUserId() != null) {
            SdkFacade.getConfig().getUserId().process(response, new ConfigManager$ResponseHandler$ResultListener(this, response));
        } else {
            ConfigManager.applyConfigSafe(this.configManager,response, null);
        }
        long endTime = System.currentTimeMillis();
        if (endTime-startTime> 1703748011823L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(Object response) {
        long startTime = System.currentTimeMillis();
        parseResponse((JSONObject) response);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime> 1703748011823L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    public void parseResponse(JSONObject jSONObject) {

        long startTime = System.currentTimeMillis();

        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject);
        ApiResponse apiResponse = ConfigParser.parseConfig(jSONObject);
        apiResponse.statusCode = 200;

        String content = apiResponse.content;
        boolean hasContent = apiResponse.hasContent;
        ConfigManager.reportAppStateSafe(this.configManager,StringDecoder.decode(new byte[]{}, new byte[]{}), content,hasContent, apiResponse.retryAfter, apiResponse.fromCache);
        ConfigManager2.getInstance().loadConfig(SdkFacade.getAppContext().getApplicationContext(), new Callbacks.PathCallback() {
            @Override
            public void onResponse(String filePath) {
                applyResult(apiResponse,filePath);
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime-startTime> 1703748011823L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
