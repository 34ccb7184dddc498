/*
 * Turns a string map into display fields. Three entries are picked out by key. The one stored in
 * items is split into pieces whose prefixes send each value into text, url, icon or label. All
 * parsing happens in the constructor, and the getters only read the result. With betaVersion set,
 * each piece value is also passed through trimValue, which strips a leading and a trailing marker.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ConfigParams {

    private String icon;
    private String name;
    private String category;
    private String items;
    private String text;
    private String url;
    private String label;

    public ConfigParams(Map<String, String> params, boolean betaVersion) {

        // A null map leaves every field null, so every getter can return null.
        if (params == null) {
            return;
        }

        // Keys matching none of the three decoded names are ignored. Map keys are unique, so each
        // of name, items and category is set at most once.
        for (String key : params.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.name = params.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.items = params.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.category = params.get(key);
            }
        }

        // Without an items entry there is nothing to split, so text, url, icon and label stay
        // null.
        if (this.items == null) {
            return;
        }
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty pieces.
        String args[] = this.items.split(StringDecoder.decode(new byte[]{23}, new byte[]{}));

        // Prefixes are tested in order, and only the first match applies to a piece. If several
        // pieces start with the same prefix, the last one wins because it overwrites the field.
        for (String arg : args) {
            if (arg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.text = trimValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), arg), betaVersion);
            } else if (arg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.url = trimValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), arg), betaVersion);
            } else if (arg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.icon = trimValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), arg), betaVersion);
            } else if (arg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.label = trimValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), arg), betaVersion);
            }
        }
    }

    /**
     * Returns the value unchanged outside beta mode, or when it is null or empty.
     * TextUtils.isEmpty covers both cases. In beta mode replaceFirst, which takes a regular
     * expression, removes the leading marker, and a trailing match removes exactly one character
     * through substring.
     */
    private String trimValue(String paramValue, boolean betaVersion) {
        if (!betaVersion || TextUtils.isEmpty(paramValue)) {
            return paramValue;
        }

        if (paramValue.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            paramValue = paramValue.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }

        if (paramValue.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            paramValue = paramValue.substring(0, paramValue.length() - 1);
        }

        return paramValue;
    }

    /**
     * Counts on the caller having checked startsWith. It keeps everything after paramName.length()
     * characters, so a 5-character prefix on "abcdeXYZ" leaves "XYZ".
     */
    private String removePrefix(String paramName, String arg) {
        return arg.substring(paramName.length(), arg.length());
    }

    public String getIcon() {
        return this.icon;
    }

    public String getItems() {
        return this.items;
    }

    public String getName() {
        return this.name;
    }

    public String getLabel() {
        return this.label;
    }

    public String getCategory() {
        return this.category;
    }

    public String getText() {
        return this.text;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Prints icon, name, category and items only. Text, url and label are left out, and null
     * fields appear as the word null.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + icon
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + category
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + items
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
