/*
 * Reports a name and the fixed code 3001 through the Feed interface, on top of what
 * NativeInitializer provides.
 */
package com.talratra.guang.content.base;

import unnamed.Feed;
import unnamed.NativeInitializer;
import unnamed.StringDecoder;

public final class ContentBaseModule extends NativeInitializer implements Feed {

    @Override
    public String codeName() {
        long startTime = System.currentTimeMillis();
        // The name is produced by StringDecoder on each call rather than stored in a field.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957214057L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        // A fixed value, so every instance returns the same code.
        int code = 3001;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957214057L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }
}
