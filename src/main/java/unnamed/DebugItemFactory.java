/*
 * Template for debug items: createItem asks the subclass for a fresh item through newDebugItem and
 * then attaches the setting to it, so subclasses need not store the setting themselves.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {
    public DebugModelItem createItem(T setting) {
        final long methodStartTimestamp = System.currentTimeMillis();

        DebugModelItem<T> result = newDebugItem(setting);
        result.setIDebugModelItemSetting(setting);

        final long long1 = System.currentTimeMillis() - methodStartTimestamp;
        if (long1 > 1713957209605L) {
            System.out.println(long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Must return a non-null item, because createItem calls a method on the result right away.
     */
    public abstract DebugModelItem<T> newDebugItem(T setting);
}
