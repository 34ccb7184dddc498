package unnamed;

import java.util.Map;

/**
 * Receives a series of events, each with a string-keyed data map; onError also carries a numeric
 * code and a message.
 */
public interface EventCallback {
    void onLoad(Map<String, Object> data);

    void onStart(Map<String, Object> data);

    void onExpose(Map<String, Object> data);

    void onSkip(Map<String, Object> data);

    void onShow(Map<String, Object> data);

    void onComplete(Map<String, Object> data);

    void onError(int errorCode, String errorMessage, Map<String, Object> data);

    void onReward(Map<String, Object> data);

    void onClick(Map<String, Object> data);

    void onClose(Map<String, Object> data);
}
