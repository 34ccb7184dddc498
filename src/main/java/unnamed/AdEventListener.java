package unnamed;

import androidx.annotation.NonNull;

public interface AdEventListener {

    /**
     * 广告事件
     *
     * @param event 广告事件
     */
    void onAdEvent(@NonNull AdEvent event);
}
