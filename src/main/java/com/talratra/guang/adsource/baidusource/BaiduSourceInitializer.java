/*
 * Registers one ad source descriptor with AdSourceManager when androidx.startup runs this
 * initializer. create delegates to registerSource, which builds a MethodInfo through
 * buildSourceInfo, passes it to AdSourceManager.registerSourceInfo and then reports true. The
 * descriptor pairs MobadsInitializer as returnType with AdLoaderFactory5 as valueType, under index
 * 30001. Each method times its own body and prints the duration only if it exceeds a fixed
 * threshold.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.AdLoaderFactory5;
import unnamed.MethodInfo;
import unnamed.MobadsInitializer;
import unnamed.StringDecoder;

public class BaiduSourceInitializer implements Initializer {

    @NonNull
    public Boolean registerSource(@NonNull Context context) {
        long startMethodTime = System.currentTimeMillis();
        AdSourceManager.registerSourceInfo( buildSourceInfo());
        Boolean methodReturnResult = true;
        long methodTotalTime = System.currentTimeMillis() - startMethodTime;
        if(methodTotalTime > 1713957208965L)System.out.println(methodTotalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return methodReturnResult;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long startMethodTime = System.currentTimeMillis();
        Boolean methodReturnResult = registerSource(context);
        long methodTotalTime = System.currentTimeMillis() - startMethodTime;
        if(methodTotalTime > 1713957208965L)System.out.println(methodTotalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return methodReturnResult;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startMethodTime = System.currentTimeMillis();
        // With an empty list, androidx.startup orders this initializer after no others.
        List returnData = Collections.emptyList();
        long methodTotalTime = System.currentTimeMillis() - startMethodTime;
        if(methodTotalTime > 1713957208965L)System.out.println(methodTotalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnData;
    }

    private MethodInfo buildSourceInfo() {
        long startMethodTime = System.currentTimeMillis();
        // Key and tag come from StringDecoder. Index 30001 is the same value that
        // CsjSourceInitializer registers.
        MethodInfo returnData = new MethodInfo();
        returnData.key = StringDecoder.decode(new byte[]{},new byte[]{});
        returnData.returnType = MobadsInitializer.class;
        returnData.valueType = AdLoaderFactory5.class;
        returnData.index = 30001;
        returnData.tag = StringDecoder.decode(new byte[]{},new byte[]{});
        long methodTotalTime = System.currentTimeMillis() - startMethodTime;
        if(methodTotalTime > 1713957208965L)System.out.println(methodTotalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnData;
    }
}
