/*
 * Opens an MMKV store by name through MmkvHelper.openStore and returns it as is; BidRecordCache
 * calls MmkvHelper directly instead of going through this.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvProvider {
    public static MMKV openStore(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        MMKV openStore = MmkvHelper.openStore(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208778L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return openStore;
    }
}
