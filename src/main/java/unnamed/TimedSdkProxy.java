/*
 * Implements UserService by forwarding each call to a UserManager, adding no logic of its own
 * beyond a timing check that prints only when a call's elapsed milliseconds exceed a fixed limit.
 * The manager is created in setApplication, so that method must run before any other, or each
 * delegating call throws NullPointerException. Fetch, update and JSON results reach callers only
 * through the success and error listeners passed along. Several service methods map to manager
 * methods with different names, so any change in meaning must be checked against the manager.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class TimedSdkProxy extends ApplicationHolder implements UserService {

    /**
     * Null until setApplication runs; a fresh manager replaces it on each setApplication call.
     */
    private UserManager userManager;

    @Override
    public void fetchUserInfo(Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        // Both listeners pass straight through; this class neither waits for nor inspects the
        // result.
        userManager.requestUserInfo(successListener, errorListener);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addListener(UserInfoListener userListener) {
        long l = System.currentTimeMillis();
        // The listener is held by the current manager, not by this proxy.
        userManager.addUserListener(userListener);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getLastSyncTime() {
        long l = System.currentTimeMillis();
        // Last sync time comes from the manager's getCtime, while setLastSyncTime writes through
        // setTimeOverride.
        long ctime = userManager.getCtime();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    @Override
    public void postJson(String str, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        // postJson forwards to queryByValue and getJson to queryByKeyValue; keep that pairing when
        // changing either.
        userManager.queryByValue(str, successListener, errorListener);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logout() {
        long l = System.currentTimeMillis();
        // Logout is carried out by the manager's refreshPendingUser; nothing is cleared in this
        // class.
        userManager.refreshPendingUser();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoggedIn() {
        long l = System.currentTimeMillis();
        // Login state is taken from one of the manager's account-binding checks; no session flag
        // is kept here.
        boolean weixinBound = userManager.isWeixinBound();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weixinBound;
    }

    @Override
    public void updateUserInfo(ServiceConfig loginRequest, Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        // The login request config is handed to syncUser along with both listeners.
        userManager.syncUser(loginRequest, successListener, errorListener);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long l = System.currentTimeMillis();
        UserInfo userInfo = userManager.getUserInfo();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    @Override
    public void getJson(String str, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        userManager.queryByKeyValue(str, successListener, errorListener);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isTokenValid() {
        long l = System.currentTimeMillis();
        // Token validity comes from the manager's second binding check, and setToken writes
        // through the matching bind call.
        boolean aliBound = userManager.isAliBound();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aliBound;
    }

    @Override
    public void setLastSyncTime(long time) {
        long l = System.currentTimeMillis();
        userManager.setTimeOverride(time);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long l = System.currentTimeMillis();
        // The base class receives the application before the manager is built, so
        // ApplicationHolder state is in place first; the manager then gets the same application.
        super.setApplication(application);
        userManager = new UserManager(application);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setToken(String str) {
        long l = System.currentTimeMillis();
        userManager.bindAliUser(str);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getTokenExpireTime() {
        long l = System.currentTimeMillis();
        // Expiry time is the manager's effective ctime, which is read separately from the plain
        // ctime used by getLastSyncTime.
        long effectiveCtime = userManager.getEffectiveCtime();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return effectiveCtime;
    }

    @Override
    public void login(String str, String str2, String str3, String str4) {
        long l = System.currentTimeMillis();
        // All four strings go to the manager in the same order; their meaning is defined there.
        userManager.login(str, str2, str3, str4);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208827L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
