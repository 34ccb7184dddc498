/*
 * Abstracts a Xiaoman page as a LoadingAware object that wraps an androidx Fragment and adds hooks
 * for the back key, teardown and an extra-function listener. A host asks for the Fragment through
 * getNativeFragment, forwards back presses to backPressed, and calls destroy when the page closes.
 * SimpleXiaomanFragment is a minimal implementation: backPressed always reports the key as
 * unhandled, getNativeFragment builds a blank Fragment, and the other methods ignore their
 * arguments.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.LoadingAware;
import unnamed.ResultListener2;
import unnamed.StateListener2;
import unnamed.StringDecoder;

/**
 * @desc 小满SDK Fragment
 */
public interface XiaomanFragment extends LoadingAware {

    /**
     * 注销页面。
     */
    void destroy();

    /**
     * 处理后退键的逻辑。
     *
     * @return 如果处理了后退键事件，则返回true。
     */
    boolean backPressed();

    /**
     * 获取fragment。
     *
     * @return 返回Fragment对象。
     */
    Fragment getNativeFragment();

    /**
     * 设置额外功能监听器
     *
     * @param listener 设置额外功能监听器
     */
    void setExtraFunction(ResultListener2 listener);

    /**
     * Usable as a default when no real Xiaoman page exists; it never reports loading state or
     * extra functions to any listener.
     */
    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {

        @Override
        public boolean backPressed() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214077L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning false means the back key is not consumed, so the host goes on with its own
            // back handling.
            return false;
        }

        @Override
        public void destroy() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214077L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment getNativeFragment() {
            long start = System.currentTimeMillis();
            // A new blank Fragment is built on every call, so two calls return two different
            // instances; a host must keep and attach the one it got.
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214077L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void setExtraFunction(ResultListener2 listener) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214077L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Comes from LoadingAware; since the listener is ignored, the host's loading view is never
         * changed by this page.
         */
        @Override
        public void setLoading(StateListener2 listener) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214077L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
