/*
 * Insertion-ordered JSON object. put stores values in a LinkedHashMap, rejects null names, treats
 * a null value as removal and checks numbers with JsonCoercion. writeTo streams the pairs in that
 * order into the ordered JSONStringer, which toString also uses. wrap turns arbitrary Java values
 * into forms these classes hold.
 */
package unnamed;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import org.json.JSONException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JSON object that keeps its names in the order they were put (the object of JsonArray and TextTokener).
 */
public class JsonObject {

    /** The JSON null value. */
    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object o) {
            // Equal to itself and to a Java null, so NULL.equals(null) is true; hashCode is fixed
            // at 0 to match.
            return o == this || o == null;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    private final LinkedHashMap<String, Object> nameValuePairs = new LinkedHashMap<>();

    public JsonObject() {
    }

    public JsonObject put(String name, Object value) throws JSONException {
        if (name == null) {
            throw new JSONException("Names must be non-null");
        }
        // A null value removes the name. For example, put("a", 1) followed by put("a", null)
        // leaves no "a". Putting an existing name again keeps its first position in the order.
        if (value == null) {
            nameValuePairs.remove(name);
            return this;
        }
        if (value instanceof Number) {
            JsonCoercion.checkFinite(((Number) value).doubleValue());
        }
        nameValuePairs.put(name, value);
        return this;
    }

    public JsonObject putInt(String name, int value) throws JSONException {
        return put(name, value);
    }

    public JsonObject putObject(String name, Object value) throws JSONException {
        return put(name, value);
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.object();
        for (Map.Entry<String, Object> entry : nameValuePairs.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }

    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            // A JSONException while writing makes toString return null instead of text.
            return null;
        }
    }

    /** The value as the JSON classes hold it: JSON values as they are, collections and arrays as JsonArray. */
    public static Object wrap(Object o) {
        // A Java null becomes the NULL sentinel, which put stores, whereas a raw null would remove
        // the name.
        if (o == null) {
            return NULL;
        }
        if (o instanceof JsonArray || o instanceof JsonObject || o.equals(NULL)) {
            return o;
        }
        try {
            // Collections and arrays become a JsonArray. A map becomes a new JsonObject with its
            // keys passed through String.valueOf and its values wrapped recursively, so {1=[2]}
            // becomes {"1":[2]} and a null map value is stored as NULL.
            if (o instanceof Collection) {
                return new JsonArray((Collection) o);
            } else if (o.getClass().isArray()) {
                return new JsonArray(o);
            }
            if (o instanceof Map) {
                JsonObject object = new JsonObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                    object.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
                return object;
            }
            if (o instanceof Boolean || o instanceof Byte || o instanceof Character || o instanceof Double
                    || o instanceof Float || o instanceof Integer || o instanceof Long || o instanceof Short
                    || o instanceof String) {
                return o;
            }
            // Any other object is stored as its toString text; an exception in the conversions
            // above makes wrap return null.
            return o.toString();
        } catch (Exception ignored) {
        }
        return null;
    }
}
