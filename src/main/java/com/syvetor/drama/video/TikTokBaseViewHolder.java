/*
 * Base for the list's holders, built on the VideoHolderCallback lifecycle. onBind stores the
 * adapter and the bean, and onRecycled clears both. onResume and onPause set or clear the
 * on-screen flag only when the window changes.
 */
package com.syvetor.drama.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.VideoHolderCallback;

//VideoHolderCallback用来接收holder的生命周期回调
public abstract class TikTokBaseViewHolder extends RecyclerView.ViewHolder implements VideoHolderCallback {
    /*绑定此holder的适配器*/
    public ListVideoAdapter adapter;
    /*当前holder是否正在展示*/
    private boolean onTheFace;

    public VideoShowBean videoShowBean;

    /*广告图标的显示类型*/
    public static final int AD_ICON_NONE = 0;
    public static final int AD_ICON_VIDEO = 1;
    public static final int AD_ICON_BOX = 2;

    public TikTokBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public boolean isOnTheFace() {
        return onTheFace;
    }

    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean bean) {
        this.adapter = adapter;
        videoShowBean = bean;
    }

    @Override
    public void onDetachedFromWindow() {

    }

    @Override
    public void onPause(boolean isChangeWindow) {
        // A pause with isChangeWindow false leaves onTheFace as it was, so the flag follows only
        // window switches.
        if (isChangeWindow) {
            this.onTheFace = false;
        }
    }

    @Override
    public void onRecycled() {
        // Dropping both references means a recycled holder no longer keeps the adapter or its old
        // item reachable.
        adapter = null;
        videoShowBean = null;
    }

    @Override
    public void onResume(boolean isChangeWindow) {
        if (isChangeWindow) {
            this.onTheFace = true;
        }
    }
}
