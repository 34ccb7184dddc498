/*
 * Static facade that forwards ad event calls to the AdHandlerRegistry singleton, one registry
 * method per helper, passing the arguments in the same order. Each helper times its call and
 * prints the elapsed milliseconds only above a fixed threshold. recordEvent is the only one that
 * returns anything.
 */
package unnamed;

import java.util.List;

public class EventReportHelper {

    /**
     * Forwards the two ids, the event type and the string list unchanged to dispatchIntsAndList.
     */
    public static void recordBatch(int eventType,int aId,int eId,List<String> strings) {
        long methodStart = System.currentTimeMillis();
        AdHandlerRegistry.getInstance().dispatchIntsAndList(eventType,aId,eId,strings);
        long methodEnd = System.currentTimeMillis();
        long cost = methodEnd - methodStart;
        if (cost > 1713957208655L) {
            System.out.println(cost +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the int from resolveFirst unchanged. The timing code does not alter it.
     */
    public static int recordEvent(String adPosition,String adId,String adPositionName,boolean adCache,boolean spareDevice) {
        long methodStart = System.currentTimeMillis();
        int trigger =  AdHandlerRegistry.getInstance().resolveFirst(adPosition,adId,adPositionName,adCache,spareDevice);
        long methodEnd = System.currentTimeMillis();
        long cost = methodEnd - methodStart;
        if (cost > 1713957208655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return trigger;
    }

    public static void recordAction(String category,String label,String action) {
        long methodStart = System.currentTimeMillis();
        AdHandlerRegistry.getInstance().dispatchStrings(category,label,action);
        long methodEnd = System.currentTimeMillis();
        long cost = methodEnd - methodStart;
        if (cost > 1713957208655L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The adOrder int is passed in fourth position, matching dispatchWithCode's parameter order.
     */
    public static void recordMetric(String adItemId,String adPosition ,String adName,int adOrder,String showCache) {
        long methodStart = System.currentTimeMillis();
        AdHandlerRegistry.getInstance().dispatchWithCode(adItemId,adPosition,adName,adOrder,showCache);
        long methodEnd = System.currentTimeMillis();
        long cost = methodEnd - methodStart;
        if (cost > 1713957208655L) {
            System.out.println(cost +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
