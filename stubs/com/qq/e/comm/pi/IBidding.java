// Stand-in for the GDT ad SDK (com.qq.e), not served: only the members the app calls.
package com.qq.e.comm.pi;

import java.util.Map;

public interface IBidding {
    void sendWinNotification(Map<String, Object> map);
    void sendWinNotification(int price);
    void sendLossNotification(int price, int reason, String adnId);
}
