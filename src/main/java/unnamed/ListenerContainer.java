/*
 * Holds listener interfaces; the one here takes a Context and id.
 */
package unnamed;

import android.content.Context;

/**
 * 监听器容器
 */
public class ListenerContainer {

    public interface ContextStringListener {
        void onEvent(Context context, String id);
    }

}
