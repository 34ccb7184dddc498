/*
 * A do-nothing AdBaseController. Construction enables it, doLoad performs no loading, canShow
 * always answers true while canShowAt always answers false, and getAdName returns a fixed string
 * from li1ilIl.li1llI1ll. Each method carries the same elapsed-time check, which prints only past
 * a fixed threshold and never changes a return value.
 */
package unnamed;

import android.content.Context;

/**
 * AdBaseController 的默认实现，加载为空操作。
 */
public class DefaultAdLoaderCache extends AdBaseController {
    public DefaultAdLoaderCache() {
        // enable() runs in the constructor, so every instance starts enabled without a separate
        // call.
        enable();
    }

    /**
     * 始终返回 false。
     */
    @Override
    public boolean canShowAt(int position) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208728L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Position checks always refuse, even though canShow below always allows.
        return false;
    }

    /**
     * 不执行任何加载。
     *
     * @param context 上下文对象
     * @param config  广告配置信息
     */
    @Override
    public void doLoad(Context context, AdConfig6 config) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208728L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告的名称。
     *
     * @return 广告名称
     */
    @Override
    public String getAdName() {
        long startTime = System.currentTimeMillis();
        // AdSourceResolver uses this name to pick its inner map; if that table has no entry for
        // it, loaders on this controller resolve to OTHER.
        String string = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208728L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * 始终返回 true。
     */
    @Override
    public boolean canShow(int context) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208728L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
