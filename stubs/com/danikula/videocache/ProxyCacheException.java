// Stand-in for AndroidVideoCache's ProxyCacheException (com.danikula:videocache, not served):
// the exception the app's own video-cache proxy classes throw.
package com.danikula.videocache;

public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProxyCacheException(Throwable cause) {
        super(cause);
    }
}
