/*
 * Attaches files to intents in a form other apps can open. From Android N (API 24) on, it uses a
 * FileProvider content URI and adds the read grant flag, plus the write flag when asked. On older
 * versions it uses a plain file URI and adds no flags. The FileProvider authority is the app
 * package name plus a decoded suffix, which must match a provider declared for the app.
 * getOrCreateFile separately builds a path and makes sure the file exists on disk.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUris {

    private FileUris() {

    }

    /**
     * The uri is set as given on every version; only the grant flags depend on the API level.
     */
    public static void setUriDataAndType(
        final Intent intent,
        final String type,
        final Uri uri,
        final boolean writeAccess) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if(writeAccess)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        }

        intent.setDataAndType(uri, type);

    }

    public static Uri toContentUri(
        final Context context,
        final File file) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return getFileProviderUri(context, file);

        else
            return Uri.fromFile(file);

    }

    public static void addGrantFlags(
        final Intent intent,
        boolean writeAccess) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if(writeAccess)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        }

    }

    public static void setFileDataAndType(
        final Context context,
        final Intent intent,
        final String type,
        final File file,
        final boolean writeAccess) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            intent.setDataAndType(getFileProviderUri(context, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if(writeAccess)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }

    }

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside the
     * provider's configured paths.
     */
    public static Uri getFileProviderUri(
        Context context,
        File file) {

        final String AUTHORITY = StringDecoder.decode(new byte[]{}, new byte[]{});

        return FileProvider.getUriForFile(

            context,
            context.getPackageName() + AUTHORITY,
            file

        );

    }

    public static File getOrCreateFile(
            String rootPath,
            final String childPath) {

        final File file = new File(rootPath+File.separator+childPath);

        if (!file.exists()) {
            try {
                File parent = file.getParentFile(); //createNewFile doesn't create parent dirs
                if (parent != null && !parent.exists())
                    parent.mkdirs();
                // Failures are printed and swallowed, and the results of mkdirs and createNewFile
                // are ignored, so the returned File may not exist.
                file.createNewFile();
            } catch (Exception x) {
                x.printStackTrace();
            }
        }
        return file;

    }

}
