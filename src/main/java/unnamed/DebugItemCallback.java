/*
 * Receives one debug model item of the type chosen by the implementing caller.
 */
package unnamed;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public interface DebugItemCallback<M extends DebugModelItem>
{
    void onItem(M p0);
}
