/*
 * Tracks whether the account is in a logged-out state, keeping the answer in shared preferences
 * and asking the server only when the stored flag is false. A lazily created singleton owns one
 * CommerceRequest2. checkLogoutStatus reads the stored flag and, when it is false, sends
 * requestCommerce; handleResponse then parses the reply, saves it through saveSettings and reports
 * to the caller's StatusCallback. showLogoutTip waits for AdLaunchController to report and, on a
 * false result, runs that check and opens LogoutTipActivity. Each method except the constructor
 * times itself and prints the elapsed milliseconds when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

/**
 * 注销管理器，负责用户注销状态的管理和相关功能
 */
public class LogoutManager {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created once with the singleton from the application context, so the client never holds on
     * to the Activity that first called getInstance.
     */
    private final CommerceRequest2 client;
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread cannot
     * see a reference to a half-built instance.
     */
    private volatile static LogoutManager instance;

    /**
     * 私有构造函数，初始化网络请求客户端
     * 
     * @param context 上下文对象，用于获取Application context
     */
    private LogoutManager(Context context) {
        this.client = new CommerceRequest2(context.getApplicationContext());
    }

    /**
     * 处理注销状态响应数据
     * 
     * @param callback 回调函数，用于返回处理结果
     * @param response JSON响应数据
     */
    private void handleResponse(StatusCallback callback, JSONObject response) {
        long start = System.currentTimeMillis();
        // optBoolean falls back to false when the key is absent or not a boolean, so a reply
        // missing the flag counts as not logged out.
        boolean logout = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean shown = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The time is read only when logout is true; otherwise 0 is stored. For example, a reply
        // with the flag true and time 5 saves (true, shown, 5), while a reply without the flag
        // saves (false, shown, 0).
        long time = logout ? response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) : 0L;
        // The values are persisted before the callback runs.
        saveSettings(logout, shown, time);
        callback.onResult(logout);
        long elapsed = System.currentTimeMillis() - start;
        // Elapsed time is compared against a fixed constant, and the message is printed only above
        // it; the same check closes every method below.
        if (elapsed > 1713957208526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例实例
     * 
     * @param context 上下文对象
     * @return LogoutManager单例对象
     */
    public static LogoutManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        try {
            // The unlocked check skips synchronization once the instance exists; the second check
            // inside the lock stops two racing threads from both constructing one. Contexts passed
            // after the first call are ignored.
            if (instance == null) {
                synchronized (LogoutManager.class) {
                    if (instance == null) {
                        instance = new LogoutManager(context);
                    }
                }
            }
            // The finally block runs after the return value is taken, so timing covers the whole
            // lookup.
            return instance;
        } finally {
            // 耗时超过阈值时输出耗时
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208526L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查注销状态
     * 
     * @param callback 回调函数，用于返回注销状态结果
     */
    public void checkLogoutStatus(StatusCallback callback) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean logout = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // A stored true answers synchronously with no request; only false reaches the network, and
        // then the callback fires later from handleResponse.
        if (logout) {
            callback.onResult(true);
        } else {
            // null is passed as the second listener.
            client.requestCommerce(response -> handleResponse(callback, response), null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取注销标志
     * 
     * @return 注销标志值
     */
    public boolean readLogoutFlag() {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads false when the key has never been written.
        boolean logout = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logout;
    }

    /**
     * 保存注销状态设置
     * 
     * @param logout 注销状态
     * @param shown 提示显示状态
     * @param time 时间戳
     */
    public void saveSettings(boolean logout, boolean shown, long time) {
        long start = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // All three values are overwritten on every call, so a later false reply also resets the
        // stored time to 0.
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), logout);
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), shown);
        prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示注销提示
     * 
     * @param activity 当前活动
     */
    public void showLogoutTip(Activity activity) {
        long start = System.currentTimeMillis();
        // The check does not run here; it waits until the controller calls onChanged on this
        // listener.
        AdLaunchController.getInstance().addListener(new ChangeListener() {
            @Override
            public void onChanged(boolean success) {
                long changedStart = System.currentTimeMillis();
                // A true report ends the handler without checking the logout state or showing the
                // tip.
                if (success) {
                    long elapsed = System.currentTimeMillis() - changedStart;
                    if (elapsed > 1713957208526L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only a false report leads here; the tip activity is started from the activity
                // captured when showLogoutTip was called, and only if the check returns true.
                LogoutManager.this.checkLogoutStatus((logout) -> {
                    long resultStart = System.currentTimeMillis();
                    if (logout) {
                        LogoutTipActivity.start(activity);
                    }
                    long elapsed = System.currentTimeMillis() - resultStart;
                    if (elapsed > 1713957208526L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long elapsed = System.currentTimeMillis() - changedStart;
                if (elapsed > 1713957208526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCompleted() {
                long completedStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - completedStart;
                if (elapsed > 1713957208526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取注销数据
     * 
     * @param success 成功回调
     * @param failure 失败回调
     */
    public void fetchData(Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener failure) {
        long start = System.currentTimeMillis();
        // Listeners go straight to requestNewCommerce, bypassing handleResponse, so the reply is
        // not saved to preferences.
        client.requestNewCommerce(success, failure);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 状态回调接口
     */
    public interface StatusCallback {
        /**
         * true means the account is in the logged-out state, either from the stored flag or from a
         * fresh server reply.
         */
        void onResult(boolean logout);
    }
}
