/*
 * A ChainedAdHandler subclass whose canHandle ignores both the context and the string argument and
 * always returns false.
 */
package unnamed;

import android.content.Context;

public class NetworkFilter
        extends ChainedAdHandler {
    @Override
    public boolean canHandle(Context context, String string) {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208766L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
        return false;
    }
}
