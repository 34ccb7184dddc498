/*
 * Looks up a download by display name and folder in the MediaStore Downloads collection through
 * the content resolver. It inserts a new row only when no match exists and returns the item's
 * content Uri either way.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * Files in the shared Downloads collection (Android 10+).
 */
public class MediaStoreHelper {

    /** The download with this name in this folder, made if there is none yet. */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri getOrInsertDownload(String displayName, String title, String relativePath, String mimeType) {
        ContentResolver resolver = AppContextHolder.getContext().getContentResolver();
        Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        // The folder is made to end in "/" so that the query and the insert use the same form. For
        // example, "Download/app" and "Download/app/" both become "Download/app/".
        String folder = relativePath.endsWith("/") ? relativePath : relativePath + "/";
        // try-with-resources closes the cursor even on the early return below.
        try (Cursor cursor = resolver.query(collection, new String[]{MediaStore.Downloads._ID},
                MediaStore.Downloads.DISPLAY_NAME + "=? AND " + MediaStore.Downloads.RELATIVE_PATH + "=?",
                new String[]{displayName, folder}, null)) {
            // The first matching row wins. Its _ID is appended to the collection Uri to form the
            // item's Uri.
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0)));
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, displayName);
        values.put(MediaStore.Downloads.TITLE, title);
        values.put(MediaStore.Downloads.RELATIVE_PATH, folder);
        values.put(MediaStore.Downloads.MIME_TYPE, mimeType);
        // ContentResolver.insert can return null when the row cannot be created, and in that case
        // the caller gets null.
        return resolver.insert(collection, values);
    }
}
