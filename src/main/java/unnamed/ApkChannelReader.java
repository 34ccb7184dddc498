/*
 * Resolves the app's channel identifier, first from ApkChannel.getChannelName and otherwise from
 * the name of an entry inside the installed APK. getChannel caches the result in the public static
 * channel field. When it must fall back, it triggers readChannelEntry, which scans the APK zip for
 * an entry whose name starts with a decoded prefix and stores that name in channelEntry. The name
 * is split by a decoded separator, and the second piece is kept only if it parses as an integer.
 * Each call measures its own elapsed time and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 提供读取apk渠道包信息的工具类。
 */
public class ApkChannelReader {
    /**
     * Holds the matching entry name found in the APK, or "" after a scan that found none; null
     * means no scan has run yet.
     */
    private static String channelEntry;
    private static final String decodedConstant = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String channel;

    /**
     * Scans every entry of the APK at sourceDir; if several names match the prefix, the last one
     * in enumeration order wins.
     */
    private static synchronized void readChannelEntry(Context context) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String path = context.getApplicationInfo().sourceDir;
        String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            try {
                zipFile = new ZipFile(path);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(entryPrefix)) {
                        channelEntry = name;
                    }
                }
                // Closes the zip on the success path; the catch blocks below close it only on the
                // failure paths.
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Leaves channelEntry non-null on every exit, including the rethrow below, so
                // getChannel can split it and will not trigger another scan.
                if (channelEntry == null) {
                    channelEntry = "";
                }
                long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis2 > 1713957208776L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } catch (IOException e2) {
                // An IOException from opening or reading the zip is logged and swallowed;
                // channelEntry then falls back to "" and getChannel yields an empty channel.
                e2.printStackTrace();
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }

                if (channelEntry == null) {
                    channelEntry = "";
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis3 > 1713957208776L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        } catch (Throwable th) {
            // Any other throwable still closes the zip and sets channelEntry before it is rethrown
            // to the caller.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }

            if (channelEntry == null) {
                channelEntry = "";
            }
            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis4 > 1713957208776L) {
                System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            throw th;
        }
    }

    public static String getChannel(Context context) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Only a non-empty cached channel short-circuits; an empty cached value makes the whole
        // lookup run again on each call.
        if (!TextUtils.isEmpty(channel)) {
            String str = channel;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1713957208776L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return str;
        }
        channel = ApkChannel.getChannelName(context);
        if (TextUtils.isEmpty(channel)) {
            // Because readChannelEntry always leaves channelEntry non-null, the APK is scanned
            // only on the first fallback.
            if (channelEntry == null) {
                readChannelEntry(context);
            }
            // 条目名分割后的第二段为渠道号，且必须是整数
            String[] strArrSplit = channelEntry.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            channel = "";
            // Example: a name that splits into three pieces whose second is "1024" gives channel
            // "1024"; a single piece leaves channel "".
            if (strArrSplit.length >= 2) {
                channel = strArrSplit[1];
            }
            try {
                // The parse only validates the piece: "abc", or a number too large for an int,
                // empties channel.
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }
        String str2 = channel;
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713957208776L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return str2;
    }
}
