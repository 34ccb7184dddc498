/*
 * Registers one ad source descriptor with AdSourceManager when androidx.startup runs this
 * initializer. create calls registerSource, which obtains a new MethodInfo from newAdSourceInfo,
 * hands it to AdSourceManager.registerSourceInfo and then returns true. The descriptor names
 * KsAdapter as returnType and KsAdLoader as valueType under index 30002, with key and tag produced
 * by StringDecoder. Each method times itself and prints the duration only when it passes a fixed
 * threshold.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.KsAdLoader;
import unnamed.KsAdapter;
import unnamed.MethodInfo;
import unnamed.StringDecoder;

public class KuaishouSourceInitializer implements Initializer {

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long startMethodTime = System.currentTimeMillis();
        Boolean methodReturnResult = registerSource(context);
        long methodTotalTime = System.currentTimeMillis() - startMethodTime;
        if(methodTotalTime > 1713957209020L)System.out.println(methodTotalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return methodReturnResult;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startMethodTime = System.currentTimeMillis();
        // With an empty dependency list, androidx.startup need not create any other initializer
        // before this one.
        List returnData = Collections.emptyList();
        long methodTotalTime = System.currentTimeMillis() - startMethodTime;
        if(methodTotalTime > 1713957209020L)System.out.println(methodTotalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnData;
    }

    @NonNull
    public Boolean registerSource(@NonNull Context context) {
        long startMethodTime = System.currentTimeMillis();
        AdSourceManager.registerSourceInfo(newAdSourceInfo());
        Boolean methodReturnResult = true;
        long methodTotalTime = System.currentTimeMillis() - startMethodTime;
        if(methodTotalTime > 1713957209020L)System.out.println(methodTotalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return methodReturnResult;
    }

    private MethodInfo newAdSourceInfo() {
        long startMethodTime = System.currentTimeMillis();
        // A new MethodInfo is built on each call, so repeated registration hands AdSourceManager
        // distinct objects with equal field values.
        MethodInfo sourceInfo = new MethodInfo();
        sourceInfo.key = StringDecoder.decode(new byte[]{},new byte[]{});
        sourceInfo.returnType = KsAdapter.class;
        sourceInfo.valueType = KsAdLoader.class;
        sourceInfo.index = 30002;
        sourceInfo.tag = StringDecoder.decode(new byte[]{},new byte[]{});
        long methodTotalTime = System.currentTimeMillis() - startMethodTime;
        if(methodTotalTime > 1713957209020L)System.out.println(methodTotalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sourceInfo;
    }
}
