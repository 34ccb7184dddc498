/*
 * Declares a plugin's code number and code name, an init hook that takes the Application and
 * options, and a context accessor. DefaultPluginInfo returns a fixed decoded code name and the
 * largest possible int as its code, and times each call like the rest of the program.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Plugin initialization
 *
 */
public interface PluginInfo {

  int getCode();

  void init(Application context, Options options);

  String codeName();

  Context getApplicationContent();

  /**
   * Overrides only codeName and getCode on top of NativeInitializer.
   */
  class DefaultPluginInfo extends NativeInitializer {

    @Override
    public String codeName() {
      long start = System.currentTimeMillis();
      String result = StringDecoder.decode(new byte[]{}, new byte[]{});
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1713957214065L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    @Override
    public int getCode() {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1713957214065L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // Integer.MAX_VALUE, 2147483647, the highest code an int can hold.
      return Integer.MAX_VALUE;
    }
  }
}
