package com.syvetor.basis.componentprovider.thridggsdk;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ConfigEntry;
import unnamed.DramaInfo;
import unnamed.DramaInfo2;
import unnamed.DramaVideoInfo;
import unnamed.FragmentParams;

/**
 * 第三方内容 SDK 服务（ARouter 服务）：资讯、短视频、短剧（穿山甲）与快手短剧
 */
public interface IThirdGGSdkService extends IProvider {

    int getSdkId();

    /** 广告可用时初始化内容 SDK */
    void init2(Context context);

    void switchToComponent();

    /** 资讯：频道页（setupFragment、loadChannelFragment）与多频道页 */
    interface NewsService extends ComponentManager.DramaProvider {
        void buildNewsTabsWidget(Context context, ConfigEntry entry, Function1<Fragment, Unit> add);
    }

    /** 短视频滑拉 */
    interface DrawService {
        void buildDrawWidget(Context context, boolean isVideo, int style, FragmentParams params,
                             Function2<Fragment, FragmentParams.Callback, Unit> callback);

        String getDrawSdkName();
    }

    /** 快手短剧 */
    interface DramaKSService {
        void requestKsDramaPage(Context context, long id, Function1<List<DramaInfo2>, Unit> callback);

        void requestKsDramas(Context context, long id, int page, int pageSize, Function1<List<DramaInfo2>, Unit> callback);

        void requestKsDramaList(Context context, long dramaId, List<Long> extList, Function1<List<DramaInfo2>, Unit> result);

        void requestDramaRange(Context context, long startId, long endId, Function1<DramaInfo2, Unit> callback);

        /** 剧场页 */
        GZKsContentPage.ContentPage loadContentPage(Context context, long id, int freeEpisodeCount, int unlockEpisodeCount,
                                                    GZKsContentPage.PageInteractListener listener);

        /** 一部剧的播放页 */
        GZKsContentPage.ContentPage loadContentPage(DramaVideoInfo drama, GZKsContentPage.PageListener pageListener,
                                                    GZKsContentPage.VideoListener videoListener,
                                                    GZKsContentPage.InteractListener interactListener);

        void pausePlay();

        void resumePlay();

        void release();
    }

    /** 穿山甲短剧：剧列表与剧集组件（loadDramaList、createDramaDetailWidget）及按 id 请求 */
    interface DramaService extends ComponentManager.DramaService {
        void requestDramaById(Context context, long id, Function1<DramaInfo, Unit> callback);

        void requestDramasByIds(Context context, List<Long> ids, Function1<List<DramaInfo>, Unit> callback);

        void requestAllDramasPaged(Context context, int page, int pageSize, Function1<List<DramaInfo>, Unit> callback);

        void preloadDrama(Context context, long dramaId);

        boolean getPersonRec();

        void setPersonalRec(boolean isPersonRec);

        String getDramaSdkName();
    }
}
