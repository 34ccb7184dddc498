// Stand-in for the GDT ad SDK (com.qq.e), not served: only the members the app calls.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    private MultiProcessFlag() {
    }

    /**
     * Ignored here, unlike the SDK, which adapts to several processes.
     */
    public static void setMultiProcess(boolean multi) {
    }
}
