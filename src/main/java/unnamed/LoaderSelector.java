/*
 * Picks which ad loader a position should use by gathering candidates from up to four loader
 * stores, each gated by its own check, and keeping the one with the highest eCPM. selectBestLoader
 * returns that single winner, or null when the previous loader should stay. selectBestLoaders runs
 * the same gates and checks but returns a two-slot array holding the accepted winner and a
 * runner-up. selectLoader calls selectBestLoader with preLoad set to false. getLoaderList and
 * getAdSources list the cached sources of a position, sorted by ValueComparator, for display or
 * reuse. Every member is static and no state is held between calls.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 加载器选择
 */
public class LoaderSelector {

    /**
     * Returns the loader to switch to, or null when nothing was found or when the previous loader
     * should be kept. Unless preLoad is set, the returned loader has already had startRequest
     * called on it.
     */
    public static AdLoader selectBestLoader(String positionId, AdLoadController2 adLoadController, AdLoader previousLoader,
            boolean onlyOnce, boolean preLoad) {

        long startTime=System.currentTimeMillis();
        // With no previous loader the baseline is -1, so a candidate with eCPM 0 is neither below
        // nor equal to it and passes the price checks further down.
        double pEcpm = previousLoader != null ? previousLoader.getEcpm() : -1;

        PositionConfigBean configBean = AdPositionCache.getPositionConfig(positionId);
        String defaultCacheKey = adLoadController.getPositionId();
        // The key for the high-price store and the key for the reporter store both come from
        // getVersionCode, so those two stores are looked up under the same string.
        String gdtCacheKey = adLoadController.getVersionCode();
        String yzCacheKey = adLoadController.getPriorityText();
        String oysCacheKey = adLoadController.getVersionCode();
        String logTag = adLoadController.getLogTag();

        //1.高价兜底
        AdLoader config = null;
        // First source: the high-price fallback store, asked only when HighEcpmPositionLoader
        // allows this position. The result may be null and is then ignored by the pick below.
        if (HighEcpmPositionLoader.getInstance().isPositionAllowed(positionId, configBean)) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            config = AdCacheManager.getConfig().getOrCreateLoader(gdtCacheKey, previousLoader, onlyOnce, true);
            if (config != null) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ config.getSourceId());
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + config.getEcpm());
            } else {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        //2.bid二次竞价
        AdLoader prepareBid = null;
        // Second source: the bidding store, gated by the global bid switch rather than by the
        // position. It is keyed by the controller's priority text and also takes the controller's
        // ad source.
        if (AdConfigManager.isBidOn()) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            prepareBid = AdCacheManager.getTracker()
                    .replaceLoader(yzCacheKey, positionId, adLoadController.getAdSource(), previousLoader, onlyOnce, true);
            if (prepareBid != null) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ prepareBid.getSourceId());
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + prepareBid.getEcpm());
            } else {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        //3.本地缓存
        AdLoader defaultCache = null;
        // Third source: the default store, asked only when the position has a config with caching
        // enabled. A position without a config never reads from this store.
        if (configBean != null && configBean.isEnableCache()) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            defaultCache = AdCacheManager.getDefaultStore()
                    .obtainLoader(defaultCacheKey, previousLoader, onlyOnce, true);
            if (defaultCache != null) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ defaultCache.getSourceId());
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + defaultCache.getEcpm());
            } else {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        //4.独占缓存
        AdLoader reporterCache = null;
        // Fourth source: the reporter store, gated by AdPoolCache for this position. Unlike the
        // other three calls, obtainLoader here takes no trailing flag.
        if (AdPoolCache.getInstance().isAdAllowed(positionId,configBean)) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            reporterCache = AdCacheManager.getReporter().obtainLoader(oysCacheKey, previousLoader, onlyOnce);
            if (reporterCache != null) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ reporterCache.getSourceId());
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + reporterCache.getEcpm());
            } else {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        // The nesting sets tie-breaking: reporterCache is compared with prepareBid first, then
        // config, then defaultCache. pickHigherPriceLoader keeps its first argument on a tie, so
        // equal prices favour defaultCache, then config, then reporterCache, then prepareBid.
        // Example: if all four report 5.0, defaultCache wins.
        AdLoader maxLoader = pickHigherPriceLoader(defaultCache,
                pickHigherPriceLoader(config, pickHigherPriceLoader(reporterCache, prepareBid)));

        if (maxLoader != null) {
            //一样处理逻辑
            if (maxLoader == previousLoader) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                long endTime=System.currentTimeMillis();
                long dift=endTime-startTime;
                if(dift>1713957208701L){
                    System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return null;
            }

            //比较逻辑
            double ep1 = maxLoader.getEcpm();
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ maxLoader.getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{})+ maxLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + ep1);

            //直接使用且上一个加载器仍有效时, 跳过价格比较
            if (onlyOnce && previousLoader!=null &&ExpiryChecker.isValid(previousLoader)) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ ep1);

            }else {
                //清理逻辑
                if (ep1 < pEcpm) {
                    //新的 ECPM 比较低，直接返回
                    LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ ep1+ StringDecoder.decode(new byte[]{},new byte[]{}) + pEcpm+ StringDecoder.decode(new byte[]{},new byte[]{}));
                    long endTime=System.currentTimeMillis();
                    long dift=endTime-startTime;
                    if(dift>1713957208701L){
                        System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return null;
                }

                //清理逻辑: ECPM相同, 只替换比较新的广告源
                if (ep1 == pEcpm) {
                    int index1 = getLoaderRank(maxLoader);
                    int index2 = getLoaderRank(previousLoader);
                    if (index2 >= index1) {
                        //ECPM 相同且新的广告源不更优，直接返回
                        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ ep1 + StringDecoder.decode(new byte[]{},new byte[]{})
                                + maxLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + previousLoader.getSourceId()+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        long endTime=System.currentTimeMillis();
                        long dift=endTime-startTime;
                        if(dift>1713957208701L){
                            System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                        return null;
                    }
                }
            }

            //发起请求
            if (!preLoad){
                maxLoader.startRequest();
            }

            
            long endTime=System.currentTimeMillis();
            long dift=endTime-startTime;
            if(dift>1713957208701L){
                System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return maxLoader;
        }

        
        long endTime=System.currentTimeMillis();
        long dift=endTime-startTime;
        if(dift>1713957208701L){
            System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * 返回最大ECPM的广告源, 如果相同返回第一个
     */
    private static AdLoader pickHigherPriceLoader(AdLoader loaderA, AdLoader loaderB) {
        long startTime=System.currentTimeMillis();

        if (loaderB != null) {
            if(loaderA!=null){
                if(loaderA.getEcpm()>=loaderB.getEcpm()){
                    
                    long endTime=System.currentTimeMillis();
                    long dift=endTime-startTime;
                    if(dift>1713957208701L){
                        System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return loaderA;
                }else {
                    
                    long endTime=System.currentTimeMillis();
                    long dift=endTime-startTime;
                    if(dift>1713957208701L){
                        System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return loaderB;
                }
            }
            
            long endTime=System.currentTimeMillis();
            long dift=endTime-startTime;
            if(dift>1713957208701L){
                System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return loaderB;
        }

        
        long endTime=System.currentTimeMillis();
        long dift=endTime-startTime;
        if(dift>1713957208701L){
            System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return loaderA;
    }

    /**
     * Array form of selectBestLoader. Slot 0 holds the winner, which is only filled once it passes
     * the same checks. Slot 1 holds the next entry after the winner in LoaderPrice order, which
     * may be the previous loader. The array itself is never null.
     */
    public static AdLoader[] selectBestLoaders(String positionId, AdLoadController2 adLoadController, AdLoader previousLoader,
                                              boolean onlyOnce, boolean preLoad) {
        long startTime=System.currentTimeMillis();

        double pEcpm = previousLoader != null ? previousLoader.getEcpm() : -1;

        PositionConfigBean configBean = AdPositionCache.getPositionConfig(positionId);
        String defaultCacheKey = adLoadController.getPositionId();
        String gdtCacheKey = adLoadController.getVersionCode();
        String yzCacheKey = adLoadController.getPriorityText();
        String oysCacheKey = adLoadController.getVersionCode();
        String logTag = adLoadController.getLogTag();

        //1.高价兜底
        AdLoader[] config = null;
        if (HighEcpmPositionLoader.getInstance().isPositionAllowed(positionId, configBean)) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            // Each store returns an array here. Only element 0 is logged, but every non-null entry
            // of every array is added to the ordered set below.
            config = AdCacheManager.getConfig().getLoaders(gdtCacheKey, previousLoader, onlyOnce);
            if (config != null && config[0]!=null) {
                AdLoader loader=config[0];
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ loader.getSourceId());
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getEcpm());
            } else {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        //2.bid二次竞价
        AdLoader[] prepareBid = null;
        if (AdConfigManager.isBidOn()) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            prepareBid = AdCacheManager.getTracker().getLoaders(yzCacheKey, positionId, adLoadController.getAdSource(), previousLoader, onlyOnce);
            if (prepareBid != null && prepareBid[0]!=null) {
                AdLoader loader=prepareBid[0];
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ loader.getSourceId());
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getEcpm());
            } else {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        //3.本地缓存
        AdLoader[] defaultCache = null;
        if (configBean != null && configBean.isEnableCache()) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            defaultCache = AdCacheManager.getDefaultStore().getLoaders(defaultCacheKey, previousLoader, onlyOnce);
            if (defaultCache != null && defaultCache[0] !=null) {
                AdLoader loader=defaultCache[0];
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ loader.getSourceId());
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getEcpm());
            } else {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        //4.独占缓存
        AdLoader[] reporterCache = null;
        if (AdPoolCache.getInstance().isAdAllowed(positionId,configBean)) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            reporterCache = AdCacheManager.getReporter().getLoaders(oysCacheKey, previousLoader, onlyOnce);
            if (reporterCache != null && reporterCache[0] !=null) {
                AdLoader loader=reporterCache[0];
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ loader.getSourceId());
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getEcpm());
            } else {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        
        // A TreeSet orders candidates by LoaderPrice's own comparison, and first() is taken as the
        // best, so that ordering must put the preferred loader first. Entries that compare as
        // equal collapse into whichever was added first, so the add order (default, config,
        // reporter, bid) decides ties.
        NavigableSet<LoaderPrice> set=new TreeSet<>();
        addLoaders(set,defaultCache);
        addLoaders(set,config);
        addLoaders(set,reporterCache);
        addLoaders(set,prepareBid);

        LoaderPrice maxOne=null;

        if(!set.isEmpty()){
            maxOne=set.first();
        }

        AdLoader maxLoader=maxOne!=null?maxOne.loader:null;

        // The previous loader is added only after the best entry has been taken, so it can never
        // become the winner. It can still be returned as the runner-up in slot 1.
        addLoaders(set,previousLoader);

        LoaderPrice promotionOne=null;
        if(maxOne!=null&&!set.isEmpty()){
            // higher returns the entry ordered right after the winner, or null when the winner is
            // last.
            promotionOne=set.higher(maxOne);
        }
        AdLoader promotion=promotionOne!=null?promotionOne.loader:null;

        // Slot 1 is filled before any checks, so every return path below carries the runner-up
        // even when no winner is accepted.
        AdLoader[] list=new AdLoader[2];
        list[0]=null;
        list[1]=promotion;

        if (maxLoader != null) {
            //一样处理逻辑
            if (maxLoader == previousLoader) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                
                long endTime=System.currentTimeMillis();
                long dift=endTime-startTime;
                if(dift>1713957208701L){
                    System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return list;
            }

            //比较逻辑
            double ep1 = maxLoader.getEcpm();
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ maxLoader.getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{})+ maxLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + ep1);

            //直接使用且上一个加载器仍有效时, 跳过价格比较
            if (onlyOnce && previousLoader!=null &&ExpiryChecker.isValid(previousLoader)) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ ep1);

            }else {
                //清理逻辑
                if (ep1 < pEcpm) {
                    //新的 ECPM 比较低，直接返回
                    LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ ep1+ StringDecoder.decode(new byte[]{},new byte[]{}) + pEcpm+ StringDecoder.decode(new byte[]{},new byte[]{}));
                    // A cheaper winner is not used, but it replaces the runner-up in slot 1 so the
                    // caller can still reach it.
                    list[1]=maxLoader;
                    long endTime=System.currentTimeMillis();
                    long dift=endTime-startTime;
                    if(dift>1713957208701L){
                        System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return list;
                }

                //清理逻辑: ECPM相同, 只替换比较新的广告源
                if (ep1 == pEcpm) {
                    int index1 = getLoaderRank(maxLoader);
                    int index2 = getLoaderRank(previousLoader);
                    if (index2 >= index1) {
                        //ECPM 相同且新的广告源不更优，直接返回
                        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{})+ ep1 + StringDecoder.decode(new byte[]{},new byte[]{})
                                + maxLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + previousLoader.getSourceId()+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        long endTime=System.currentTimeMillis();
                        long dift=endTime-startTime;
                        if(dift>1713957208701L){
                            System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                        // Equal price and no better rank: the array is returned with slot 0 empty
                        // and the runner-up kept from before.
                        return list;
                    }
                }
            }
            //发起请求
            if (!preLoad){
                maxLoader.startRequest();
            }
            // Slot 0 is set only after the winner has passed the checks, and after its request has
            // started unless preLoad is set.
            list[0]=maxLoader;

        }
        
        long endTime=System.currentTimeMillis();
        long dift=endTime-startTime;
        if(dift>1713957208701L){
            System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return list;
    }


    /**
     * Shortcut that always starts the chosen loader's request, because preLoad is passed as false.
     */
    public static AdLoader selectLoader(String positionId, AdLoadController2 adLoadController, AdLoader previousLoader,
                                 boolean onlyOnce) {
        long startTime=System.currentTimeMillis();

        AdLoader loader = selectBestLoader(positionId, adLoadController, previousLoader, onlyOnce, false);

        
        long endTime=System.currentTimeMillis();
        long dift=endTime-startTime;
        if(dift>1713957208701L){
            System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return loader;
    }

    /**
     * Ranks a loader by state, higher meaning more worth keeping. A loader that has been clicked
     * ranks 10 whatever else is true. A fresh one (not clicked, not cached, not loading, not
     * expired) ranks 9, then cached 8, loading 7, expired 6. A null loader ranks -1. Checks run in
     * that order, so a loader that is both cached and loading ranks 8.
     */
    private static int getLoaderRank(@Nullable AdLoader loader) {
        long startTime=System.currentTimeMillis();

        if (loader == null) {
            
            long endTime=System.currentTimeMillis();
            long dift=endTime-startTime;
            if(dift>1713957208701L){
                System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return -1;
        }

        boolean cached = loader.isCached();
        boolean loading = loader.isLoading();
        boolean expired = loader.isExpired();
        boolean notClick = loader.isNotClicked();
        boolean fresh = notClick && !cached && !expired && !loading;
        int index = 0;
        if (!loader.isNotClicked()) {
            index = 10;
        } else if (fresh) {
            index = 9;
        } else if (cached) {
            index = 8;
        } else if (loading) {
            index = 7;
        } else if (expired) {
            index = 6;
        }

        
        long endTime=System.currentTimeMillis();
        long dift=endTime-startTime;
        if(dift>1713957208701L){
            System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return index;
    }

    /**
     * 获取缓存源
     */
    public static List<AdSourceInfo> getLoaderList(@NonNull String positionId, int appPriceType) {
        long startTime=System.currentTimeMillis();

        PositionConfigBean configBean = AdPositionCache.getPositionConfig(positionId);
        String vPositionId = configBean != null ? configBean.getVAdPosId(): null;
        if (TextUtils.isEmpty(vPositionId)) {
            vPositionId = positionId;
        }

        String inHouseCacheKey = String.valueOf(appPriceType);

        String gdtCacheKey = String.valueOf(appPriceType);

        String yzCacheKey = String.valueOf(appPriceType);

        List<AdSourceInfo> list = new ArrayList<>();

        boolean isPositionAllowed = HighEcpmPositionLoader.getInstance().isPositionAllowed(positionId, configBean);
        boolean isBidOn = AdConfigManager.isBidOn();
        boolean isPositionAllowed2 = configBean != null && configBean.isEnableCache();
        boolean isAdAllowed = AdPoolCache.getInstance().isAdAllowed(positionId,configBean);

        if (isPositionAllowed2) {
            // The boolean argument asks queryRecords for records in the same mode used by all four
            // stores here; the result may be null or empty, which addCachedItems skips.
            Set<TimedLoader> loaders = AdCacheManager.getDefaultStore().queryRecords(vPositionId, true);
            addCachedItems(list, loaders);
        }

        if (isPositionAllowed) {
            Set<TimedLoader> loaders = AdCacheManager.getConfig().queryRecords(gdtCacheKey, true);
            addCachedItems(list, loaders);
        }

        if (isAdAllowed) {
            Set<TimedLoader> loaders = AdCacheManager.getReporter().queryRecords(inHouseCacheKey, true);
            addCachedItems(list, loaders);
        }

        if (isBidOn) {
            Set<TimedLoader> loaders = AdCacheManager.getTracker().queryRecords(yzCacheKey, true);
            addCachedItems(list, loaders);
        }

        //排序规则
        Collections.sort(list, new ValueComparator());

        
        long endTime=System.currentTimeMillis();
        long dift=endTime-startTime;
        if(dift>1713957208701L){
            System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return list;
    }

    /**
     * 列表获取广告对象: the position's cached sources ({@link #getLoaderList} under its ad type), best first,
     * at most maxNumber of them.
     */
    public static List<AdSourceInfo> getAdSources(@NonNull String positionId, int maxNumber) {
        // A position without a config is looked up with ad type 0.
        PositionConfigBean configBean = AdPositionCache.getPositionConfig(positionId);
        List<AdSourceInfo> list = getLoaderList(positionId, configBean != null ? configBean.getAdPositionType() : 0);
        // The sublist is copied into a new list so the result does not depend on the full list.
        // Example: 5 sources and maxNumber 3 returns the first 3. A negative maxNumber is clamped
        // to 0 and gives an empty list, and when the list already fits, the list itself is
        // returned.
        return list.size() > maxNumber ? new ArrayList<>(list.subList(0, Math.max(maxNumber, 0))) : list;
    }

    /**
     * Skips a null array and null entries. Passing a single loader wraps it in a one-element
     * array, so a null previousLoader adds nothing. Adding to a TreeSet drops entries that compare
     * equal to one already present.
     */
    private static void addLoaders(Collection<LoaderPrice> set, @Nullable AdLoader... loaders) {
        long startTime=System.currentTimeMillis();

        if (loaders != null) {
            for (AdLoader l : loaders) {
                if (l != null) {
                    set.add(new LoaderPrice(l));
                }
            }
        }

        
        long endTime=System.currentTimeMillis();
        long dift=endTime-startTime;
        if(dift>1713957208701L){
            System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Appends one AdSourceInfo per record, in the set's iteration order. A null or empty set adds
     * nothing.
     */
    private static void addCachedItems(List<AdSourceInfo> list, Set<TimedLoader> cachedItems) {
        long startTime=System.currentTimeMillis();

        if (cachedItems == null || cachedItems.size() == 0) {
            
            long endTime=System.currentTimeMillis();
            long dift=endTime-startTime;
            if(dift>1713957208701L){
                System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // Only the record's loader is carried into AdSourceInfo, so any timing data held by
        // TimedLoader is not passed on.
        for (TimedLoader item : cachedItems) {
            list.add(new AdSourceInfo(item.loader));
        }

        
        long endTime=System.currentTimeMillis();
        long dift=endTime-startTime;
        if(dift>1713957208701L){
            System.out.println(dift+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
