/*
 * Opens MMKV stores whose ID is the requested name with a prefix derived from the current process
 * name. The prefix is worked out on the first openStore call and cached in a static field, and
 * every later call reuses it.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvHelper {

    /**
     * Null until the first openStore; after that it holds either an empty string or a prefix
     * derived from the process name.
     */
    private static String processName;

    public static MMKV openStore(String name) {
        long aa = System.currentTimeMillis();
        initProcessName();
        // With an empty prefix, openStore("cfg") opens the store with ID "cfg" itself.
        MMKV kv = MMKV.mmkvWithID(processName + name);
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957209186L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return kv;
    }

    private static void initProcessName() {
        long aa = System.currentTimeMillis();
        if(processName != null) {
            long bb = System.currentTimeMillis() - aa;
            if(bb > 1713957209186L) {
                System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String p = ProcessUtils.getCurrentProcessName();
        // If the process name lacks the decoded substring, the prefix is empty.
        if(!p.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processName = "";
            long bb = System.currentTimeMillis() - aa;
            if(bb > 1713957209186L) {
                System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // replaceAll treats its first argument as a regular expression; a decoded suffix is then
        // appended.
        processName = p.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957209186L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
