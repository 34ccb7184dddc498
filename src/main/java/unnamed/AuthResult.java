/*
 * Parses a key/value map into a result object. Three known keys fill id, segments and token. The
 * segments string is then split into parts, and each part's prefix decides whether it fills path,
 * host, query or fragment. Each chosen part has its prefix cut off and, when trimParams is true,
 * is passed through normalize. Fields are set only during construction and read back through
 * getters, which return null for anything not found.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AuthResult {
    private String query;
    private String fragment;
    private String path;
    private String host;
    private String id;
    private String segments;
    private String token;

    public AuthResult(Map<String, String> variables, boolean trimParams) {
        // A null map leaves every field null instead of throwing, so callers must check each
        // getter for null.
        if (variables == null) {
            return;
        }

        // TextUtils.equals copes with null keys, and keys matching none of the three names are
        // ignored.
        for (String key : variables.keySet()) {
            if (TextUtils.equals(key, StringCipher.decode(new byte[] {}, new byte[] {}))) {
                id = variables.get(key);
            } else if (TextUtils.equals(key, StringCipher.decode(new byte[] {}, new byte[] {}))) {
                segments = variables.get(key);
            } else if (TextUtils.equals(key, StringCipher.decode(new byte[] {}, new byte[] {}))) {
                token = variables.get(key);
            }
        }

        // Without segments there is nothing to split, so path, host, query and fragment stay null.
        if (segments == null) {
            return;
        }
        // Split the segments value and pick out the prefixed parts
        String[] paramArray = segments.split(StringCipher.decode(new byte[] {23}, new byte[] {}));
        // Prefixes are tested in a fixed order, so a part matching more than one prefix fills only
        // the first matching field. If several parts share a prefix, the last one wins.
        for (String param : paramArray) {
            if (param.startsWith(StringCipher.decode(new byte[] {}, new byte[] {}))) {
                // stripPrefix receives the same prefix that startsWith just tested, so the kept
                // text begins right after it.
                path = normalize(stripPrefix(StringCipher.decode(new byte[] {}, new byte[] {}), param), trimParams);
            } else if (param.startsWith(StringCipher.decode(new byte[] {}, new byte[] {}))) {
                host = normalize(stripPrefix(StringCipher.decode(new byte[] {}, new byte[] {}), param), trimParams);
            } else if (param.startsWith(StringCipher.decode(new byte[] {}, new byte[] {}))) {
                query = normalize(stripPrefix(StringCipher.decode(new byte[] {}, new byte[] {}), param), trimParams);
            } else if (param.startsWith(StringCipher.decode(new byte[] {}, new byte[] {}))) {
                fragment = normalize(stripPrefix(StringCipher.decode(new byte[] {}, new byte[] {}), param), trimParams);
            }
        }
    }

    /**
     * Returns the input unchanged when trim is false or the input is null or empty. Otherwise it
     * applies the leading and trailing removals below independently.
     */
    private String normalize(String input, boolean trim) {
        long t = System.currentTimeMillis();
        if (trim && !TextUtils.isEmpty(input)) {
            if (input.startsWith(StringCipher.decode(new byte[] {}, new byte[] {}))) {
                // replaceFirst treats the marker as a regular expression and removes its first
                // match.
                input = input.replaceFirst(StringCipher.decode(new byte[] {}, new byte[] {}), "");
            }

            if (input.endsWith(StringCipher.decode(new byte[] {}, new byte[] {}))) {
                // Exactly one character is cut, whatever the length of the trailing marker.
                input = input.substring(0, input.length() - 1);
            }
        }
        t = System.currentTimeMillis() - t;
        if (t > 1713957208946L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return input;
    }

    /**
     * Keeps everything after the first prefix.length() characters. For example, a two-character
     * prefix and the input "ab123" give "123". It throws StringIndexOutOfBoundsException if the
     * input is shorter than the prefix.
     */
    private String stripPrefix(String prefix, String input) {
        long t = System.currentTimeMillis();
        String value = input.substring(prefix.length(), input.length());
        t = System.currentTimeMillis() - t;
        if (t > 1713957208946L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Like the getters below, this returns the stored field as is: null when its key or prefix was
     * absent or the map was null.
     */
    public String getFragment() {
        long t = System.currentTimeMillis();
        String str = fragment;
        t = System.currentTimeMillis() - t;
        if (t > 1713957208946L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public String getQuery() {
        long t = System.currentTimeMillis();
        String str = query;
        t = System.currentTimeMillis() - t;
        if (t > 1713957208946L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public String getId() {
        long t = System.currentTimeMillis();
        String str = id;
        t = System.currentTimeMillis() - t;
        if (t > 1713957208946L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public String getSegments() {
        long t = System.currentTimeMillis();
        String str = segments;
        t = System.currentTimeMillis() - t;
        if (t > 1713957208946L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public String getToken() {
        long t = System.currentTimeMillis();
        String str = token;
        t = System.currentTimeMillis() - t;
        if (t > 1713957208946L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public String getPath() {
        long t = System.currentTimeMillis();
        String str = path;
        t = System.currentTimeMillis() - t;
        if (t > 1713957208946L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    public String getHost() {
        long t = System.currentTimeMillis();
        String str = host;
        t = System.currentTimeMillis() - t;
        if (t > 1713957208946L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    @Override
    public String toString() {
        long t = System.currentTimeMillis();
        // The text includes query, id, token and segments but not path, host or fragment. String
        // concatenation writes any null field as the word null.
        String str = StringCipher.decode(new byte[] {}, new byte[] {}) + query
            + StringCipher.decode(new byte[] {}, new byte[] {}) + id
            + StringCipher.decode(new byte[] {}, new byte[] {}) + token
            + StringCipher.decode(new byte[] {}, new byte[] {}) + segments
            + StringCipher.decode(new byte[] {}, new byte[] {});
        t = System.currentTimeMillis() - t;
        if (t > 1713957208946L) {
            System.out.println(t + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }
}
