/*
 * A LinearLayoutManager that pages a RecyclerView one item at a time, by attaching a
 * PagerSnapHelper once the manager is attached, and reports paging events to a PageListener. Each
 * scroll call records its last delta. When scrolling goes idle with the snapped view exactly in
 * place, onPageSelected receives the direction, the adapter position and whether the page is among
 * the last three items. onInitComplete fires when an attached child makes the child count exactly
 * one.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtil;
import unnamed.PageListener;
import unnamed.StringDecoder;

public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener, RecyclerView.RecyclerListener {

    private PageListener mOnViewPagerListener;

    private RecyclerView mRecyclerView;
    private PagerSnapHelper mPagerSnapHelper;

    /**
     * A value of zero or more is reported to onPageSelected as forward.
     */
    private int mDrift;//位移，用来判断移动方向

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    /**
     * The snap helper is only created here; it is attached in onAttachedToWindow, once a
     * RecyclerView exists.
     */
    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Lays out 200 px beyond the start edge and one full screen height beyond the end edge, so
        // the next page is already built before it scrolls in.
        extraLayoutSpace[0] = 200;
        extraLayoutSpace[1] = DensityUtil.getScreenHeight();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        mPagerSnapHelper.attachToRecyclerView(view);
        mRecyclerView.addOnChildAttachStateChangeListener(this);
        // setRecyclerListener holds a single listener, so this replaces any listener set on the
        // view before.
        mRecyclerView.setRecyclerListener(this);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder recycler) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        name += recycler.getAdapterPosition();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records the delta before delegating, so onScrollStateChanged can later tell the
        // direction.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        name += mRecyclerView.getChildAdapterPosition(view);
        // Fires whenever an attached child brings the count to exactly one, which includes the
        // first layout.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        name += mRecyclerView.getChildAdapterPosition(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View viewIdle = mPagerSnapHelper.findSnapView(this);
            // findSnapView returns null when there are no children to snap to.
            if (viewIdle == null) {
                return;
            }
            int[] snapDistance = mPagerSnapHelper.calculateDistanceToFinalSnap(this, viewIdle);
            if (snapDistance != null) {
                // Only the second component of the snap distance is checked; zero means the page
                // has settled.
                if (snapDistance[1] == 0) {
                    int position = mRecyclerView.getChildAdapterPosition(viewIdle);
                    if (mOnViewPagerListener != null && position != RecyclerView.NO_POSITION) { //位移为0，说明滑动结束
                        // The last flag compares against itemCount − 3. Example: with 10 items,
                        // positions 7, 8 and 9 report true.
                        mOnViewPagerListener.onPageSelected(mDrift >= 0, position, position >= getItemCount() - 1 - 2);
                    }

                }
            }

        }

    }

    public void setOnViewPagerListener(PageListener l) {
        mOnViewPagerListener = l;
    }
}
