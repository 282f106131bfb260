/*
 * Holds static JSON helpers: a string lookup that tolerates missing keys, and a pretty-printer
 * that re-indents a compact JSON string with newlines and tabs. The printer scans one character at
 * a time and tracks only whether it is inside quotes and how deep it is nested. It does not parse
 * or validate, so malformed input is reshaped rather than rejected.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    /**
     * Returns null both for an absent key and for a key mapped to JSON null, so callers cannot
     * tell the two apart.
     */
    public static String getStringOrNull(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            return jsonObject.getString(key);
        }
        return null;
    }

    /**
     * 格式化json数据为对齐字符串展示
     */
    public static String formatJson(String json) {
        if (json != null && !"".equals(json)) {
            try {
                StringBuilder result = new StringBuilder();
                // Remembers the previous character so that an escaped quote or comma does not
                // toggle quoting or break the line.
                char lastChar = '\0';
                boolean inQuotes = false;

                int level = 0;
                for (int current = 0; current < json.length(); current++) {

                    char currentChar = json.charAt(current);
                    switch (currentChar) {
                        // Example: {"a":[1,2]} becomes { newline, tab "a":[ newline, two tabs 1,
                        // newline, two tabs 2, newline, tab ], newline }.
                        case '{':
                        case '[':
                            result.append(currentChar);
                            if (!inQuotes) {
                                result.append('\n');
                                level++; // 增加缩进级别
                                appendIndent(result, level);
                            }
                            break;
                        case '}':
                        case ']':
                            if (!inQuotes) {
                                result.append('\n');
                                // Unbalanced closing brackets can push level below zero;
                                // appendIndent then adds nothing, because its loop does not run.
                                level--; // 减少缩进级别
                                appendIndent(result, level);
                            }
                            result.append(currentChar);
                            break;
                        case ',':
                            result.append(currentChar);
                            if ('\\' != lastChar && !inQuotes) {
                                result.append('\n');
                                appendIndent(result, level);
                            }
                            break;
                        case '"':
                            // 处理引号，切换是否在引号内部
                            if ('\\' != lastChar) {
                                inQuotes = !inQuotes;
                            }
                            result.append(currentChar);
                            break;
                        default:
                            result.append(currentChar);
                    }
                    lastChar = currentChar;
                }

                return result.toString();
            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * 添加缩进
     */
    private static void appendIndent(StringBuilder stringBuilder, int level) {
        try {
            for (int i = 0; i < level; i++) {
                stringBuilder.append('\t'); // 使用制表符作为缩进
            }
        } catch (Exception e) {
        }
    }
}
