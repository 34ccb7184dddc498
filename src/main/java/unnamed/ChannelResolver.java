/*
 * Works out a distribution channel string, caches it in the static field channel, and separately
 * stores a numeric channel id in the default shared preferences. getChannel tries ApkUtils first,
 * then the name of a matching entry inside the installed APK, then a MediaPrefs value when flag
 * golf is on, and finally the default channel number. After the first APK scan, apkEntryName is
 * never null, so later calls skip the scan.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelResolver {
   /**
    * Null until the first scan finishes; after that it holds the last matching entry name seen, or
    * an empty string.
    */
   private static String apkEntryName;
   public static String channel;
   private static final String channelKey;
   private static int defaultChannel;

   static {
      channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      ChannelResolver.defaultChannel = SettingKeys.setting45;
   }

   /**
    * An id of -1 stores defaultChannel instead of the id.
    */
   public static void setChannel(Context context, int id) {
      if(id == -1) {
         ChannelResolver.savePreference(context, ChannelResolver.defaultChannel);
      }
      else {
         ChannelResolver.savePreference(context, id);
      }
   }

   public static String getChannel(Context context) {
      // Every path below ends with a non-empty value, so after the first call this returns the
      // cached string.
      if(!TextUtils.isEmpty(ChannelResolver.channel)) {
         return ChannelResolver.channel;
      }
      ChannelResolver.channel = ApkUtils.getChannel(context);
      if(TextUtils.isEmpty(ChannelResolver.channel)) {
         if(ChannelResolver.apkEntryName == null) {
            ChannelResolver.scanApkEntries(context);
         }
         // The channel is the second part of the matching APK entry name
         String[] parts = ChannelResolver.apkEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // An empty entry name (nothing was found) splits into one empty element, so the channel
         // stays empty and falls through to the default below.
         ChannelResolver.channel = "";
         if(parts.length >= 2) {
            ChannelResolver.channel = parts[1];
         }
      }

      // A value that parses as an int is kept. Otherwise flag golf may replace it with the
      // MediaPrefs value, and a still-empty result becomes the default number, e.g. "" becomes
      // String.valueOf(defaultChannel).
      try {
         Integer.parseInt(ChannelResolver.channel);
      }
      catch(Exception unused_ex) {
         if(FeatureFlags.getFlagGolf()) {
            ChannelResolver.channel = MediaPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
         }

         if(TextUtils.isEmpty(ChannelResolver.channel)) {
            ChannelResolver.channel = String.valueOf(ChannelResolver.defaultChannel);
         }
      }

      return ChannelResolver.channel;
   }

   /**
    * Returns the id saved by setChannel under channelKey, or defaultChannel when none has been
    * saved.
    */
   private static int loadChannelId(Context context) {
      return PreferenceManager.getDefaultSharedPreferences(context).getInt(ChannelResolver.channelKey, ChannelResolver.defaultChannel);
   }

   private static void savePreference(Context context, int id) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
      editor.putInt(ChannelResolver.channelKey, id);
      // apply updates the in-memory preferences at once and writes to disk in the background.
      editor.apply();
   }

   // Looks through the installed APK for an entry whose name starts with the channel prefix
   private static synchronized void scanApkEntries(Context context) {
      // sourceDir is the path of the installed base APK, which is opened below as a zip archive.
      String sourceDir = context.getApplicationInfo().sourceDir;
      String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
      ZipFile zipFile = null;

      try {
         zipFile = new ZipFile(sourceDir);
         Enumeration<? extends ZipEntry> entries = zipFile.entries();
         while(entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            // An entry whose name contains this marker ends the loop through the catch below,
            // keeping any entry name already found.
            if(name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if(name.startsWith(prefix)) {
               ChannelResolver.apkEntryName = name;
            }
         }
      }
      catch(Exception e) {
         e.printStackTrace();
      }
      finally {
         // Closing in finally releases the archive whether the loop finished or was aborted.
         if(zipFile != null) {
            try {
               zipFile.close();
            }
            catch(IOException e) {
               e.printStackTrace();
            }
         }

         // The empty string marks the scan as done so getChannel does not rescan, and it gives the
         // split in getChannel a non-null input.
         if(ChannelResolver.apkEntryName == null) {
            ChannelResolver.apkEntryName = "";
         }
      }
   }
}
