package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载链中的节点，实现 Observer 以观察加载器状态变化。
 */
public abstract class HeadAdNode extends AdLoaderChain implements Observer {

    private static final int MAX_ATTEMPTS = 25;

    public AdLoaderChain chain;
    public boolean fallbackEnabled;
    public AbstractLoaderChain currentResponse;
    public boolean deferred;
    public boolean isFinished;
    // 是否已经选定最终的 loader 并清理了其余 loader
    private boolean destroyed = false;
    // 用于保存加载器的状态信息
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    //当前活跃的加载器
    private AdLoader currentLoader;


    // 广告加载成功的回调
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (adManager != null) {
            AdLoader loader = getPrimaryLoader();
            if (loader != null) {
                this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getAdSource().getSourceType());
                this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId());
                this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getAdType());
                this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adManager.getSummary());
                this.adManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderTag());
            }
        }

        if (adListener != null) {
            AdLoader otherAdLoader = getPrimaryLoader();
            String otherAdLoaderTag = "";
            if (otherAdLoader != null) {
                otherAdLoaderTag = otherAdLoader.getLoaderTag();
            }

            LogHelper.infoAndFile(
                    logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + otherAdLoaderTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    dirty
            );
            adListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 以状态中的权重更新 ecpm
    private void handleDelay(AdSlotState2 state) {
        long startTime = System.currentTimeMillis();
        onEcpmUpdated(state.weight);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoading() {
        long startTime = System.currentTimeMillis();
        isFinished = true;
        LogHelper.infoAndFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                , dirty);
        onLoadFinished(currentLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoadingWith(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        isFinished = true;
        LogHelper.infoAndFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                , dirty);
        onLoadFinished(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查当前加载器状态，并在必要时触发刷新
    private void refreshStatus() {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isReady = this.deferred || isChainReady();
        boolean refreshNeeded = this.chain == null |
                (this.fallbackEnabled && this.currentResponse == null) |
                (this.currentResponse != null && (this.currentResponse.hasCycle() || this.currentResponse.reportEnabled));
        LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isReady + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshNeeded);
        if (isReady && refreshNeeded) {
            this.getAdManager().requestRefresh(placementId);
            LogHelper.debug(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 提供内部状态访问接口（供其他类获取当前状态信息）
    public static Map getLoaderStates(HeadAdNode node) {
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> states = node.loaderStates;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return states;
    }

    // 延迟发送携带该 loader 的消息
    private void sendLoadMessage(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Message message = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(message, expireTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 跳过传入的 loader，按竞价状态与 ecpm 在链中选出候选 loader
    private AdLoader findNextLoader(AdLoader excluded) {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        AdLoader best = null;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            if (current == null) {
                current = best;
                break;
            }
            if (current != excluded) {
                if (current.isBidding() && current.hasBidResult()) {
                    if (best == null && current.ecpm != null) {
                        break;
                    }
                    Double ecpm = current.ecpm;
                    if (ecpm != null && ecpm > best.ecpm) {
                        break;
                    }
                }
                if (current.loadFinished && current.loadSucceeded) {
                    if (best != null || current.ecpm == null) {
                        Double ecpm = current.ecpm;
                        if (ecpm != null && ecpm > best.ecpm) {
                            best = current;
                        }
                    } else {
                        best = current;
                    }
                }
            }
            current = current.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    // 检查链中的 loader 是否都已加载结束且均未成功
    private boolean allLoadersExhausted() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        while (current != null) {
            if (current.isBidding() && current.hasBidResult() && current.isAvailable()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957208662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.loadFinished) {
                if (current.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957208662L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                current = current.getNextLoader();
                continue;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /*
     * 不再继续请求其它广告，选择当前最优广告并终结。
     */
    private void finishWithBestLoader() {
        long startTime = System.currentTimeMillis();
        if (destroyed) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader best = getCachedLoader();
        if (best == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader current = this.headLoader;
        while (current != null) {
            if (current != best && current.isBidding()) {
                if (current.hasBidResult()) {
                    current.notifyBidLoss(best);
                } else if (current.loadFinished && current.loadSucceeded) {
                    current.notifyBidLoss(best);
                }
            }
            current = current.getNextLoader();
        }
        clearLoaders(false);
        prependLoader(best);
        LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        destroyed = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader findBestLoader2() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        AdLoader best = null;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            while (current != null) {
                if (!this.shouldKeepLoader(current)) {
                    current = current.getNextLoader();
                } else {
                    if (best != null || current.ecpm == null) {
                        if (current.ecpm == null || !(current.ecpm > best.ecpm)) {
                            current = current.getNextLoader();
                            continue;
                        }
                    }

                    best = current;
                    current = current.getNextLoader();
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208662L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return best;
        }
    }

    // 将 loader 标记为就绪状态
    private void markLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.setReady(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
