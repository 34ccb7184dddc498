// Stand-in for the Shuzilm device-id SDK's callback (see Main.java).
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
