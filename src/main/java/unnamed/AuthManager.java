package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The current user's account state: the user's token, whether the account is active and whether the
 * app's control (restriction) is on for it. Kept in storage, asked of the server through the user
 * service once the device id step is done, and told to the listeners registered by type.
 */
public class AuthManager {

    // the device id step (OaidFetcher): 3 the id is known, 4 there is none
    public static final int STATUS_ID_READY = 3;
    public static final int STATUS_ID_NONE = 4;

    /** the store and key of the stored state: [token, active, control on] */
    private static final String STORE = "auth_manager";
    private static final String KEY_STATE = "user_state";
    /** Minimum time between two refreshes when the app comes to the front. */
    private static final long REFRESH_INTERVAL_MS = 60_000L;

    /**
     * volatile so double-checked locking never hands out a half-built instance.
     */
    private static volatile AuthManager instance;

    /**
     * The type only groups listeners; a change notifies every type.
     */
    private final Map<Integer, List<AuthStateListener>> listeners = new HashMap<>();
    /**
     * Callbacks waiting for the request in flight; one server request answers them all.
     */
    private final List<UserCallback> pending = new ArrayList<>();
    /**
     * Listener notifications are posted to the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String token;
    private boolean active;
    /**
     * Only loadFromStorage sets this; the server answers here change active and token only.
     */
    private boolean enabled;
    private boolean loaded;
    private boolean requesting;
    private int status;
    /**
     * Starts at 0, so the first scheduleRefresh always refreshes.
     */
    private long lastRefreshMillis;

    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    private KeyValueStore store() {
        Context context = AppContextHolder.getApplication();
        // Null before the Application is known; load and save then do nothing.
        return context != null ? KeyValueStore.open(context, STORE, Context.MODE_PRIVATE) : null;
    }

    /** Reads the last known state of the user. */
    public synchronized void loadFromStorage() {
        KeyValueStore store = store();
        if (store == null) {
            return;
        }
        try {
            JSONArray state = new JSONArray(store.getString(KEY_STATE, "[]"));
            // Anything but three entries, such as the "[]" default on first start, keeps the field
            // defaults.
            if (state.length() == 3) {
                token = state.isNull(0) ? null : state.getString(0);
                active = state.getBoolean(1);
                enabled = state.getBoolean(2);
            }
        } catch (JSONException e) {
            LogHelper.warn(null, e.getMessage());
        }
        // Marked loaded even after a parse error, so later requests may answer from memory.
        loaded = true;
    }

    private synchronized void save() {
        KeyValueStore store = store();
        if (store == null) {
            return;
        }
        JSONArray state = new JSONArray();
        // JSON null keeps the token's position, so the array stays three long.
        state.put(token != null ? token : JSONObject.NULL);
        state.put(active);
        state.put(enabled);
        store.ensureEditor();
        store.putString(KEY_STATE, state.toString());
        store.apply();
    }

    public String getToken() {
        return token;
    }

    /** The account is active (the user may go on). */
    public boolean isActive() {
        return active;
    }

    /** The app's control is on for this user. */
    public boolean isEnabled() {
        return enabled;
    }

    /** The device id step has ended with the given status: the user's state can be asked for now. */
    public void loadDelayed(int status) {
        this.status = status;
        // Other statuses are only recorded.
        if (status == STATUS_ID_READY || status == STATUS_ID_NONE) {
            requestUser(null, false);
        }
    }

    /** The user info arrived (true) or could not be had (false). */
    public void onAppState(boolean hasUser) {
        if (hasUser) {
            UserService userService = ModuleManager.getModule(UserService.class);
            UserInfo info = userService != null ? userService.getUserInfo() : null;
            // An empty user id keeps the previous token.
            if (info != null && !TextUtils.isEmpty(info.getUserId())) {
                token = info.getUserId();
            }
        }
        setActive(hasUser);
    }

    /** Asks the server for the user's state; with force, even when one is known. */
    public void requestUser(UserCallback callback, boolean force) {
        synchronized (this) {
            // Answered from memory only when the state is loaded and a token is known; force
            // always asks the server.
            if (!force && loaded && !TextUtils.isEmpty(token)) {
                if (callback != null) {
                    callback.onResult(new UserResult(active));
                }
                return;
            }
            if (callback != null) {
                pending.add(callback);
            }
            // A request is already in flight; the callback waits in pending and no second request
            // starts.
            if (requesting) {
                return;
            }
            requesting = true;
        }
        // Runs outside the lock so the lock is not held during the service call.
        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService == null) {
            finishRequest(false);
            return;
        }
        userService.fetchUserInfo(info -> {
            if (info != null && !TextUtils.isEmpty(info.getUserId())) {
                token = info.getUserId();
            }
            // Any non-null info counts as active, even with an empty user id.
            finishRequest(info != null);
        }, error -> finishRequest(false));
    }

    private void finishRequest(boolean userActive) {
        List<UserCallback> callbacks;
        synchronized (this) {
            requesting = false;
            loaded = true;
            // Copied and cleared under the lock, then called outside it, so a callback may start a
            // new request.
            callbacks = new ArrayList<>(pending);
            pending.clear();
        }
        // The state is set before the callbacks, so they read the new value.
        setActive(userActive);
        for (UserCallback callback : callbacks) {
            callback.onResult(new UserResult(userActive));
        }
    }

    private void setActive(boolean active) {
        // Saved every time; listeners hear only a real change.
        boolean changed = this.active != active;
        this.active = active;
        save();
        if (changed) {
            notifyListeners();
        }
    }

    public synchronized void addListener(int type, AuthStateListener listener) {
        List<AuthStateListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        list.add(listener);
        // A new listener hears the current state at once, on the caller's thread and inside the
        // lock.
        listener.onAuthStateChanged(active);
    }

    private void notifyListeners() {
        // Snapshot taken under the lock. The posted task reads active when it runs, not when it is
        // posted.
        List<AuthStateListener> all = new ArrayList<>();
        synchronized (this) {
            for (List<AuthStateListener> list : listeners.values()) {
                all.addAll(list);
            }
        }
        handler.post(() -> {
            for (AuthStateListener listener : all) {
                listener.onAuthStateChanged(active);
            }
        });
    }

    /** Asks the server again. */
    public void refresh() {
        lastRefreshMillis = System.currentTimeMillis();
        requestUser(null, true);
    }

    /** The app came to the front: refresh unless it was done a short while ago. */
    public void scheduleRefresh() {
        // Example: last refresh at 0 s. Coming to the front at 30 s does nothing; at 61 s a
        // refresh is posted.
        if (System.currentTimeMillis() - lastRefreshMillis >= REFRESH_INTERVAL_MS) {
            handler.post(this::refresh);
        }
    }

    public void query(AuthQueryListener listener, boolean force) {
        requestUser(result -> listener.onQueryResult(result.isActive()), force);
    }

    public void queryByKey(String key, AuthKeyListener listener) {
        requestUser(result -> listener.onKeyResult(key, result.isActive() && TextUtils.equals(key, token)), false);
    }

    /** Forgets the user's state (the code says why) and asks the server again. */
    public void invalidate(int code) {
        LogHelper.info(null, String.valueOf(code));
        synchronized (this) {
            // loaded false keeps the request below from answering out of memory.
            token = null;
            loaded = false;
        }
        setActive(false);
        requestUser(null, true);
    }

    /** The server answered a request with an account code: the state it describes is no longer known. */
    public void onCode(int code, String message) {
        LogHelper.warn(null, code + message);
        invalidate(code);
    }

    /** An ad step's answer: a state older than the step's time limit is asked for again. */
    public void checkAndReport(long timeoutMs, String value) {
        LogHelper.debug(null, value);
        // Example: with a 30000 ms limit and a refresh 40 s ago, the state is asked for again.
        if (System.currentTimeMillis() - lastRefreshMillis > timeoutMs) {
            refresh();
        }
    }
}
