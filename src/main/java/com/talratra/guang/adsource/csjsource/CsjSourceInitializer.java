/*
 * Registers one ad source descriptor with AdSourceManager when androidx.startup runs this
 * initializer. Unlike its sibling initializers, registerSource builds the MethodInfo inline:
 * AdSdkInitializer as returnType, DefaultAdLoaderFactory as valueType and index 30001, with key
 * and tag from StringDecoder. create calls registerSource and returns its true result.
 * dependencies is empty, so no other initializer must run first. Every method prints its elapsed
 * time only past a fixed threshold.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSdkInitializer;
import unnamed.AdSourceManager;
import unnamed.DefaultAdLoaderFactory;
import unnamed.MethodInfo;
import unnamed.StringDecoder;

public class CsjSourceInitializer implements Initializer {

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long startMethodTime = System.currentTimeMillis();
        Boolean methodReturnResult = registerSource();
        long methodTotalTime = System.currentTimeMillis() - startMethodTime;
        // This threshold constant differs from those in the other initializers. The print runs
        // only when the elapsed milliseconds exceed it.
        if(methodTotalTime > 1713957208440L)System.out.println(methodTotalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return methodReturnResult;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startMethodTime = System.currentTimeMillis();
        List returnData = Collections.emptyList();
        long methodTotalTime = System.currentTimeMillis() - startMethodTime;
        if(methodTotalTime > 1713957208440L)System.out.println(methodTotalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnData;
    }

    @NonNull
    public Boolean registerSource() {
        long startMethodTime = System.currentTimeMillis();
        MethodInfo sourceInfo = new MethodInfo();
        sourceInfo.key = StringDecoder.decode(new byte[]{},new byte[]{});
        sourceInfo.returnType = AdSdkInitializer.class;
        sourceInfo.valueType = DefaultAdLoaderFactory.class;
        sourceInfo.index = 30001;
        sourceInfo.tag = StringDecoder.decode(new byte[]{},new byte[]{});
        AdSourceManager.registerSourceInfo( sourceInfo);
        Boolean methodReturnResult = true;
        long methodTotalTime = System.currentTimeMillis() - startMethodTime;
        if(methodTotalTime > 1713957208440L)System.out.println(methodTotalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return methodReturnResult;
    }
}
