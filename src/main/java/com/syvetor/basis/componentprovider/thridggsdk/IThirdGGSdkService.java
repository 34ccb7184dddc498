/*
 * ARouter contract for the third-party content SDKs, with nested service interfaces for news,
 * short-video draw feeds and two drama providers. Most results come back asynchronously through
 * Kotlin function callbacks instead of return values. The exception is loadContentPage, which
 * returns a page wrapper whose fragment the caller hosts. The drama services also control
 * playback, and the other drama service keeps a personal recommendation switch.
 */
package com.syvetor.basis.componentprovider.thridggsdk;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ConfigEntry;
import unnamed.DramaInfo;
import unnamed.DramaInfo2;
import unnamed.DramaListener;
import unnamed.DramaVideoInfo;
import unnamed.DramaWidget;
import unnamed.FragmentParams;

/**
 * 第三方内容 SDK 服务（ARouter 服务）：资讯、短视频、短剧（穿山甲）与快手短剧
 */
public interface IThirdGGSdkService extends IProvider {

    int getSdkId();

    /** 广告可用时初始化内容 SDK */
    void init2(Context context);

    void switchToComponent();

    /** 资讯 */
    interface NewsService {
        /**
         * Builds the news tabs and passes the resulting Fragment to add instead of returning it,
         * so the caller decides where it is attached.
         */
        void buildNewsTabsWidget(Context context, ConfigEntry entry, Function1<Fragment, Unit> add);

        /** 一个频道的资讯页 */
        void loadChannelFragment(Context context, String channel, ConfigEntry entry, Function1<Fragment, Unit> add);

        /** 资讯页是否刷新、第几页 */
        void setupFragment(Fragment fragment, boolean refresh, int page);
    }

    /** 短视频滑拉 */
    interface DrawService {
        /**
         * isVideo and style pick the feed form; the built Fragment and a FragmentParams.Callback
         * come back together through callback.
         */
        void buildDrawWidget(Context context, boolean isVideo, int style, FragmentParams params,
                             Function2<Fragment, FragmentParams.Callback, Unit> callback);

        String getDrawSdkName();
    }

    /** 快手短剧 */
    interface DramaKSService {
        void requestKsDramaPage(Context context, long id, Function1<List<DramaInfo2>, Unit> callback);

        /**
         * Paged query: page and pageSize select the slice, and the matching dramas arrive as one
         * list through callback.
         */
        void requestKsDramas(Context context, long id, int page, int pageSize, Function1<List<DramaInfo2>, Unit> callback);

        /**
         * Takes dramaId together with the additional ids in extList, and answers with one list
         * through result.
         */
        void requestKsDramaList(Context context, long dramaId, List<Long> extList, Function1<List<DramaInfo2>, Unit> result);

        /**
         * The callback takes a single DramaInfo2, not a list, for the range between startId and
         * endId.
         */
        void requestDramaRange(Context context, long startId, long endId, Function1<DramaInfo2, Unit> callback);

        /** 剧场页 */
        GZKsContentPage.ContentPage loadContentPage(Context context, long id, int freeEpisodeCount, int unlockEpisodeCount,
                                                    GZKsContentPage.PageInteractListener listener);

        /** 一部剧的播放页 */
        GZKsContentPage.ContentPage loadContentPage(DramaVideoInfo drama, GZKsContentPage.PageListener pageListener,
                                                    GZKsContentPage.VideoListener videoListener,
                                                    GZKsContentPage.InteractListener interactListener);

        /**
         * pausePlay, resumePlay and release take no page argument, so they act on playback the
         * implementation itself holds.
         */
        void pausePlay();

        void resumePlay();

        void release();
    }

    /** 穿山甲短剧 */
    interface DramaService {
        /**
         * Loads the drama list and delivers it through callback instead of returning it.
         */
        void loadDramaList(Context context, Function1<List<DramaInfo>, Unit> callback);

        void requestDramaById(Context context, long id, Function1<DramaInfo, Unit> callback);

        void requestDramasByIds(Context context, List<Long> ids, Function1<List<DramaInfo>, Unit> callback);

        /**
         * Paged form of the full list: page and pageSize select the slice returned through
         * callback.
         */
        void requestAllDramasPaged(Context context, int page, int pageSize, Function1<List<DramaInfo>, Unit> callback);

        void preloadDrama(Context context, long dramaId);

        /**
         * from and preloadNum configure the detail widget, closeListener handles closing, and the
         * widget is delivered through callback instead of being returned.
         */
        void createDramaDetailWidget(Context context, DramaInfo drama, int from, int preloadNum,
                                     View.OnClickListener closeListener, DramaListener dramaListener,
                                     Function1<DramaWidget, Unit> callback);

        /**
         * Reads the personal recommendation switch that setPersonalRec writes.
         */
        boolean getPersonRec();

        void setPersonalRec(boolean isPersonRec);

        String getDramaSdkName();
    }
}
