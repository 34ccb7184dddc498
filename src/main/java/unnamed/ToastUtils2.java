/*
 * Shows messages through one shared Toast that is created lazily and then reused, so a new message
 * replaces the text of the current toast instead of queuing another one. Both show methods post
 * their work to the main thread through HandlerExecutor.runOnMain, create the shared toast once
 * under a class lock, then set the text and show it. On API level 25 (N_MR1) each toast made here
 * is passed to ToastHook.replaceHandler before use. makeToast and makeToastFromRes build separate
 * toasts and return them without showing them.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils2 {
  /**
   * Shared toast used by both show methods; inside this class it is read only through
   * getCurrentToast and written only through setCurrentToast.
   */
  private static Toast currentToast;

  public static void showToast(final Context context, final String msg) {
    long startFunc = System.currentTimeMillis();
    HandlerExecutor.runOnMain(new Runnable() {
      @Override public void run() {
        long startFunc = System.currentTimeMillis();
        // Creation is double-checked under the class lock so that only one shared toast is made.
        if (getCurrentToast() == null) {
          try {
            synchronized (ToastUtils2.class) {
              if (getCurrentToast() == null) {
                // The application context keeps the shared toast from holding an Activity. The
                // long duration is fixed at creation, so if this call creates the toast, later
                // short requests from showToastWithDuration still show it long.
                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                // The handler replacement is applied only on API 25, as in the other toast
                // factories.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                  ToastHook.replaceHandler(getCurrentToast());
                }
              }
            }
          } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startFunc;
            if (elapsed > 1713957209194L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
          }
        }
        // Each call sets new text on the same toast, so quick repeated calls update one toast
        // instead of stacking several.
        getCurrentToast().setText(msg);
        getCurrentToast().show();
        long elapsed = System.currentTimeMillis() - startFunc;
        if (elapsed > 1713957209194L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    }, false);
    long elapsed = System.currentTimeMillis() - startFunc;
    if (elapsed > 1713957209195L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static void showToastWithDuration(final Context context, final String msg,
      final boolean length_long) {
    long startFunc = System.currentTimeMillis();
    HandlerExecutor.runOnMain(new Runnable() {
      @Override public void run() {
        long startFunc = System.currentTimeMillis();
        if (getCurrentToast() == null) {
          try {
            synchronized (ToastUtils2.class) {
              if (getCurrentToast() == null) {
                setCurrentToast(
                    Toast.makeText(context.getApplicationContext(), "", length_long ? 1 : 0));
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                  ToastHook.replaceHandler(getCurrentToast());
                }
              }
            }
          } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startFunc;
            if (elapsed > 1713957209195L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
          }
        }
        getCurrentToast().setText(msg);
        getCurrentToast().show();
        long elapsed = System.currentTimeMillis() - startFunc;
        if (elapsed > 1713957209195L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    }, false);
    long elapsed = System.currentTimeMillis() - startFunc;
    if (elapsed > 1713957209195L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns a new toast built with the caller's context. It is not shown and not stored as the
   * shared toast.
   */
  public static Toast makeToast(Context context, CharSequence benText, int benDuration) {
    long startFunc = System.currentTimeMillis();
    Toast toast = Toast.makeText(context, benText, benDuration);
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
      ToastHook.replaceHandler(toast);
    }
    long elapsed = System.currentTimeMillis() - startFunc;
    if (elapsed > 1713957209195L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return toast;
  }

  public static Toast makeToastFromRes(Context context, @StringRes int stringRes, int benDuration) {
    long startFunc = System.currentTimeMillis();
    // Resolves the string resource and delegates to makeToast, so the API 25 handling applies here
    // too.
    Toast toast = makeToast(context, context.getResources().getText(stringRes), benDuration);
    long elapsed = System.currentTimeMillis() - startFunc;
    if (elapsed > 1713957209195L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return toast;
  }

  /**
   * Returns the toast it stores, so the value can be assigned and used in one expression.
   */
  public static Toast setCurrentToast(Toast toast) {
    long startFunc = System.currentTimeMillis();
    ToastUtils2.currentToast = toast;
    long elapsed = System.currentTimeMillis() - startFunc;
    if (elapsed > 1713957209195L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return toast;
  }

  /**
   * Returns null until one of the show methods has created the shared toast.
   */
  public static Toast getCurrentToast() {
    long startFunc = System.currentTimeMillis();
    Toast toast = currentToast;
    long elapsed = System.currentTimeMillis() - startFunc;
    if (elapsed > 1713957209195L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return toast;
  }
}
