/*
 * Feeds a RecyclerView from the public videoList of VideoShowBean items, picking a view type from
 * each item's type code and handing binding and window events to TikTokBaseViewHolder subclasses.
 * The constructor copies ad-draw spacing values and the answer panel bottom offset from a
 * VideoInitBean; of these, only answerBottom is read here, and it is applied to each new video
 * holder. setData replaces the whole list and notifies the view of the change. Holders get this
 * adapter in onBind, which is how they reach the answer listener and the canAnswer flag.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

/**
 * 视频的适配器
 */
public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final int VIEW_TYPE_VIDEO = 1;
    public static final int VIEW_TYPE_INFO_AD = 2;
    /**
     * Callers can read items directly, but the contents should be replaced through setData,
     * because changes made here without notify calls leave RecyclerView out of sync with the list.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();

    /**
     * 是否可以答题。
     */
    private boolean canAnswer = true;

    private int adDrawId1;
    private int adDrawId2;
    private int adDrawStart;
    private int adDrawInterval;
    private int answerBottom;

    /**
     * With a null videoInitBean all five values stay 0, and an answerBottom of 0 leaves each
     * holder's answer layout untouched.
     */
    public ListVideoAdapter(Context context, VideoInitBean videoInitBean) {
        if (videoInitBean != null) {
            adDrawId1 = videoInitBean.getAdDrawId1();
            adDrawId2 = videoInitBean.getAdDrawId2();
            adDrawStart = videoInitBean.getAdDrawStart();
            adDrawInterval = videoInitBean.getAdDrawInterval();
            answerBottom = videoInitBean.getAnswerBottom();
        }
    }

    private void checkAddAdDraw(int position) {

    }

    public void onDestroy() {

    }

    /**
     * An out-of-range position is clamped to the item count, so 12 with 10 items becomes 10, which
     * is the append index.
     */
    public boolean addInfoAdToList(int position, int notifyPosStart, int itemCount) {
        if (position > getItemCount()) {
            position = getItemCount();
        }
        return false;
    }

    public boolean checkAndAddInfoAd(int notifyPosStart, int itemCount) {
        return false;
    }

    public void answerCorrect(int position) {
        checkAddAdDraw(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes 2 and 3 map to the info-ad view; every other code, including 1 and unknown
        // codes, falls back to the video view.
        int type = videoList.get(position).getType();
        int res = VIEW_TYPE_VIDEO;
        switch (type) {
            case 2:
            case 3:
                res = VIEW_TYPE_INFO_AD;
                break;
        }
        return res;
    }

    public AnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    public boolean getCanAnswer() {
        return canAnswer;
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TikTokBaseViewHolder baseViewHolder;
        // The default label sits with VIEW_TYPE_VIDEO, so an unexpected view type still inflates a
        // video holder.
        switch (viewType) {
            default:
            case VIEW_TYPE_VIDEO:
                VideoViewHolder viewHolder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drama_item_video, parent, false));
                // 0 means no offset was configured, either because the init bean was null or
                // because it gave 0, so the holder keeps its inflated layout.
                if (answerBottom != 0) {
                    viewHolder.setAnswerLayoutBottom(answerBottom);
                }
                baseViewHolder = viewHolder;
                break;
            case VIEW_TYPE_INFO_AD:
                baseViewHolder =null;
                break;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is treated as a TikTokBaseViewHolder, and it receives this adapter together
        // with the item.
        VideoShowBean videoShowBean = videoList.get(position);
        ((TikTokBaseViewHolder) holder).onBind(this, videoShowBean);
    }

    public void setAnswerClickListener(AnswerClickListener onAnswerClickListener) {
        this.onAnswerClickListener = onAnswerClickListener;
    }

    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    /**
     * The old size is saved before clearing so the removal notice covers the previous items. For
     * example, 5 old and 3 new items remove 0–4 and then insert 0–2. Only the first load, when n
     * is 0, notifies the insertion alone and then calls checkAndAddInfoAd.
     */
    public void setData(@NonNull List<VideoShowBean> newData) {
        int n = videoList.size();
        videoList.clear();
        videoList.addAll(newData);
        if (n == 0) {
            notifyItemRangeInserted(0, newData.size());
            checkAndAddInfoAd(1, 1);
        } else {
            notifyItemRangeRemoved(0, n);
            notifyItemRangeInserted(0, newData.size());
        }
    }

    /**
     * This stays null until setAnswerClickListener is called, and holders read it through
     * getAnswerClickListener.
     */
    private AnswerClickListener onAnswerClickListener;

    /**
     * Each of the three lifecycle overrides calls super first and then forwards the event to the
     * holder's matching VideoHolderCallback method.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ((TikTokBaseViewHolder) holder).onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((TikTokBaseViewHolder) holder).onDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((TikTokBaseViewHolder) holder).onRecycled();
    }

    public interface AnswerClickListener {

        void onAnswerClick(VideoShowBean videoShowBean, boolean isCorrect, boolean isSkip, boolean isAuto);
    }
}
