/*
 * Creates one full-size empty FrameLayout page per ItemInfo2 entry. Each holder tags itself on its
 * container, so code that holds only the page view can reach the holder's playerContainer and
 * position through getTag.
 */
package com.syvetor.drama.play.inner;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.ItemInfo2;

/**
 * One page per episode of the own drama player; the page is the container the shared video view is put in.
 */
public class InnerVideoVPAdapter extends RecyclerView.Adapter<InnerVideoVPAdapter.ViewHolder> {
    /**
     * The list is held by reference and its size is read on each getItemCount, so changes need a
     * notify call.
     */
    private final List<ItemInfo2> videoList;

    public InnerVideoVPAdapter(List<ItemInfo2> videoList) {
        this.videoList = videoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Set again on every bind because holders are recycled across episodes.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout playerContainer;
        public int position;

        public ViewHolder(@NonNull FrameLayout itemView) {
            super(itemView);
            playerContainer = itemView;
            // This tag is what lets page-view lookups reach the holder.
            itemView.setTag(this);
        }
    }
}
