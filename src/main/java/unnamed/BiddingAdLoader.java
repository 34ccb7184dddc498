/*
 * Wraps an ad waterfall with a price gate driven by the AdChainConfig mode. isPriceEligible
 * compares a loader's price with the position's bidding base line, and isLoaderReady checks that
 * the loader is loaded or loading. evictFromCache and cacheLoader both pass through that gate: a
 * ready loader that passes it is left alone, and anything else goes to the parent. linkLoaders
 * uses the same price rule to decide whether the chain head is dropped or re-cached and moved back
 * to the front. Every method ends with the same timing block.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BiddingAdLoader extends AdWaterfall {

    public BiddingAdLoader(ViewState2 state) {
        super(state);
        // The local logTag only feeds placementName below; methods that log with logTag use the
        // inherited field, not this local.
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String biddingType = "";
        // At most one mode branch sets biddingType. With none of the four modes it stays empty,
        // and only mode four also replaces the tag.
        if (AdChainConfig.isModeOne()) {
            biddingType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdChainConfig.isModeTwo()) {
            biddingType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdChainConfig.isModeThree()) {
            biddingType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdChainConfig.isModeFour()) {
            biddingType = StringDecoder.decode(new byte[]{}, new byte[]{});
            logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // placementName joins the tag, unitId, the state's title, sourceKey and biddingType with
        // decoded separators, and every log line in this class starts with it. unitId and
        // sourceKey are read after super(state), so they hold whatever the parent constructor left
        // in them.
        this.placementName = logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** The position's bidding base line: the ecpm a bid must reach to be shown (null without a position config). */
    private Double getBaseLinePrice() {
        // Looked up by placementId on every call with nothing cached here, so a changed position
        // config takes effect on the next check.
        PositionConfigBean config = AdPositionCache.getPositionConfig(placementId);
        return config != null ? config.getBidEcpmLimit() : null;
    }

    /**
     * Returns true when the loader's price passes the current mode's base-line rule. Mode two
     * allows a price at or below the base line, mode four requires a price strictly below it, and
     * every other mode returns false. For example, a price of 1.5 against a base line of 2.0
     * passes in both modes.
     */
    private boolean isPriceEligible(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        double newPrice = adLoader.getPrice();
        LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice);
        boolean result = false;
        double baseLine;
        if (AdChainConfig.isModeTwo()) {
            // getBaseLinePrice runs twice here, once for the null test and again to unbox. A
            // missing config gives a base line of 0, so only a price of 0 or less passes.
            if (getBaseLinePrice() != null) {
                baseLine = getBaseLinePrice();
            } else {
                baseLine = 0;
            }
            LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLine);
            // Inclusive: a price of 2.0 against a base line of 2.0 passes in mode two.
            result = newPrice <= baseLine;
        } else if (AdChainConfig.isModeFour()) {
            Double yliBaseLine = getBaseLinePrice();
            LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + yliBaseLine);
            // Strict and null-guarded: 2.0 against 2.0 fails, and with no position config mode
            // four never passes.
            if (yliBaseLine != null && newPrice < yliBaseLine) {
                result = true;
            }
        }
        {
            // Elapsed milliseconds are printed only when they exceed the fixed constant. The block
            // never changes the result.
            long endTime = System.currentTimeMillis(); //获取结束时间  
            long cost = endTime - startTime;
            if (cost > 1713957208683L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    private boolean isLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null loader counts as not ready. Because && short-circuits, this keeps evictFromCache
        // and cacheLoader from passing null to isPriceEligible.
        boolean result = adLoader != null && (adLoader.isLoaded() || adLoader.isLoading());
        {
            long endTime = System.currentTimeMillis(); //获取结束时间  
            long cost = endTime - startTime;
            if (cost > 1713957208683L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        // Returns false; nothing in the method changes it.
        boolean result = false;

        {
            long endTime = System.currentTimeMillis(); //获取结束时间
            long cost = endTime - startTime;
            if (cost > 1713957208683L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public void showAd(Activity activity, int showFrom) {
        // Shows nothing itself; only the timing block runs.
        long startTime = System.currentTimeMillis();

        {
            long endTime = System.currentTimeMillis(); //获取结束时间
            long cost = endTime - startTime;
            if (cost > 1713957208683L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    public void evictFromCache(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A ready loader that passes the base-line rule is kept: the warning is logged and the
        // parent's eviction is skipped. Any other loader, null included, goes to
        // super.evictFromCache.
        if (isLoaderReady(adLoader) && isPriceEligible(adLoader)) {
            LogHelper.warn(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isBidding()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long endTime = System.currentTimeMillis(); //获取结束时间  
                long cost = endTime - startTime;
                if (cost > 1713957208683L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // This early return needs its own timing block, because the block at the end of the
            // method is not reached.
            return;
        }
        super.evictFromCache(adLoader);

        {
            long endTime = System.currentTimeMillis(); //获取结束时间  
            long cost = endTime - startTime;
            if (cost > 1713957208683L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void linkLoaders(AdLoader head, AdLoader tail) {
        long startTime = System.currentTimeMillis();

        // A null head leaves the chain as it is.
        if (head != null) {
            double newPrice = head.getPrice();
            LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Checked without isLoaderReady, so a head that is neither loaded nor loading can
            // still be dropped here.
            if (isPriceEligible(head)) {
                if (AdChainConfig.isModeTwo()) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdChainConfig.isModeFour()) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.info(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + head.status + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // An eligible head is removed and not added back.
                removeLoader(head);
            } else {
                // Not eligible: the head is removed and cached under sourceKey through this
                // class's cacheLoader. With the same config that call fails the price check again
                // and hands off to super.cacheLoader. The head is then put back at the front.
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(head);
                cacheLoader(sourceKey, head);
                prependLoader(head);
            }
        }
        {
            long endTime = System.currentTimeMillis(); //获取结束时间  
            long cost = endTime - startTime;
            if (cost > 1713957208683L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean tryFillLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Returns false without looking at adLoader.
        boolean result = false;
        {
            long endTime = System.currentTimeMillis(); //获取结束时间  
            long cost = endTime - startTime;
            if (cost > 1713957208683L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public void cacheLoader(String slotKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uses the same gate as evictFromCache: a ready loader that passes the base-line rule is
        // not cached. Everything else, null included, goes to super.cacheLoader with the given
        // slotKey.
        if (isLoaderReady(adLoader) && isPriceEligible(adLoader)) {
            LogHelper.warn(logTag, placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isBidding()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long endTime = System.currentTimeMillis(); //获取结束时间  
                long cost = endTime - startTime;
                if (cost > 1713957208683L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        super.cacheLoader(slotKey, adLoader);
        {
            long endTime = System.currentTimeMillis(); //获取结束时间  
            long cost = endTime - startTime;
            if (cost > 1713957208683L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
