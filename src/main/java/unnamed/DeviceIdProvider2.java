/*
 * Looks up a device identifier for an appId from three independent sources: clipboard text, the
 * first row of a content provider, and a line in an external file with an Android ID fallback. The
 * clipboard and provider readers expect text of the form key, separator, value that splits into
 * exactly two parts, and return the value only when the key equals appId, otherwise an empty
 * string. getCachedId resolves its answer once per process behind double-checked locking. When the
 * file has no matching line, it takes the Android ID and appends a line, so later runs find it.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceIdProvider2 {

    /**
     * Used only by getCachedId to build the lookup key and to split a matched line; the two
     * readers split with their own decoded pattern.
     */
    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The same name is passed to both readExternalFileTimed and appendExternalFile, so the
     * write-back lands where the next read looks.
     */
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 从剪切板中获取内容
     *
     * @param context 上下文
     * @param appId   应用ID
     * @return 设备ID
     */
    public static String readClipboard(Context context, String appId) {
        long startTime = System.currentTimeMillis();
        // getSystemService can return null, which is why the manager is null-checked below.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            ClipData clip = clipboardManager.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // Only the first clip item is read; getText is null for non-text clips, and that
                // case falls through to the empty result.
                CharSequence content = clip.getItemAt(0).getText();
                if (content != null) {
                    String[] clipArray = content.toString().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Exactly two parts are required: text with the separator twice gives three
                    // parts and is rejected, and because split drops trailing empty strings,
                    // "appId" plus separator alone gives one part and is rejected too.
                    if (clipArray != null && clipArray.length == 2) {
                        String key = clipArray[0];
                        // The isEmpty check rejects an empty key even when appId itself is empty.
                        if (!TextUtils.isEmpty(key) && key.equals(appId)) {
                            String value = clipArray[1];
                            long endTime = System.currentTimeMillis() - startTime;
                            if (endTime > 1713957209188L) {
                                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return value;
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1713957209188L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every miss returns an empty string rather than null.
        return "";
    }

    /**
     * 读取Provider数据
     *
     * @param context 上下文
     * @param appId   应用ID
     * @return 设备ID
     */
    public static String readProvider(Context context, String appId) {
        long startTime = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Uri contentProviderUri = Uri.withAppendedPath(uri, "");
        Cursor cursor = null;
        String value = "";
        try {
            // Queries all columns, and only the first row is ever read.
            cursor = contentResolver.query(contentProviderUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // A missing column makes getColumnIndexOrThrow throw, and a null cell makes split
                // throw; both are caught below, so value stays empty.
                int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String content = cursor.getString(index);
                String[] contentArray = content.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (contentArray != null && contentArray.length == 2) {
                    String key = contentArray[0];
                    if (!TextUtils.isEmpty(key) && key.equals(appId)) {
                        value = contentArray[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including exceptions, so the cursor is always closed.
            if (cursor != null) {
                cursor.close();
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1713957209188L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    /**
     * volatile lets the unlocked read in getCachedId see a fully published value. The cached value
     * ignores appId once set, so a later call with a different appId still returns the first
     * result.
     */
    private static volatile String cachedId;

    public static String getCachedId(Context context, String appId) {
        long startTime = System.currentTimeMillis();
        if (cachedId == null) {
            try {
                synchronized (DeviceIdProvider2.class) {
                    // Re-checked under the lock so that only one thread performs the file read and
                    // the write-back.
                    if (cachedId == null) {
                        String key = appId + separator;
                        // 从外部存储中读取
                        String result = FileUtils4.readExternalFileTimed(context, storageKey);
                        // 使用正则表达式来获取与当前 appId 相关的行
                        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // If readExternalFileTimed returns null, matcher throws; the catch below
                        // rethrows it and leaves cachedId null for a retry.
                        Matcher matcher = pattern.matcher(result);
                        // Only the first matching line is used.
                        if (matcher.find()) {
                            String keyValuePair = matcher.group();
                            if (!TextUtils.isEmpty(keyValuePair)) {
                                // Lines are appended with a "\n" separator, so a match can include
                                // the newline, and it is stripped before splitting.
                                keyValuePair = keyValuePair.replace("\n", "");
                                String[] appIdAndAndroidId = keyValuePair.split(separator);
                                // Any parts after the second are ignored; for "A" + separator +
                                // "X" the cached id is "X".
                                if (appIdAndAndroidId.length >= 2) {
                                    cachedId = appIdAndAndroidId[1];
                                }
                            }
                        }
                        if (TextUtils.isEmpty(cachedId)) {
                            // If the Android ID comes back null, the next call retries. If it
                            // comes back empty, cachedId becomes non-null "" and later calls
                            // return "" without retrying.
                            cachedId = DeviceInfo3.getAndroidId(context);
                            if (!TextUtils.isEmpty(cachedId)) {
                                // Writes appId + separator + id, the same shape the regex above
                                // searches for in the next process.
                                FileUtils4.appendExternalFile(context, storageKey, key + cachedId, "\n");
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1713957209188L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrown after the timing check; nothing was cached if the failure came before
                // an assignment.
                throw e;
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1713957209188L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Can be null or empty when every source failed.
        return cachedId;
    }
}
