/*
 * Offers each incoming cloud message to the callbacks held by the DumpPaths singleton, in
 * enumeration order. The first callback whose handle returns true ends the search and triggers an
 * EventBus2 post carrying the message's commandId.
 */
package unnamed;

import java.util.Enumeration;

public class EventDispatcher implements Filter {

    /**
     * 收到消息回掉时，post一条通知。
     * @param cloudMessage msg
     */
    @Override
    public boolean accept(CloudMessage cloudMessage) {
        Enumeration enumeration = DumpPaths.getInstance().callbacks.elements();
        if (enumeration != null) {
            while (enumeration.hasMoreElements()) {
                // Null entries are skipped.
                ResultCallback19 callback19 = (ResultCallback19) enumeration.nextElement();
                if (callback19 != null && callback19.handle(cloudMessage)) {
                    EventBus2.post(new EventMessage(0L, false, cloudMessage.commandId, null));
                    // Later callbacks never see a message that is already handled.
                    return true;
                }
            }
        }
        return false;
    }
}
