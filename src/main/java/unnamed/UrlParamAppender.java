/*
 * Merges a map of query parameters into a URL. Keys already present with a non-empty value are
 * rewritten in place by a regex replacement, and the remaining keys are appended through
 * Uri.Builder in a second pass.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamAppender {

    private static String replaceParamValue(String url, String name, String value) {
        long s = System.currentTimeMillis();
        // An empty url or name skips the replacement, and the url is returned exactly as it was
        // passed in.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name)) {
            url = url.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}), name + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        long ex = System.currentTimeMillis() - s;
        if (ex > 1713957208778L) {
            System.out.println(ex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }


    // 快速给定url链接添加参数：
    public static String appendParams(String url, Map<String, String> params) {
        //使用replaceParamValue，替换已存在url中的参数值

        long s = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Map<String, String> needAppend = new HashMap<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String pV = uri.getQueryParameter(key);
            // A key that is missing, or present with an empty value, goes to the append list; only
            // non-empty existing values are replaced in place.
            if (TextUtils.isEmpty(pV)) {
                needAppend.put(key, entry.getValue());
            } else {
                url = replaceParamValue(url, key, entry.getValue());
            }
        }

        if (needAppend.size() > 0) {
            // The url is parsed again because the replacements above may have changed it.
            // needAppend is a HashMap, so the appended parameters follow its iteration order, not
            // the order of params.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : needAppend.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        long ex = System.currentTimeMillis() - s;
        if (ex > 1713957208778L) {
            System.out.println(ex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
