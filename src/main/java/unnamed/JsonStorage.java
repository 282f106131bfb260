/*
 * Keeps one JSON object as a string in a PrefsStore opened on the app context. getJson parses the
 * stored string back into an object, and saveJson replaces the stored string with the whole
 * object.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStorage {
    private final PrefsStore store;

    public JsonStorage(){
        store = new PrefsStore(SdkFacade.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取JsonObject
     */
    public JSONObject getJson(){
        final long startTime=System.currentTimeMillis();
        String jsonStr = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = null;
        // A null or empty stored string gives a fresh empty object, but a string that fails to
        // parse leaves jsonObject null, so callers must handle null.
        if(TextUtils.isEmpty(jsonStr)){
            jsonObject = new JSONObject();
        } else{
            try{
                jsonObject =  new JSONObject(jsonStr);
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011904L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonObject;
    }

    /**
     * 保存JsonObject
     */
    public void saveJson(JSONObject jsonObject){
        final long startTime=System.currentTimeMillis();
        // Overwrites the entire stored string; jsonObject must not be null.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.toString());
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011904L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
