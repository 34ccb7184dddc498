/*
 * Routes authentication results, as ServiceConfig values and BaseResp responses, from one source
 * to groups of AuthCallback listeners. The constructor builds two dispatchers over lists supplied
 * by the caller, and getCallback picks one of them by an int type. Both dispatchers treat a
 * ServiceConfig the same way. A null or non-zero-code config is passed on at once, and so is a
 * zero-code config that is enabled. A zero-code config that isn't enabled first goes through
 * UserService.updateUserInfo and is passed on only from that call's success or error callback.
 * After each ServiceConfig dispatch the listener list is cleared, while BaseResp forwarding leaves
 * it intact.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * 消息分发器
 */
public class ListenerDispatcher {

    /**
     * Built once in the constructor; getCallback hands out this same instance for type 1 and for
     * every unrecognised type.
     */
    private final AuthCallback broadcastCallback;
    /**
     * Built once in the constructor; only type 2 in getCallback returns it.
     */
    private final AuthCallback chainedCallback;

    /**
     * Both lists are stored by reference, not copied, so the dispatchers clear the caller's own
     * lists after delivering a ServiceConfig. runCallback is held on its own by the chained
     * dispatcher and is never cleared.
     */
    public ListenerDispatcher(List<AuthCallback> chainedListeners, List<AuthCallback> broadcastListeners, AuthCallback runCallback) {
        broadcastCallback = new BroadcastCallback(broadcastListeners);
        chainedCallback = new ChainedCallback(runCallback, chainedListeners);
    }

    /**
     * Only selects an existing instance. Type 1 gives the broadcast dispatcher, only 2 gives the
     * chained one, and any other value, for example 0 or 3, also falls back to broadcast.
     */
    public AuthCallback getCallback(int type) {
        long startTime = System.currentTimeMillis();

        if (type == 1) {
            AuthCallback result = broadcastCallback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (type == 2) {
            AuthCallback result = chainedCallback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // 未知类型时回落到广播分发
            AuthCallback fallback = broadcastCallback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208949L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallback;
        }
    }

    /**
     * Listener广播分发
     */
    public static final class BroadcastCallback implements AuthCallback {

        /**
         * The same list object the caller passed in; dispatchToAll empties it, so entries must be
         * added again to hear about a later ServiceConfig.
         */
        private final List<AuthCallback> listeners;

        public BroadcastCallback(List<AuthCallback> listeners) {
            this.listeners = listeners;
        }

        /**
         * Notifies each non-null entry in list order, then clears the list. A second ServiceConfig
         * arriving afterwards therefore reaches no one unless the list was refilled.
         */
        private void dispatchToAll(ServiceConfig serviceConfig) {
            long startTime = System.currentTimeMillis();

            for (AuthCallback listener : listeners) {
                if (listener != null) {
                    listener.onInfoReceived(serviceConfig);
                }
            }
            listeners.clear();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A null or non-zero-code config is forwarded at once. A zero-code config is forwarded at
         * once only when isEnabled holds. Otherwise this call only starts updateUserInfo, and the
         * dispatch happens when that call invokes one of the two lambdas.
         */
        @Override
        public void onInfoReceived(ServiceConfig serviceConfig) {
            long startTime = System.currentTimeMillis();

            if (serviceConfig != null && serviceConfig.isCodeZero()) {
                // The early return skips the user info update entirely for enabled configs.
                if (serviceConfig.isEnabled()) {
                    dispatchToAll(serviceConfig);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208948L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // 先更新用户信息，完成后再分发
                ModuleManager.getModule(UserService.class).updateUserInfo(
                        serviceConfig,
                        user -> handleUserInfo(serviceConfig, user),
                        error -> onError(error)
                );
            } else {
                // The failure branch forwards a non-zero-code config unchanged.
                ServiceConfig goodConfig = serviceConfig;
                if (goodConfig == null) {
                    // A null config is replaced by one with code -1, so listeners never receive
                    // null from this method.
                    goodConfig = new ServiceConfig();
                    goodConfig.setCode(-1);
                    goodConfig.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                dispatchToAll(goodConfig);

            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Success callback of updateUserInfo. It logs the returned user, then dispatches the
         * original config, not the user, so listeners get the same ServiceConfig the enabled path
         * would have sent.
         */
        private void handleUserInfo(ServiceConfig serviceConfig, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();

            LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchToAll(serviceConfig);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Error callback of updateUserInfo. It reports the failure through onInfoReceived as a new
         * ServiceConfig. A YGServerError's own error code is copied, and any other VolleyError,
         * such as a timeout, gets -1; the error message goes into host in both cases.
         */
        private void onError(VolleyError error) {
            long startTime = System.currentTimeMillis();

            ServiceConfig serviceConfig = new ServiceConfig();
            if (error instanceof YGServerError) {
                serviceConfig.setCode(((YGServerError) error).getErrorCode());
            } else {
                serviceConfig.setCode(-1);
            }
            serviceConfig.setHost(error.getMessage());
            dispatchToAll(serviceConfig);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Does nothing for the listeners. They see user updates only through the config dispatched
         * by handleUserInfo.
         */
        @Override
        public void onUserInfo(UserInfo info) {
            long startTime = System.currentTimeMillis();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards to each non-null listener without clearing the list, so responses keep reaching
         * listeners until a ServiceConfig dispatch empties it.
         */
        @Override
        public void onResp(BaseResp resp) {
            long startTime = System.currentTimeMillis();

            for (AuthCallback listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Callback链式分发
     */
    public static final class ChainedCallback implements AuthCallback {

        /**
         * The caller's list, cleared after each ServiceConfig dispatch, as in BroadcastCallback.
         */
        private final List<AuthCallback> listeners;
        /**
         * Notified ahead of the list on every dispatch and never cleared. Two ServiceConfig
         * dispatches therefore reach this callback twice but the list entries only once.
         */
        private AuthCallback listener;

        public ChainedCallback(AuthCallback listener, List<AuthCallback> listeners) {
            this.listeners = listeners;
            this.listener = listener;
        }

        /**
         * The order is the single listener first, then the list, then clearing the list; a null
         * single listener is just skipped.
         */
        private void dispatchToAll(ServiceConfig serviceConfig) {
            long startTime = System.currentTimeMillis();

            if (listener != null) {
                listener.onInfoReceived(serviceConfig);
            }
            for (AuthCallback authCallback : listeners) {
                if (authCallback != null) {
                    authCallback.onInfoReceived(serviceConfig);
                }
            }
            listeners.clear();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same decision rules as BroadcastCallback.onInfoReceived; only the delivery in
         * dispatchToAll differs.
         */
        @Override
        public void onInfoReceived(ServiceConfig serviceConfig) {
            long startTime = System.currentTimeMillis();

            if (serviceConfig != null && serviceConfig.isCodeZero()) {
                if (serviceConfig.isEnabled()) {
                    dispatchToAll(serviceConfig);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208948L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // 先更新用户信息，完成后再分发
                ModuleManager.getModule(UserService.class).updateUserInfo(
                        serviceConfig,
                        user -> handleUserInfo(serviceConfig, user),
                        error -> onError(error)
                );
            } else {
                ServiceConfig goodConfig = serviceConfig;
                if (goodConfig == null) {
                    // A null config becomes one with code -1, so the single listener and the list
                    // never receive null.
                    goodConfig = new ServiceConfig();
                    goodConfig.setCode(-1);
                    goodConfig.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                dispatchToAll(goodConfig);

            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the user returned by updateUserInfo, then delivers the original config to the
         * single listener and the list.
         */
        private void handleUserInfo(ServiceConfig serviceConfig, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();

            LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchToAll(serviceConfig);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Maps a YGServerError to its own code and any other VolleyError to -1, with the message
         * as host, before dispatching.
         */
        private void onError(VolleyError error) {
            long startTime = System.currentTimeMillis();

            ServiceConfig serviceConfig = new ServiceConfig();
            if (error instanceof YGServerError) {
                serviceConfig.setCode(((YGServerError) error).getErrorCode());
            } else {
                serviceConfig.setCode(-1);
            }
            serviceConfig.setHost(error.getMessage());
            dispatchToAll(serviceConfig);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Does nothing for the listeners.
         */
        @Override
        public void onUserInfo(UserInfo info) {
            long startTime = System.currentTimeMillis();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The single listener gets the response first, then every non-null list entry. The list is
         * not cleared, so repeated responses reach the same entries.
         */
        @Override
        public void onResp(BaseResp resp) {
            long startTime = System.currentTimeMillis();

            if (listener != null) {
                listener.onResp(resp);
            }
            for (AuthCallback authCallback : listeners) {
                if (authCallback != null) {
                    authCallback.onResp(resp);
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
