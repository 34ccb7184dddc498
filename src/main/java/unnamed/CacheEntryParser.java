package unnamed;

import com.android.volley.Cache;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * 由响应头得出缓存条目（有效期、ETag 等）。
 */
public class CacheEntryParser {

    /**
     * Hands the whole job to Volley's HttpHeaderParser; no headers are read here.
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }
}
