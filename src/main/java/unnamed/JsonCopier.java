/*
 * Merges one JSON object into another without overwriting anything: keys already in dst keep their
 * values, and each missing key is copied from src. Date values are stored as formatted strings
 * rather than as Date objects.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class JsonCopier {

    /**
     * 遍历src的每个字段，如果dst中没有对应的key值，则将src中的赋值到dst
     */
    public static void copyMissingFields(final JSONObject src, JSONObject dst) {
        try {
            Iterator<String> iterator = src.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                //dst中已有的key保持不变
                if (dst.has(key)) {
                    continue;
                }
                Object value = src.get(key);
                if (value instanceof Date) {
                    //Date类型按中国区域格式化为字符串
                    if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                        String dateFormat = TimeUtils.formatDate((Date) value, Locale.CHINA);
                        dst.put(key, dateFormat);
                        continue;
                    }
                }
                dst.put(key, value);
            }
        } catch (Exception e) {
            // Any exception, such as a null src or dst, is only logged and ends the loop, so dst
            // may hold just part of src's missing keys.
            SALog.printStackTrace(e);
        }
    }
}
