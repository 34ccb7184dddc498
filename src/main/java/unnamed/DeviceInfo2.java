/*
 * Collects device facts as plain arrays: external storage size in MB from StatFs, kernel and build
 * strings from /proc/version and Build, and CPU text from the first two lines of /proc/cpuinfo.
 * The three static methods share no state, and each falls back to defaults (zeros, "null" strings
 * or empty strings) when storage is not mounted or an IOException occurs.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo2 {

    /**
     * 获取媒体空间（MB） 返回long数组 0:总空间 1:可用空间
     */
    public static long[] getStorageSizes() {
        // Both slots stay 0 unless external storage reports MEDIA_MOUNTED, so the caller gets {0,
        // 0} rather than an error.
        long[] size = new long[2];
        String sdcard = Environment.getExternalStorageState();
        String state = Environment.MEDIA_MOUNTED;
        if (state.equals(sdcard)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            // Multiplying as long before dividing keeps the byte count exact, and integer division
            // then truncates: 4096-byte blocks × 1,000,000 = 4,096,000,000 bytes → 3906 MB.
            size[0] = blockSize * blockCount / 1024 / 1024;
            size[1] = availCount * blockSize / 1024 / 1024;
            return size;
        }
        return size;
    }

    /**
     * 返回值: 0:内核版本号 1:系统版本号 2:型号 3:定制版本号
     */
    public static String[] getSystemInfo() {
        FileReader fr = null;
        BufferedReader br = null;
        String[] info = {"null", "null", "null", "null"};
        try {
            fr = new FileReader("/proc/version");
            br = new BufferedReader(fr, 8192);
            // Takes the third whitespace-separated token, so "Linux version 4.14.180 (...)" gives
            // "4.14.180"; on an IOException the slot keeps "null".
            info[0] = br.readLine().split("\\s+")[2];
        } catch (IOException ignored) {
        } finally {
            CommonUtils.closeQuietly(br);
            CommonUtils.closeQuietly(fr);
        }
        info[1] = Build.VERSION.RELEASE;
        info[2] = Build.MODEL;
        info[3] = Build.DISPLAY;
        return info;
    }

    /**
     * 读取 /proc/cpuinfo 的前两行
     */
    public static String[] getCpuInfo() {
        FileReader fr2 = null;
        BufferedReader br2 = null;
        String[] info = {"", ""};
        try {
            fr2 = new FileReader("/proc/cpuinfo");
            br2 = new BufferedReader(fr2, 8192);
            // Tokens from index 2 onward are joined, each followed by a space, so "Processor :
            // ARMv7 rev 1" becomes "ARMv7 rev 1 " with a trailing space; the second line gives
            // only its third token.
            String[] array = br2.readLine().split("\\s+");
            for (int i = 2; i < array.length; i++) {
                info[0] = info[0] + array[i] + " ";
            }
            String[] array2 = br2.readLine().split("\\s+");
            info[1] = info[1] + array2[2];
        } catch (IOException ignored) {
        } finally {
            CommonUtils.closeQuietly(br2);
            CommonUtils.closeQuietly(fr2);
        }
        return info;
    }

}
