/*
 * Turns a JSON object whose values are encrypted strings into usable data. Each value is decrypted
 * by decrypt, which calls ConvertR.decryptByPrivate with a key built once at class load.
 * parseConfigMap reads four string fields from each decrypted JSON and maps the top-level key to
 * them. saveConfig runs only when AppCore.isDebug() is true; it puts the decrypted JSON objects in
 * place of the encrypted values and logs the result but stores nothing. Every method records its
 * start time and prints the elapsed time only if it exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedJsonStore {
    /**
     * Computed once during class initialization and shared by every decrypt call.
     */
    private static final String decryptKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    /**
     * Every top-level key gets a list, even if it is empty. For {"a":"", "b":"<cipher>"}, "a" maps
     * to [] and "b" maps to the four fields read from its decrypted JSON.
     */
    public static Map<String, List<String>> parseConfigMap(String jsonString) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> configs = new HashMap<>();
        
        // Null or empty input yields an empty, mutable map rather than null.
        if (TextUtils.isEmpty(jsonString)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208652L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return configs;
        }
        
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keyIterator = jsonObject.keys();
            
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                String value = jsonObject.optString(key);
                
                // A new list for each key, so no two keys share one list.
                List<String> keys = new ArrayList<>();
                if (!TextUtils.isEmpty(value)) {
                    String decryptedContent = decrypt(value);
                    if (!TextUtils.isEmpty(decryptedContent)) {
                        keys.addAll(parseValueList(decryptedContent));
                    }
                }
                // Keys are stored even with an empty list, so a blank or undecryptable value still
                // shows up in the map.
                configs.put(key, keys);
            }
        } catch (JSONException e) {
            // Entries put before the failure stay in the map, and the remaining keys are dropped.
            e.printStackTrace();
        }
        
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }
    
    public static void saveConfig(String jsonString) {
        long currentTimeMillis = System.currentTimeMillis();
        // Outside debug mode nothing is parsed or logged.
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208652L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        if (TextUtils.isEmpty(jsonString)) {
            LogHelper.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208652L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
            Iterator<String> keyIterator = jsonObject.keys();
            
            // Each encrypted value is replaced in place by its decrypted JSON
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                String encryptContent = jsonObject.optString(key);
                if (!TextUtils.isEmpty(encryptContent)) {
                    String decryptContent = decrypt(encryptContent);
                    // The decrypted text must be JSON object text. A JSONException here jumps to
                    // the catch and throws away every value already replaced.
                    jsonObject.put(key, new JSONObject(decryptContent));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After any failure the logged JSON is "{}", so partly replaced content is never
            // printed.
            jsonObject = new JSONObject();
        }
        
        // 打印加密前的json
        String json = jsonObject.toString();
        // Logs the decoded prefix followed by the full decrypted JSON.
        LogHelper.info(null,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + json);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns either four entries or, if the content is not a JSON object, none. So each list in
     * parseConfigMap has exactly 0 or 4 elements.
     */
    private static List<String> parseValueList(String content) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> result = new ArrayList<>();
        
        try {
            JSONObject json = new JSONObject(content);
            // A missing field becomes "" rather than null, which keeps the list at four entries.
            String url1 = json.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String url2 = json.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String url3 = json.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String url4 = json.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            
            // The list keeps the order of the four lookups above.
            result.add(url1);
            result.add(url2);
            result.add(url3);
            result.add(url4);
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Callers must handle an empty result. parseConfigMap checks for one, but saveConfig passes
     * the result straight to new JSONObject.
     */
    public static String decrypt(String encrypt) {
        long currentTimeMillis = System.currentTimeMillis();
        // The result is returned unchanged, with no check or conversion.
        String decrypted = ConvertR.decryptByPrivate(encrypt, decryptKey);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decrypted;
    }
}
