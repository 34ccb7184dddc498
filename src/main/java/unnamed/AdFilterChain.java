/*
 * Decides whether a JSON string is available by passing it to the head of a handler chain built
 * once in the static initializer: DefaultFilter, then JsonResponseChecker, JsonContentLauncher and
 * JsonJumpHandler, linked in that order through setNext.
 */
package unnamed;

import android.content.Context;

/**
 * 广告过滤器链，各个过滤器链式连接，依次检查
 */
public class AdFilterChain {

    private static ChainedAdHandler chain;

    static {
        chain = new DefaultFilter();
        ChainedAdHandler jsonChecker = new JsonResponseChecker();
        chain.setNext(jsonChecker);
        ChainedAdHandler titleCheck = new JsonContentLauncher();
        jsonChecker.setNext(titleCheck);
        titleCheck.setNext(new JsonJumpHandler());
    }

    public static boolean check(Context context, String json) {
        long beginTime = System.currentTimeMillis();
        // The result comes only from the head's isAvailable, so whether later handlers run is up
        // to each handler's own code.
        boolean available = chain.isAvailable(context, json);
        long endTime = System.currentTimeMillis();
        long spanTime = endTime - beginTime;
        if (spanTime > 1713957208764L) {
            System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return available;
    }
}
