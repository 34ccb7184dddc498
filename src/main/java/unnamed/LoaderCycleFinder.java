/*
 * Walks an AdLoader chain through getNextLoader and reports a loop if one exists. A chain with
 * fewer than two links returns null straight away. Otherwise the slow pointer moves one step and
 * the fast pointer two steps per round. Every returned pair is a loader followed by its own next
 * loader. Reaching a null link ends the search with null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderCycleFinder {

    // 用快慢指针在加载器链中查找环，找到时返回相关的两个加载器
    public static AdLoader[] findCycle(AdLoader head) {
        long _st=System.currentTimeMillis();
        if (head == null || head.getNextLoader() == null) {
            long _et=System.currentTimeMillis()-_st;
            if(_et>1713957208870L){
                System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        AdLoader slow = head.getNextLoader();
        // The fast pointer starts one step ahead of slow. For H→A→null this gives null, so the
        // loop is skipped and null is returned.
        AdLoader fast = head.getNextLoader().getNextLoader();
        AdLoader prev = head;
        while (fast != null) {
            // A null link ahead of fast means the chain ends, so there is no loop. For H→A→B→null
            // the first round breaks here.
            if (fast.getNextLoader() == null) {
                break;
            }
            // Trace for H→A→B→C→A: the first round fails this test and moves to slow=B, fast=A.
            // The second round finds A's next is B and returns {A, B}.
            if (fast.getNextLoader() == slow || fast == slow) {
                if (fast.getNextLoader() == slow) {
                    long _et=System.currentTimeMillis()-_st;
                    if(_et>1713957208870L){
                        System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return new AdLoader[]{fast, slow};
                }
                long _et=System.currentTimeMillis()-_st;
                if(_et>1713957208870L){
                    System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                // prev always trails slow by one link, so this pair is also a loader and its
                // successor.
                return new AdLoader[]{prev, slow};
            }
            // prev must be updated before slow advances, or the pair returned above would not be
            // adjacent.
            prev = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208870L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

}
