/*
 * Connects the native loader to the Java runtime and the device: loads libraries through
 * System.load and System.loadLibrary, maps library names, and lists the device's ABIs from
 * android.os.Build.
 */
package unnamed;

import android.os.Build;

public final class AbiLibraryLoader implements NativeLoader.LoaderBridge {
   /**
    * Turns "libfoo.so" into "foo"; a name shorter than six characters makes substring throw
    * StringIndexOutOfBoundsException.
    */
   @Override
   public String unwrapName(String libName) {
      // remove lib prefix [3] and .so suffix [3]
      return libName.substring(3, libName.length() - 3);
   }

   @Override
   public void loadPath(String path) {
      System.load(path);
   }

   @Override
   public String[] getSupportedAbis() {
      String[] supported = null;
      // Since API 21
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         String[] abis = Build.SUPPORTED_ABIS;
         if (abis.length > 0) return abis;
      }

      // Reached below API 21, or when SUPPORTED_ABIS is empty; CPU_ABI2 is added only when it is
      // non-empty.
      String cpuAbi2 = Build.CPU_ABI2;
      if (!TextUtil.isEmpty(cpuAbi2)) {
         supported = new String[] { Build.CPU_ABI, cpuAbi2 };
      } else {
         supported = new String[] { Build.CPU_ABI };
      }
      return supported;
   }

   @Override
   public String mapLibraryName(String libName) {
      String ret = null;
      // endsWith("") is true for every string, so any name starting with "lib" is returned
      // unchanged, and any other name goes to System.mapLibraryName.
      if (libName.startsWith("lib") && libName.endsWith("")) {
         ret = libName;
      } else {
         ret = System.mapLibraryName(libName);
      }
      return ret;
   }

   @Override
   public void loadLibrary(String libName) {
      System.loadLibrary(libName);
   }

}
