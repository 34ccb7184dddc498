package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

/**
 * MIME类型工具类
 */
public class MimeTypeHelper {
    /**
     * 根据文件后缀名获得对应的MIME类型。
     *
     * @param ext 文件后缀名
     * @return ext 文件对应的MIME类型
     */
    public static String getMimeType(String ext) {
        MimeTypeMap map = MimeTypeMap.getSingleton();
        return map.getMimeTypeFromExtension(ext);
    }

    /**
     * get mime type form url
     *
     * @param url url
     * @return mime type
     */
    public static String getMimeTypeFromUrl(String url) {
        return getMimeType(getExtension(url));
    }

    /**
     * get url file extension in lower case, such as jpg png gif mp4 ...
     *
     * @param uri url
     * @return extension
     */
    public static String getExtension(String uri) {
        uri = uri.toLowerCase();
        if (TextUtils.isEmpty(uri)) {
            return "";
        }
        int dot = uri.lastIndexOf('#');
        if (dot > 0) {
            uri = uri.substring(0, dot);
        }
        int index = uri.lastIndexOf('?');
        if (index > 0) {
            uri = uri.substring(0, index);
        }
        index = uri.lastIndexOf('/');
        if (index >= 0) {
            uri = uri.substring(index + 1);
        }

        if (uri.isEmpty()) return "";
        dot = uri.lastIndexOf('.');
        if (dot >= 0) {
            return uri.substring(dot + 1);
        } else {
            // No extension.
            return "";
        }
    }

}
