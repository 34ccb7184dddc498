/*
 * Implements AdSource2 purely by delegation. Each method forwards to the AuthTokenManager
 * singleton, which is looked up afresh through getInstance on every call. The bridge holds no
 * state of its own, so readiness, validity, the token and token requests all reflect whatever that
 * manager holds at call time. Callbacks passed to the load methods are handed over unchanged.
 */
package unnamed;

/**
 * 将 AdSource2 的各项调用转交给 AuthTokenManager 单例处理。
 */
public class PlayerBridge extends ApplicationHolder implements AdSource2 {

    @Override
    public boolean isReady() { long startTime = System.currentTimeMillis();
        // Readiness means only that the manager currently holds a token.
        boolean result = AuthTokenManager.getInstance().hasToken(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957208827L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    @Override
    public long getTimestamp() { long startTime = System.currentTimeMillis();
        // The returned timestamp is the manager's remaining validity, not a point in time.
        long result = AuthTokenManager.getInstance().getRemainingValidity(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957208827L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    @Override
    public void loadAd(String id, AdCallback callback) { long startTime = System.currentTimeMillis();
        // loadAd maps to a single-token request keyed by id.
        AuthTokenManager.getInstance().requestToken(id, callback); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957208827L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadAdWithParams(String id, String params, AdCallback callback) { long startTime = System.currentTimeMillis();
        // The params argument routes this call to the pair-token request instead.
        AuthTokenManager.getInstance().requestPairToken(id, params, callback); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957208827L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getAdToken() { long startTime = System.currentTimeMillis();
        String result = AuthTokenManager.getInstance().getToken(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713957208827L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }
}
