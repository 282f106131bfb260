/*
 * Parses lenient JSON-like text with a single cursor, pos, that all readers share and advance.
 * nextValue looks at the first significant character and hands off to readQuoted for either quote
 * kind, readObject, readArray, or readValue for bare words and numbers. Objects and arrays call
 * back into nextValue for their members. nextClean skips whitespace as well as hash, double-slash
 * and slash-star comments. Besides strict JSON, it accepts single quotes, unquoted keys, '=' or
 * '=>' as key separators, ';' between members, and empty array slots. Errors are built by
 * syntaxError, which appends the cursor position and the whole text.
 */
package unnamed;

import org.json.JSONException;

public class TextTokener {

    private final String text;
    /**
     * Index of the next unread character; it starts at 0 and is moved only forward, except by the
     * single steps back in readArray, nextValue and back.
     */
    private int pos;

    public TextTokener(String source) {
        // When the source begins with the string from lIIl.iIiil1, exactly one leading character
        // is dropped, whatever that prefix's length.
        this.text = source != null && source.startsWith(lIIl.iIiil1(new byte[]{}, new byte[]{}))
                ? source.substring(1) : source;
    }

    /**
     * Stops before the first stop character or line break and leaves pos on it, so the caller
     * reads it next. For example, with text "abc,d", pos 0 and stopChars ",", it returns "abc"
     * with pos at 3. At the end of the text it returns the rest.
     */
    private String readUntil(String stopChars) {
        int start = pos;
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '\r' || c == '\n' || stopChars.indexOf(c) != -1) {
                return text.substring(start, pos);
            }
            pos++;
        }
        return text.substring(start);
    }

    /**
     * Called with the opening '[' already consumed, and empty slots become null. For "[,1]", the
     * first ',' adds null and then 1 is added, giving [null, 1]. For "[1,]", the ',' sets
     * expectValue and the ']' then adds null, giving [1, null]. For "[]", expectValue is still
     * false, so the array is empty.
     */
    private JsonArray readArray() throws JSONException {
        JsonArray array = new JsonArray();
        boolean expectValue = false;
        while (true) {
            int c = nextClean();
            if (c == -1) {
                throw syntaxError(lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
            if (c == ',' || c == ';') {
                array.addObject(null);
                expectValue = true;
                continue;
            }
            if (c == ']') {
                if (expectValue) {
                    array.addObject(null);
                }
                return array;
            }
            // Step back over the character nextClean consumed so that nextValue sees the value's
            // first character.
            pos--;
            array.addObject(nextValue());
            c = nextClean();
            if (c == ',' || c == ';') {
                expectValue = true;
                continue;
            }
            if (c == ']') {
                return array;
            }
            throw syntaxError(lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Consumes the line break too, so the next read starts on the following line.
     */
    private void skipToEol() {
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '\r' || c == '\n') {
                pos++;
                break;
            }
            pos++;
        }
    }

    /**
     * Expects pos just past the backslash. An unrecognized escape yields the character itself,
     * which covers backslash, both quotes and slash. A 'u' escape needs exactly four hex digits,
     * so "u0041" becomes 'A'.
     */
    private char readEscape() throws JSONException {
        char localPos = text.charAt(pos++);
        switch (localPos) {
            case 'b': return '\b';
            case 't': return '\t';
            case 'n': return '\n';
            case 'f': return '\f';
            case 'r': return '\r';
            case 'u':
                if (pos + 4 > text.length()) throw syntaxError(lIIl.iIiil1(new byte[]{}, new byte[]{}));
                String hex = text.substring(pos, pos + 4);
                pos += 4;
                try {
                    return (char) Integer.parseInt(hex, 16);
                } catch (NumberFormatException e) {
                    throw syntaxError(lIIl.iIiil1(new byte[]{}, new byte[]{}) + hex);
                }
            default:
                return localPos;
        }
    }

    /**
     * Called with the opening '{' already consumed. Keys must come back from nextValue as Strings,
     * so bare words work as keys but a bare 1 parses as an Integer and is rejected. If the text
     * ends right after '{', pos is not stepped back, and the following nextValue call reports the
     * end of input.
     */
    private JsonObject readObject() throws JSONException {
        JsonObject response = new JsonObject();
        int c = nextClean();
        if (c == '}') return response;
        if (c != -1) pos--;

        while (true) {
            Object key = nextValue();
            if (!(key instanceof String)) {
                if (key == null) {
                     throw syntaxError(lIIl.iIiil1(new byte[]{}, new byte[]{}));
                } else {
                     throw syntaxError(lIIl.iIiil1(new byte[]{}, new byte[]{}) + key
                             + lIIl.iIiil1(new byte[]{}, new byte[]{}) + key.getClass().getName());
                }
            }
            c = nextClean();
            if (c != ':' && c != '=') {
                throw syntaxError(lIIl.iIiil1(new byte[]{}, new byte[]{}) + key);
            }
            // accept "=>" as a separator as well
            if (pos < text.length() && text.charAt(pos) == '>') pos++;
             Object value = nextValue();
             response.put((String) key, value);
            switch (nextClean()) {
                case '}': return response;
                case ',':
                case ';': continue;
                default: throw syntaxError(lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads a bare token up to the stop set from lIIl.iIiil1. Three words, matched ignoring case,
     * map to JsonObject.NULL, TRUE and FALSE. Other tokens are returned as an Integer, Long or
     * Double, or as the raw String if nothing parses.
     */
    private Object readValue() throws JSONException {
        String template = readUntil(lIIl.iIiil1(new byte[]{}, new byte[]{}));
        if (template.length() == 0) throw syntaxError(lIIl.iIiil1(new byte[]{}, new byte[]{}));
        if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equalsIgnoreCase(template)) return JsonObject.NULL;
        if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equalsIgnoreCase(template)) return Boolean.TRUE;
        if (lIIl.iIiil1(new byte[]{}, new byte[]{}).equalsIgnoreCase(template)) return Boolean.FALSE;

        // Only tokens without '.' try integer parsing: base 16 after either of the two-character
        // prefixes, base 8 after the one-character prefix when more follows, and base 10
        // otherwise. A token like "1e5" fails here and falls through to Double, giving 100000.0.
        if (template.indexOf('.') == -1) {
            String data;
            int intRange = 10;
            if (template.startsWith(lIIl.iIiil1(new byte[]{}, new byte[]{}))
                    || template.startsWith(lIIl.iIiil1(new byte[]{}, new byte[]{}))) {
                data = template.substring(2);
                intRange = 16;
            } else if (template.startsWith(lIIl.iIiil1(new byte[]{}, new byte[]{})) && template.length() > 1) {
                data = template.substring(1);
                intRange = 8;
            } else {
                data = template;
            }
            try {
                long result = Long.parseLong(data, intRange);
                // Values that fit in an int come back as Integer. "3000000000" exceeds 2147483647,
                // so it stays a Long.
                if (result <= Integer.MAX_VALUE && result >= Integer.MIN_VALUE) {
                    return (int) result;
                }
                return result;
            } catch (NumberFormatException ignore) {
                // not an integer; try it as a floating-point number below
            }
        }
        try {
            return Double.valueOf(template);
        } catch (NumberFormatException e) {
            return new String(template);
        }
    }

    private int nextClean() throws JSONException {
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            switch (c) {
                case '\t':
                case '\n':
                case '\r':
                case ' ':
                    continue; 
                case '#':
                    skipToEol();
                    continue;
                case '/':
                    if (pos == text.length()) return c;
                    char peek = text.charAt(pos);
                    switch (peek) {
                        case '*':
                            pos++;
                            int endComment = text.indexOf(lIIl.iIiil1(new byte[]{}, new byte[]{}), pos);
                            if (endComment == -1) throw syntaxError(lIIl.iIiil1(new byte[]{}, new byte[]{}));
                            pos = endComment + 2;
                            break;
                        case '/':
                            pos++;
                            skipToEol();
                            break;
                        default:
                            return c;
                    }
                    break;
                default: return c;
            }
        }
        return -1;
    }

    /**
     * Checks only the raw position, so this is true even when nothing but whitespace or comments
     * remains, and a following nextValue can still throw.
     */
    public boolean hasNext() { return pos < text.length(); }

    /**
     * The opening quote is passed on so that readQuoted ends only at the same kind of quote.
     */
    public Object nextValue() throws JSONException {
        int c = nextClean();
        if (c == -1) {
            throw syntaxError(lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        switch (c) {
            case '"':
            case '\'': return readQuoted((char) c);
            case '{': return readObject();
            case '[': return readArray();
        }
        pos--;
        return readValue();
    }

    /**
     * End of input maps to the char 0, so callers cannot tell it apart from a literal NUL in the
     * text.
     */
    public char nextCharOrZero() throws JSONException {
        int c = nextClean();
        return (c != -1) ? (char) c : 0;
    }

    /**
     * Returns the exception without throwing it, so every caller must throw it. The message is
     * followed by toString, which carries pos and the full text.
     */
    public JSONException syntaxError(String message) { 
        return new JSONException(message + this); 
    }

    /**
     * The delimiter that is found is not consumed; reading also stops at a line break.
     */
    public String nextUntilTrimmed(String delimiters) {
        if (delimiters == null) throw new NullPointerException(lIIl.iIiil1(new byte[]{}, new byte[]{}));
        return readUntil(delimiters).trim();
    }

    /**
     * Moves back one character, but never below 0.
     */
    public void back() {
        if (--pos == -1) pos = 0;
    }

    /**
     * Reads the very next character without skipping whitespace or comments. At the end this gives
     * 0, which matches only when c is 0.
     */
    public char expect(char c) throws JSONException {
        char n = nextRawChar();
        if (n != c) throw syntaxError(lIIl.iIiil1(new byte[]{}, new byte[]{}) + c
                + lIIl.iIiil1(new byte[]{}, new byte[]{}) + n);
        return n;
    }

    /**
     * Takes exactly n characters or throws if fewer remain; for n = 0 it returns an empty string
     * and leaves pos unchanged.
     */
    public String nextN(int n) throws JSONException {
        if (pos + n > text.length()) throw syntaxError(n + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        String result = text.substring(pos, pos + n);
        pos += n;
        return result;
    }

    /**
     * Expects pos just past the opening quote. Without escapes, the string is a single substring
     * and no builder is created. Otherwise, each run before a backslash plus the decoded character
     * is appended to the builder, and mark restarts after the escape. Line breaks inside quotes
     * are kept. A missing closing quote, or a backslash as the last character, throws.
     */
    public String readQuoted(char context) throws JSONException {
        StringBuilder sb = null;
        int mark = pos;
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == context) {
                if (sb == null) return new String(text.substring(mark, pos - 1));
                return sb.append(text, mark, pos - 1).toString();
            }
            if (c == '\\') {
                if (pos == text.length()) throw syntaxError(lIIl.iIiil1(new byte[]{}, new byte[]{}));
                if (sb == null) sb = new StringBuilder();
                sb.append(text, mark, pos - 1);
                sb.append(readEscape());
                mark = pos;
            }
        }
        throw syntaxError(lIIl.iIiil1(new byte[]{}, new byte[]{}));
    }

    /**
     * Leaves pos on the found character, not past it. If the character is absent, pos is unchanged
     * and 0 is returned.
     */
    public char skipTo(char c) {
        int index = text.indexOf(c, pos);
        if (index != -1) {
            pos = index;
            return c;
        }
        return 0;
    }

    public void skipPast(String target) {
        int index = text.indexOf(target, pos);
        // If target is absent, the cursor moves to the end, so every later read sees end of input.
        pos = (index == -1) ? text.length() : index + target.length();
    }

    /**
     * Like nextUntilTrimmed with a single delimiter, it also stops at line breaks and does not
     * consume the delimiter.
     */
    public String nextUntilChar(char c) { return readUntil(String.valueOf(c)).trim(); }

    /**
     * Returns 0 at the end and does not skip whitespace or comments.
     */
    public char nextRawChar() { return (pos < text.length()) ? text.charAt(pos++) : 0; }

    @Override
    public String toString() {
        return lIIl.iIiil1(new byte[]{}, new byte[]{}) + pos
                + lIIl.iIiil1(new byte[]{}, new byte[]{}) + text;
    }

    /**
     * Maps one hex digit in either case to its value, so 'c' gives 12, and returns -1 for any
     * other character.
     */
    public static int hexValue(char ch) {
        if (ch >= '0' && ch <= '9') return ch - '0';
        if (ch >= 'A' && ch <= 'F') return ch - 'A' + 10;
        if (ch >= 'a' && ch <= 'f') return ch - 'a' + 10;
        return -1;
    }

}
