package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's DWebView (wendu.dsbridge; not served by Maven Central), written from
 * what the code calls. The page calls native methods through the one object it finds under
 * "_dsbridge": call(method, {"data": arg}) reaches the public @JavascriptInterface method of
 * that name on the object added for the method's namespace, with the page's argument.
 */
public class DWebView extends WebView {
    public static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, BRIDGE_NAME);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void evaluateJavascript(final String script) {
        post(() -> evaluateJavascript(script, null));
    }

    String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            String namespace = dot >= 0 ? methodName.substring(0, dot) : "";
            String name = dot >= 0 ? methodName.substring(dot + 1) : methodName;
            // No built-in "_dsb" namespace is registered, unlike DSBridge, so page calls such as
            // _dsb.hasNativeMethod find no target and answer code -1.
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                return ret.toString();
            }
            Object arg = argStr == null || argStr.isEmpty() ? null : new JSONObject(argStr).opt("data");
            // Only one-argument @JavascriptInterface methods match, so a DSBridge asynchronous
            // method taking a CompletionHandler as second argument is never found and the call
            // answers code -1.
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(name) || m.getParameterTypes().length != 1
                        || m.getAnnotation(JavascriptInterface.class) == null) {
                    continue;
                }
                Class<?> type = m.getParameterTypes()[0];
                if (arg != null && !type.isInstance(arg)) {
                    arg = type == String.class ? arg.toString() : null;
                }
                Object result = m.invoke(target, arg);
                ret.put("code", 0);
                ret.put("data", result);
                return ret.toString();
            }
        } catch (JSONException | ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
