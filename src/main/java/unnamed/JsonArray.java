/*
 * Holds an ordered list of JSON values with index-based accessors, parsing and serialization.
 * Writers either append with add* or store at an index with put*, all through putObject, which
 * pads gaps with null. get* readers go through getValue and throw JSONException for a missing,
 * null or unconvertible slot, while opt* readers go through optValue and return a default instead;
 * both kinds convert with JsonCoercion. Output goes through writeTo into a JSONStringer, which
 * toString and toJsonString wrap.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class JsonArray
{
    /**
     * May contain null entries left by putObject padding or by adding null; getValue reports these
     * as missing and isNull treats them as null.
     */
    private final List<Object> values;

    public JsonArray() {
        values = new ArrayList();
    }

    public JsonArray putBoolean(int index, boolean value) throws JSONException {
        return putObject(index, value);
    }

    public int length() {
        return values.size();
    }

    public boolean optBoolean(int index) {
        return optBooleanWithDefault(index, false);
    }

    public JsonArray addBoolean(boolean value) {
        values.add(value);
        return this;
    }

    public boolean getBoolean(int index) throws JSONException {
        Object value = getValue(index);
        Boolean bool = JsonCoercion.toBoolean(value);
        if (bool == null) {
            throw JsonCoercion.typeMismatchWithKey(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return bool;
        }
    }

    /**
     * Out-of-range indexes, negatives included, give null instead of throwing, and every opt*
     * reader relies on this.
     */
    public Object optValue(int index) {
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    public JsonArray putInt(int index, int value) throws JSONException {
        return putObject(index, value);
    }

    public JsonArray optJsonArray(int index) {
        Object value = optValue(index);
        return value instanceof JsonArray ? (JsonArray)value : null;
    }

    public String optString(int index) {
        return optStringWithDefault(index, "");
    }

    /**
     * Fails on both a null slot and an out-of-range index. A negative index also lands in the
     * catch because List.get throws IndexOutOfBoundsException for it. The second message includes
     * the current size.
     */
    public Object getValue(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                return value;
            }
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonArray putDouble(int index, double d) throws JSONException {
        return putObject(index, d);
    }

    public boolean optBooleanWithDefault(int index, boolean def) {
        Boolean bool = JsonCoercion.toBoolean(optValue(index));
        return bool != null ? bool.booleanValue() : def;
    }

    public JsonObject getJsonObject(int index) throws JSONException {
        Object value = getValue(index);
        if (value instanceof JsonObject) {
            return (JsonObject)value;
        } else {
            throw JsonCoercion.typeMismatchWithKey(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonObject optJsonObject(int index) {
        Object value = optValue(index);
        return value instanceof JsonObject ? (JsonObject)value : null;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode both come from the value lists, so two arrays holding equal
        // elements in the same order are equal and hash alike.
        return o instanceof JsonArray && ((JsonArray)o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /**
     * Writes each element through stringer.value inside a NULL scope. The separator is appended
     * straight to stringer.out before every element except the first, so the result has no
     * enclosing brackets.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        int i = 0;
        for (int size = values.size(); i < size; i++) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        JSONStringer.Scope scope = JSONStringer.Scope.NULL;
        stringer.close(scope, scope, "");
        return stringer.out.toString();
    }

    /**
     * A number goes through checkFinite before anything is stored, so a JSONException there leaves
     * the list unchanged. The list then grows with nulls until index is valid: with size 2 and
     * index 4, nulls go in at 2, 3 and 4, and slot 4 is then set. A negative index skips the loop,
     * and List.set throws IndexOutOfBoundsException.
     */
    public JsonArray putObject(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonCoercion.checkFinite(((Number)value).doubleValue());
        }
        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
        return this;
    }

    public JsonArray addLong(long value) {
        values.add(value);
        return this;
    }

    public JsonArray addInt(int value) {
        values.add(value);
        return this;
    }

    /**
     * Applies the same number check as putObject and then appends the value through addObject.
     */
    public void checkValue(Object value) throws JSONException {
        if (value instanceof Number) {
            JsonCoercion.checkFinite(((Number)value).doubleValue());
        }
        addObject(value);
    }

    /**
     * Every get* reader has this shape: getValue checks presence, JsonCoercion converts, and a
     * null conversion becomes a type-mismatch exception carrying the index.
     */
    public int getInt(int index) throws JSONException {
        Object value = getValue(index);
        Integer num = JsonCoercion.toInteger(value);
        if (num == null) {
            throw JsonCoercion.typeMismatchWithKey(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return num;
        }
    }

    public JsonArray getJsonArray(int index) throws JSONException {
        Object value = getValue(index);
        if (value instanceof JsonArray) {
            return (JsonArray)value;
        } else {
            throw JsonCoercion.typeMismatchWithKey(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long optLong(int index) {
        return optLongWithDefault(index, 0L);
    }

    public String getString(int index) throws JSONException {
        Object value = getValue(index);
        String str = JsonCoercion.toText(value);
        if (str == null) {
            throw JsonCoercion.typeMismatchWithKey(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return str;
        }
    }

    public String optStringWithDefault(int index, String def) {
        String result = JsonCoercion.toText(optValue(index));
        return result != null ? result : def;
    }

    public double optDoubleWithDefault(int index, double d) {
        Double num = JsonCoercion.toDouble(optValue(index));
        return num != null ? num.doubleValue() : d;
    }

    public long optLongWithDefault(int index, long def) {
        Long number = JsonCoercion.toLong(optValue(index));
        return number != null ? number.longValue() : def;
    }

    public double optDouble(int index) {
        return optDoubleWithDefault(index, Double.NaN);
    }

    public long getLong(int index) throws JSONException {
        Object value = getValue(index);
        Long num = JsonCoercion.toLong(value);
        if (num == null) {
            throw JsonCoercion.typeMismatchWithKey(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return num;
    }

    public JsonArray addObject(Object value) {
        values.add(value);
        return this;
    }

    public int optIntWithDefault(int index, int def) {
        Integer num = JsonCoercion.toInteger(optValue(index));
        return num != null ? num.intValue() : def;
    }

    /**
     * Stores whatever checkFinite returns; a JSONException from it leaves the list unchanged.
     */
    public JsonArray addDouble(double value) throws JSONException {
        values.add(JsonCoercion.checkFinite(value));
        return this;
    }

    /**
     * An out-of-range index returns null and changes nothing; otherwise later elements shift down
     * one place.
     */
    public Object remove(int index) {
        return index >= 0 && index < values.size() ? values.remove(index) : null;
    }

    /**
     * Every element, null slots included, is passed to stringer.value between array() and
     * endArray().
     */
    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        Iterator iter = values.iterator();
        while (iter.hasNext()) {
            stringer.value(iter.next());
        }
        stringer.endArray();
    }

    public JsonArray putLong(int index, long value) throws JSONException {
        return putObject(index, value);
    }

    public String toJsonString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    /**
     * Pairs names[i], converted with JsonCoercion.toText, with values[i] for each index below the
     * shorter length, and drops extra entries on either side. When either array is empty, it
     * returns null rather than an empty object.
     */
    public JsonObject toObjectWithNames(JsonArray names) throws JSONException {
        JsonObject result = new JsonObject();
        int min = Math.min(names.length(), values.size());
        if (min == 0) {
            return null;
        }
        for (int i = 0; i < min; i++) {
            result.put(JsonCoercion.toText(names.optValue(i)), optValue(i));
        }
        return result;
    }

    public int optInt(int index) {
        return optIntWithDefault(index, 0);
    }

    public boolean isNull(int index) {
        Object value = optValue(index);
        return value == null || value == JsonObject.NULL;
    }

    public double getDouble(int index) throws JSONException {
        Object value = getValue(index);
        Double num = JsonCoercion.toDouble(value);
        if (num == null) {
            throw JsonCoercion.typeMismatchWithKey(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return num;
    }

    /**
     * A JSONException during serialization is swallowed and null returned, so callers must handle
     * a null string.
     */
    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Each element is converted with JsonObject.wrap before it is added; a null collection gives
     * an empty array.
     */
    @RequiresApi(api = 19)
    public JsonArray(Collection copyFrom) {
        this();
        if (copyFrom != null) {
            for (Object o : copyFrom) {
                addObject(JsonObject.wrap(o));
            }
        }
    }

    /**
     * Parses one value from the tokener and requires it to be an array. The new object then uses
     * the parsed array's list itself, not a copy.
     */
    public JsonArray(TextTokener readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (!(object instanceof JsonArray)) {
            throw JsonCoercion.typeMismatch(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        values = ((JsonArray)object).values;
    }

    public JsonArray(String json) throws JSONException {
        this(new TextTokener(json));
    }

    /**
     * Reads any Java array, primitive ones included, through java.lang.reflect.Array and wraps
     * each element. Any other type raises a JSONException naming its class.
     */
    @RequiresApi(api = 19)
    public JsonArray(Object array) throws JSONException {
        if (array.getClass().isArray()) {
            int length = Array.getLength(array);
            this.values = new ArrayList(length);
            for (int i = 0; i < length; ++i) {
                this.addObject(JsonObject.wrap(Array.get(array, i)));
            }
            return;
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(array.getClass()));
        }
    }
}
