/*
 * Handles a successful JSON response: parses it into a PushPayload, reports its status to the
 * AuthManager, then waits for RemoteUrlManager to resolve a URL before syncing the payload. With a
 * sync service configured, the result comes back through ResponseHandler$SaveCallback and is
 * posted via HandlerExecutor; otherwise AuthManager is told directly.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseHandler implements Callbacks.SuccessListener {
    public final AuthManager authManager;

    public ResponseHandler(AuthManager authManager) {
        this.authManager = authManager;
    }

    private void onRemoteConfig(PushPayload config, String url) {
        long start = System.currentTimeMillis();
        // A null or empty url leaves resolved as the parser set it; this branch only ever sets it
        // to true.
        if (!TextUtils.isEmpty(url)) {
            config.resolved = true;
        }
        if (AppCore.getAppConfig().getSyncService() != null) {
            AppCore.getAppConfig().getSyncService().syncConfig(config, new ResponseHandler$SaveCallback(this, config));
        } else {
            // Without a sync service, null takes the place of the save outcome that SaveRunnable
            // passes, and the call runs on the current thread instead of being posted.
            AuthManager.handleConfigResultStatic(this.authManager, config, null);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208791L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(JSONObject responseBody) {
        long start = System.currentTimeMillis();
        LogHelper.debug(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + responseBody);
        PushPayload config = ConfigParser.parseDetail(responseBody);
        config.statusCode = 200;
        String url = config.url;
        // resolved is read here, before the fetch, so the status report carries the parser's value
        // and not any change onRemoteConfig makes later.
        boolean resolved = config.resolved;
        AuthManager.reportStatusStatic(this.authManager, StringDecoder.decode(new byte[]{},
        new byte[]{}), url, resolved, config.interval, config.cacheEnabled);
        RemoteUrlManager.getInstance().fetch(AppCore.getApp().getApplicationContext(), new RemoteUrlManager.Callback() {
            @Override // unnamed.RemoteUrlManager.Callback
            public final void onResolved(String str) {
                onRemoteConfig(config, str);
            }
        });
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208791L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.Callbacks.SuccessListener
    public void onSuccess(Object responseBody) {
        long start = System.currentTimeMillis();
        // The cast assumes only JSONObject bodies reach this listener; any other type throws
        // ClassCastException.
        handleResponse((JSONObject) responseBody);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957208791L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
