/*
 * Passes a launch request to one shared ChainedAdHandler, a JsonContentLauncher, and reports
 * whether its isAvailable check passes, timing the call.
 */
package com.talratra.guang.adcore.core.launch;

import android.content.Context;

import unnamed.ChainedAdHandler;
import unnamed.JsonContentLauncher;
import unnamed.StringDecoder;

public class HandleDoLaunchContent {

    private static ChainedAdHandler handler = new JsonContentLauncher();

    /**
     * Returns only the answer from handler.isAvailable for this context and data. Nothing in this
     * method launches content itself.
     */
    public static boolean launch(Context context, String contentData) {
        long startMethodTime = System.currentTimeMillis();
        boolean availableResult = handler.isAvailable( context,  contentData);
        long methodTotalTime = System.currentTimeMillis() - startMethodTime;
        if(methodTotalTime > 1713957208974L)System.out.println(methodTotalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return availableResult;
    }
}
