// Stand-in for the Pangle DP content SDK: what a news widget reports.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDPNewsListener {
    public boolean onDPNewsClickShare(Map<String, Object> data) {
        return false;
    }

    public void onDPNewsDetailEnter(Map<String, Object> data) {
    }

    public void onDPNewsDetailExit(Map<String, Object> data) {
    }

    public void onDPNewsDetailExitOnce(Map<String, Object> data) {
    }

    public void onDPNewsDetailLoad() {
    }

    public void onDPNewsFavor(Map<String, Object> data, IDPNativeData nativeData) {
    }

    public void onDPNewsLike(Map<String, Object> data, IDPNativeData nativeData) {
    }

    public List<Long> onDPNewsFilter(List<Map<String, Object>> dataList) {
        return null;
    }

    public void onDPNewsItemClick(Map<String, Object> data) {
    }

    public void onDPNewsOtherA(Map<String, Object> data) {
    }

    public void onDPNewsOtherB(Map<String, Object> data) {
    }

    public void onDPNewsOtherC(Map<String, Object> data) {
    }

    public void onDPNewsOtherD(Map<String, Object> data) {
    }

    public void onDPNewsOtherE(Map<String, Object> data) {
    }

    public void onDPNewsScrollTop(Map<String, Object> data) {
    }

    public void onDPNewsVideoDetailOrientation(Map<String, Object> data) {
    }

    public void onDPRefreshStart() {
    }

    public void onDPRefreshFinish() {
    }

    public void onDPRelatedNewsClick(Map<String, Object> data) {
    }

    public View onDPStickView(Context context, ViewGroup parent) {
        return null;
    }

    public void onDPVideoPlay(Map<String, Object> data) {
    }

    public void onDPVideoPause(Map<String, Object> data) {
    }

    public void onDPVideoContinue(Map<String, Object> data) {
    }

    public void onDPVideoOver(Map<String, Object> data) {
    }
}
