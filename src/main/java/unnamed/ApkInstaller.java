/*
 * Verifies a downloaded APK file against the update entity held in `callback`. When the entity
 * carries an md5, the file's digest is compared with it case-insensitively; otherwise the
 * archive's version code, read through the PackageManager, must equal the entity's version code.
 * `onComplete` runs the check and deletes the file on any failure before rethrowing. `process`
 * runs the same check and reports it as a boolean. `file` and `callback` come from FileTask.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkInstaller extends FileTask {

   /**
    * Turns each signed byte into two hex digits: byte -1 becomes 255 after adding 256 and gives
    * "ff", while byte 10 gets a leading zero and gives "0a". The whole string is uppercased at the
    * end.
    */
   private String bytesToHex(byte[] bytes) {
      StringBuffer md5str = new StringBuffer();
      int digital = 0;

      for(int i = 0; i < bytes.length; ++i) {
         digital = bytes[i];
         if (digital < 0) {
            digital += 256;
         }

         if (digital < 16) {
            md5str.append("0");
         }

         md5str.append(Integer.toHexString(digital));
      }

      return md5str.toString().toUpperCase();
   }

   // Checks the md5 when the update entity has one, otherwise the version code
   private void verifyApk() throws Exception {
      if (!TextUtils.isEmpty(this.callback.getMd5())) {
         this.verifyMd5();
      } else {
         this.verifyVersionCode();
      }

   }

   /**
    * Feeds the file to the digest in 8192-byte chunks and hex-encodes the result. Any exception
    * while reading is printed and yields an empty result, which can never match the non-empty md5
    * that verifyMd5 requires. An IOException from closing the stream still propagates.
    */
   private String computeFileMd5(File file) throws IOException {
      InputStream in = null;

      String result;
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         in = new FileInputStream(file);
         byte[] buffer = new byte[8192];

         int len;
         while((len = in.read(buffer)) != -1) {
            digest.update(buffer, 0, len);
         }

         result = this.bytesToHex(digest.digest());
         return result;
      } catch (Exception e) {
         e.printStackTrace();
         result = "";
      } finally {
         if (in != null) {
            in.close();
         }

      }

      return result;
   }

   private void verifyVersionCode() {
      PackageInfo packageInfo = AppContextHolder.getContext().getPackageManager().getPackageArchiveInfo(this.file.getAbsolutePath(), 1);
      // A mismatch throws IllegalStateException, which onComplete catches so it can delete the
      // file.
      if (packageInfo.versionCode != this.callback.getVersionCode()) {
         throw new IllegalStateException(String.format("The version code not matched between apk and update entity. apk is %s but update is %s", packageInfo.versionCode, this.callback.getVersionCode()));
      }
   }

   private void verifyMd5() throws Exception {
      String md5 = this.computeFileMd5(this.file);
      if (!this.callback.getMd5().equalsIgnoreCase(md5)) {
         throw new RuntimeException(String.format("The md5 not matched between apk and update entity. apk is %s but update is %s", md5, this.callback.getMd5()));
      }
   }

   /**
    * Removes the file that failed verification, then rethrows the same exception to the caller.
    */
   @Override
   public void onComplete() throws Exception {
      try {
         this.verifyApk();
      } catch (Exception e) {
         this.file.delete();
         throw e;
      }
   }

   /**
    * Returns true only when verification passes, and never deletes the file.
    */
   @Override
   public boolean process() {
      try {
         this.verifyApk();
         return true;
      } catch (Exception e) {
         return false;
      }
   }
}
