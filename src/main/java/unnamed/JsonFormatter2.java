/*
 * Pretty-prints a JSON string by scanning it one character at a time and inserting newlines and
 * tab indentation. It also offers a null-aware string getter for JSONObject. The scan loop carries
 * three pieces of state: the current indent depth, whether it is inside a quoted string, and the
 * previous character. The previous character lets it skip quotes escaped with a backslash.
 * appendIndent writes the tabs that start each new line.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormatter2 {
    /**
     * Null input, empty input and any exception all give an empty string. Brackets are not checked
     * for balance; they only move the indent count. Example: {"a":[1]} becomes the lines "{", tab
     * + "a":[, two tabs + 1, tab + ], and "}".
     */
    public static String formatJson(String json) {
        long startTime;
        startTime = System.currentTimeMillis();
        try {
            if (json != null) {
                String jsonStr = "";
                if (!"".equals(json)) {
                    StringBuilder result = new StringBuilder();
                    int indent = 0;
                    char prevChar = 0;
                    boolean inQuote = false;

                    for (int i = 0; i < json.length(); i++) {
                        char currChar = json.charAt(i);

                        switch (currChar) {
                            case '"':
                                // A quote right after a backslash is treated as escaped and does
                                // not toggle the in-string state.
                                if (prevChar != '\\')
                                    inQuote = !inQuote;
                                result.append(currChar);
                                break;
                            case ',':
                                result.append(currChar);
                                // Commas inside strings, or right after a backslash, are copied
                                // without a line break.
                                if (prevChar != '\\' && !inQuote) {
                                    result.append('\n');
                                    appendIndent(result, indent);
                                }
                                break;
                            case '[':
                            case '{':
                                result.append(currChar);
                                // An opening bracket outside a string is followed by a new line
                                // one level deeper.
                                if (!inQuote) {
                                    result.append('\n');
                                    indent++;
                                    appendIndent(result, indent);
                                }
                                break;
                            case ']':
                            case '}':
                                // A closing bracket outside a string goes on its own line one
                                // level shallower, so the newline and tabs are written before the
                                // bracket itself.
                                if (!inQuote) {
                                    result.append('\n');
                                    indent--;
                                    appendIndent(result, indent);
                                }
                                result.append(currChar);
                                break;
                            default:
                                result.append(currChar);
                                break;
                        }
                        // Stores the raw character so the next iteration can tell whether it
                        // follows a backslash.
                        prevChar = currChar;
                    }
                    jsonStr = result.toString();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209186L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return jsonStr;
            }
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957209186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns null both when name is absent and when it holds JSON null, so getString is only
     * called for a present, non-null entry. A null obj throws NullPointerException.
     */
    public static String getString(JSONObject obj, String name) throws JSONException {
        long startTime;
        startTime = System.currentTimeMillis();
        if (!obj.has(name) || obj.isNull(name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957209186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String value = obj.getString(name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Appends one tab per indent level; a zero or negative indent appends nothing.
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        long startTime;
        startTime = System.currentTimeMillis();
        try {
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        } catch (Exception e) {
            // stops indenting on failure
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
