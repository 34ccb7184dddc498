/*
 * Defines the contract for loading Xiaoman material items and reporting their clicks and
 * impressions, plus a do-nothing implementation of it. Loading is asynchronous: MaterialListener
 * receives a single ItemInfo, MaterialsListener a non-null list, and both receive a code and a
 * message on failure. FunctionXiaomanEntrance does no loading or reporting, and its methods never
 * call the listener they are given.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.ItemInfo;
import unnamed.StringDecoder;

/**
 * @desc 小满素材入口
 */
@Keep
public interface XiaomanEntrance {

    /**
     * Delivers one item later through onSuccess, or a code and message through onError.
     */
    void loadMaterial(MaterialListener listener);

    /**
     * Same flow as loadMaterial, but the result is a whole list of items.
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * Reports a click on the entrance as a whole; the overload taking an ItemInfo reports a click
     * on one item.
     */
    void statClick();

    /**
     * Reports that the entrance was shown; the overload taking an ItemInfo reports one item's
     * impression.
     */
    void statShow();

    void statClick(ItemInfo itemInfo);

    void statShow(ItemInfo itemInfo);

    /**
     * Can stand in wherever a XiaomanEntrance is required, but a caller waiting on either listener
     * never gets a callback from it.
     */
    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {


        @Override
        public void loadMaterial(MaterialListener listener) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214076L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadMaterials(MaterialsListener listener) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214076L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214076L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214076L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick(ItemInfo itemInfo) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214076L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow(ItemInfo itemInfo) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957214076L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Keep
    interface MaterialsListener {

        /**
         * The list is marked non-null, so implementations must always pass a list and callers can
         * iterate it without a null check.
         */
        void onSuccess(@NonNull List<ItemInfo> itemInfoList);

        void onError(String code, String msg);
    }

    @Keep
    interface MaterialListener {

        void onSuccess(@NonNull ItemInfo itemInfo);

        void onError(String code, String msg);
    }

}
