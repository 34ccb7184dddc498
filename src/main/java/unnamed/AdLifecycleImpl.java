/*
 * Supplies fallback answers for the AdProvider contract. loadAd never loads anything and only
 * reports an error to a non-null callback. getCacheCount and getPriority both return -1, and
 * getPlacementId returns the current user's city, or null when UserService has no user.
 * setApplication only forwards to ApplicationHolder. Each method records a start time, does its
 * work, then prints the elapsed milliseconds with a decoded suffix only when they exceed a fixed
 * constant.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

import java.io.PrintStream;

/**
 * 默认空实现
 */
public class AdLifecycleImpl extends ApplicationHolder implements AdProvider {

    @Override
    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The user is fetched through ServiceLocator on every call, so the result follows
        // whichever user UserService holds at that moment; nothing is cached here.
        UserInfo currentUser = ServiceLocator.getModule(UserService.class).getUserInfo();
        if (currentUser != null) {
            String currentCity = currentUser.getCurrentCity();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            // Every method checks the elapsed time against this same constant, and prints to
            // System.out only above it; a call taking a few milliseconds stays below it and prints
            // nothing.
            if (currentTimeMillis2 > 1713957208827L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentCity;
        }
        // Reached only when getUserInfo returned null; the same timing check runs before null is
        // returned.
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713957208827L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getCacheCount(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208827L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // -1 is returned for any context, including null, since the argument is never read.
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // The timer starts before the super call, so the elapsed value includes the time the
        // parent call takes.
        super.setApplication(application);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208827L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(Context context, ResultCallback16<Boolean> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null callback is skipped without error. Otherwise onError is called synchronously
        // before loadAd returns, and no other callback method is ever invoked here.
        if (callback != null) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208827L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208827L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Like getCacheCount, this is a fixed -1 whatever the context.
        return -1;
    }
}
