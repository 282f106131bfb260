/*
 * Builds JSON text in the order calls arrive, keeping a stack of Scope values, one per open array
 * or object. Each key or value first updates the top scope and writes any needed comma or colon,
 * so calls must be balanced and in order: object, then key and value pairs, then endObject. For
 * example, with no indent, object().key("a").value(1).endObject() yields {"a":1}. With an indent
 * of 2 it yields {, a newline, two spaces, "a": 1, a newline and }.
 */
package com.syvetor.basis.utils.orderjson;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonArray;
import unnamed.JsonObject;

/**
 * Writes JSON text for the ordered JSON classes (JsonArray, JsonObject), with an optional indent.
 */
public class JSONStringer {

    /** Where the writer stands inside the text. */
    public enum Scope {
        /**
         * The EMPTY and NONEMPTY states decide whether a comma goes before the next element;
         * DANGLING_KEY means a key has been written and its value is due.
         */
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        EMPTY_OBJECT,
        DANGLING_KEY,
        NONEMPTY_OBJECT,
        /**
         * beforeValue lets a value in under NULL with no separator and no change of state.
         */
        NULL
    }

    public final StringBuilder out = new StringBuilder();
    private final List<Scope> stack = new ArrayList<>();
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    /**
     * An indent of 0 still breaks lines and puts a space after each colon, only without leading
     * spaces; a negative count throws when the array is made.
     */
    public JSONStringer(int indentSpaces) {
        char[] spaces = new char[indentSpaces];
        java.util.Arrays.fill(spaces, ' ');
        indent = new String(spaces);
    }

    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    public JSONStringer object() throws JSONException {
        return open(Scope.EMPTY_OBJECT, "{");
    }

    public JSONStringer endObject() throws JSONException {
        return close(Scope.EMPTY_OBJECT, Scope.NONEMPTY_OBJECT, "}");
    }

    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        // Text already written while the stack is empty means a root was opened and closed, so a
        // second root is refused.
        if (stack.isEmpty() && out.length() > 0) {
            throw new JSONException("Nesting problem: multiple top-level roots");
        }
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        // The scope is popped before newline so the closing bracket sits one level less deep than
        // the contents. Empty containers get no newline, giving [] or {}.
        stack.remove(stack.size() - 1);
        if (context == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void replaceTop(Scope topOfStack) {
        stack.set(stack.size() - 1, topOfStack);
    }

    public JSONStringer value(Object value) throws JSONException {
        // A value with no open array or object is refused, so a top-level scalar cannot be
        // written.
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        // Nested ordered JSON writes itself through this stringer with writeTo; this method adds
        // no separator for it.
        if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(this);
            return this;
        } else if (value instanceof JsonObject) {
            ((JsonObject) value).writeTo(this);
            return this;
        }
        beforeValue();
        if (value == null || value instanceof Boolean || value == JsonObject.NULL) {
            out.append(value);
        } else if (value instanceof Number) {
            out.append(numberToString((Number) value));
        } else {
            string(value.toString());
        }
        return this;
    }

    public JSONStringer key(String name) throws JSONException {
        if (name == null) {
            throw new JSONException("Names must be non-null");
        }
        Scope context = peek();
        if (context == Scope.NONEMPTY_OBJECT) {
            out.append(',');
        } else if (context != Scope.EMPTY_OBJECT) {
            throw new JSONException("Nesting problem");
        }
        // Each key starts a new line at the object's depth, after the comma that separates it from
        // the previous pair.
        newline();
        replaceTop(Scope.DANGLING_KEY);
        string(name);
        return this;
    }

    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        if (context == Scope.EMPTY_ARRAY) {
            replaceTop(Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (context == Scope.DANGLING_KEY) {
            out.append(indent == null ? ":" : ": ");
            replaceTop(Scope.NONEMPTY_OBJECT);
        } else if (context != Scope.NULL) {
            throw new JSONException("Nesting problem");
        }
    }

    private void newline() {
        if (indent == null) {
            return;
        }
        out.append('\n');
        // Depth equals the stack size, so entries of a top-level object get one indent and its
        // closing brace none.
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    private static String numberToString(Number number) throws JSONException {
        double d = number.doubleValue();
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            throw new JSONException("Forbidden numeric value: " + number);
        }
        long l = number.longValue();
        // Whole numbers print without a fraction: 3.0 gives 3, while 2.5 keeps its toString form
        // 2.5. NaN and infinities were refused above, since JSON has no form for them.
        if (d == l) {
            return Long.toString(l);
        }
        return number.toString();
    }

    private void string(String value) {
        out.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                // The slash is escaped too, which JSON allows but does not require.
                case '/':
                    out.append('\\').append(c);
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                default:
                    // Any other control character becomes a backslash-u escape with four hex
                    // digits, so char 1 is written as backslash, u, 0001.
                    if (c <= 0x1F) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                    break;
            }
        }
        out.append('"');
    }

    @Override
    public String toString() {
        // Returns null, not an empty string, when nothing has been written.
        return out.length() == 0 ? null : out.toString();
    }
}
