// Stand-in for the Baidu content SDK's NativeCPUManager (com.baidu.mobads, not served; the content
// network is not rebuilt): loadAd(page, channelId, ...) answers on the main thread with a page of
// pageSize plain news items built from what was asked (channel, sub-channel, page; the request's user
// id as author), or onAdError when no app sid or page size was given.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Every item is a plain news item with only a title and author. Its images, video URL, counts and
 * app fields are empty or zero. isShowAd is ignored, so no ad or video items are mixed in as they
 * are in the content SDK's feed. setRequestParameter keeps the last non-null request, and that
 * request's user id becomes each item's author, or an empty author when unset.
 */
public class NativeCPUManager {
    private final String appsid;
    private final CPUAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CPUAdRequest request = new CPUAdRequest.Builder().build();
    private int pageSize;

    public interface DataPostBackListener {
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);
    }

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.appsid = appsid;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        if (request != null) {
            this.request = request;
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** The feed answers at once, so it never times out. */
    public void setRequestTimeoutMillis(int timeoutMillis) {
    }

    public void loadAd(int page, int channelId, boolean isShowAd) {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (appsid == null || appsid.isEmpty() || pageSize <= 0) {
                listener.onAdError("no app sid or page size", 1);
                return;
            }
            List<IBasicCPUData> items = new ArrayList<>();
            for (int i = 0; i < pageSize; i++) {
                items.add(new Item(channelId + "/" + (request.subChannelId == null ? "" : request.subChannelId)
                        + " page " + page + " item " + (i + 1), request.customUserId));
            }
            listener.onAdLoaded(items);
        });
    }

    private static final class Item implements IBasicCPUData {
        private final String title;
        private final String author;

        Item(String title, String author) {
            this.title = title;
            this.author = author == null ? "" : author;
        }

        @Override public String getTitle() { return title; }
        @Override public String getAuthor() { return author; }
        @Override public String getImage() { return ""; }
        @Override public String getThumbUrl() { return ""; }
        @Override public List<String> getImageUrls() { return Collections.emptyList(); }
        @Override public List<String> getSmallImageUrls() { return Collections.emptyList(); }
        @Override public String getType() { return "news"; }
        @Override public String getVUrl() { return ""; }
        @Override public String getUpdateTime() { return ""; }
        @Override public int getDuration() { return 0; }
        @Override public int getPlayCounts() { return 0; }
        @Override public int getCommentCounts() { return 0; }
        @Override public String getLabel() { return ""; }
        @Override public String getHotWord() { return ""; }
        @Override public double getScore() { return 0; }
        @Override public String getBrandName() { return ""; }
        @Override public String getAppPackageName() { return ""; }
        @Override public String getAppPublisher() { return ""; }
        @Override public String getAppVersion() { return ""; }
        @Override public String getAppPrivacyUrl() { return ""; }
        @Override public String getAppPermissionUrl() { return ""; }
        @Override public boolean isNeedDownloadApp() { return false; }
    }
}
