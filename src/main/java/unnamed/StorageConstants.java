package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface StorageConstants {
    String firstKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String secondKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String thirdKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String fourthKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String pathSeparator = AppConfig6.FILE_SEPARATOR;

    class StoragePaths{
        public static String externalStorageDir = Environment.getExternalStorageDirectory().getPath();
        
        public static String baseDir = externalStorageDir + pathSeparator + StringDecoder.decode(new byte[]{},
                new byte[]{});
        public static String subDir = baseDir + pathSeparator + StringDecoder.decode(new byte[]{},
                new byte[]{});
        public static String packageDir = baseDir + pathSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        public static String secondSubDir = baseDir + pathSeparator + StringDecoder.decode(new byte[]{},
                new byte[]{});

        /** On Android 11+ without all-files access, rebuilds the paths under the app's documents directory. */
        @TargetApi(Build.VERSION_CODES.R)
        public static void useDocumentsDirectory(Context context) {
			long start = System.currentTimeMillis();
            if(context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && !Environment.isExternalStorageManager()){
                externalStorageDir = FileUtils4.getExternalFilesDirOrInternal(context,
                    Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                
                baseDir = externalStorageDir + pathSeparator + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                subDir = baseDir + pathSeparator + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                packageDir = baseDir + pathSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                secondSubDir = baseDir + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
			long end = System.currentTimeMillis();
            long diff = end - start;
            if (diff > 1713957209154L)
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    interface StringKeys{
        String constant01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant03 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String constant04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant09 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String constant10 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String constant11 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String constant12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant13 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String constant14 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String constant15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant17 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String constant18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant21 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String constant22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant24 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String constant25 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String constant26 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String constant27 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String constant28 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String constant29 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface MoreStringKeys{
        String value01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value03 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String value04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value05 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String value06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value09 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String value10 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String value11 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String value12 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
