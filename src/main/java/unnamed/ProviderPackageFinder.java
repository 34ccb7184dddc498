/*
 * Keeps an ordered list of candidate package names, persisted through SharedPrefsHelper as one
 * delimited string, and finds the first candidate that is installed. The constructor restores the
 * list from storage. setPackageNames replaces the list and rewrites storage only when the contents
 * differ. findInstalledPackage walks the list in order and asks AppUtils2 whether each package is
 * installed. getInstance gives a lazily created shared instance, but the public constructor can
 * also create separate ones.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class ProviderPackageFinder {
  /**
   * volatile so that the double-checked creation in getInstance publishes a fully constructed
   * object to other threads.
   */
  private static volatile ProviderPackageFinder instance;

  private SharedPrefsHelper storage;
  /**
   * Null until a non-empty value is loaded or set; otherwise a fixed-size list from Arrays.asList
   * or the caller's own list.
   */
  private List<String> packageNames;

  public ProviderPackageFinder() {
    storage = new SharedPrefsHelper(AppCore.getApp(),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    String names = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // A missing or empty stored value leaves packageNames null.
    if (!TextUtils.isEmpty(names)) {
      packageNames = Arrays.asList(names.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  public static ProviderPackageFinder getInstance() {
    long startFunc = System.currentTimeMillis();
    // Double-checked locking: the lock is taken only while no instance exists, and the second
    // check stops two threads from both creating one.
    if (instance == null) {
      try {
        synchronized (ProviderPackageFinder.class) {
          if (instance == null) {
            instance = new ProviderPackageFinder();
          }
        }
      } catch (Throwable e) {
        long elapsed = System.currentTimeMillis() - startFunc;
        if (elapsed > 1713957208786L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw e;
      }
    }
    long elapsed = System.currentTimeMillis() - startFunc;
    if (elapsed > 1713957208786L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return instance;
  }

  // Returns true when the stored list differs from the given one.
  public boolean setPackageNames(List<String> names) {
    long startFunc = System.currentTimeMillis();
    boolean changed = false;
    // Null lists count as size 0, so a null list and an empty list compare as equal.
    int countA = packageNames != null ? packageNames.size() : 0;
    int countB = names != null ? names.size() : 0;
    // The variable changed is true here when the lists match: the sizes are equal and each stored
    // name occurs in the new list. Order is ignored, and duplicates are not counted, so [a, a, b]
    // and [a, b, b] match.
    if (countA == countB) {
      changed = true;
      if (countA > 0) {
        for (String name : packageNames) {
          changed = false;
          for (String name2 : names) {
            if (name2.equals(name)) {
              changed = true;
              break;
            }
          }
          if (!changed) {
            break;
          }
        }
      }
    }
    // The new list is kept even when it matches, and it is the caller's own list, not a copy.
    packageNames = names;
    // Storage is rewritten only on a difference. A null names saves an empty string, which the
    // constructor later reads back as no list.
    if (!changed) {
      StringBuffer buffer = new StringBuffer();
      if (names != null) {
        for (String name : names) {
          if (buffer.length() > 0) {
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          buffer.append(name);
        }
      }
      storage.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), buffer.toString());
    }
    long elapsed = System.currentTimeMillis() - startFunc;
    if (elapsed > 1713957208786L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // True means the lists differed, e.g. stored [a, b] and new [b, c]: a is not in the new list,
    // so changed stays false.
    return !changed;
  }

  public String findInstalledPackage() {
    long startFunc = System.currentTimeMillis();
    // The first installed name wins, so list order sets priority; a null or empty list gives null.
    if (packageNames != null && packageNames.size() > 0) {
      for (String name : packageNames) {
        if (AppUtils2.isPackageInstalled(AppCore.getApp(), name)) {
          long elapsed = System.currentTimeMillis() - startFunc;
          if (elapsed > 1713957208786L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return name;
        }
      }
      long elapsed2 = System.currentTimeMillis() - startFunc;
      if (elapsed2 > 1713957208786L) {
        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    long elapsed3 = System.currentTimeMillis() - startFunc;
    if (elapsed3 > 1713957208786L) {
      System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }
}
