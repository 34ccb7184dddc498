/*
 * Draws a dark translucent mask over this layout's children and cuts a rounded-rectangle hole
 * around a target view, animating the hole from the full screen down to the target's bounds.
 * setGuideTarget stores the target and works out its bounds relative to this view's top edge;
 * showGuide posts the animation onto the target view. Each animation frame moves the hole edges
 * and invalidates, so dispatchDraw repaints the mask after the children. Touches inside the target
 * bounds report onGuideClick(false) on ACTION_DOWN, while touches that start outside are consumed
 * and report onGuideClick(true) on ACTION_UP. Both views must be laid out when setGuideTarget
 * runs, or on a first call targetLocation stays null and no mask is drawn.
 */
package com.syvetor.drama.play;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.drama.R;

import unnamed.DimenUtils;
import unnamed.RoundedViewParams;

public class GuideView2 extends FrameLayout {
    private final Paint paint = new Paint();
    private Path clipPath;
    private ValueAnimator animator;
    /**
     * X values are the target's raw screen x, while Y values subtract this view's screen y, so
     * touch checks and the hole use this view's vertical coordinates.
     */
    private float targetTop, targetLeft, targetRight, targetBottom;    //手指目标控件的坐标值
    /**
     * These start at the full screen size, so at animation progress 0 the hole covers everything
     * and no mask is visible.
     */
    private float animLeft, animTop, animRight, animBottom;   //帧动画坐标值
    private int screenWidth, screenHeight;   //屏幕尺寸
    private RoundedViewParams guideHolder;   //指示目标封装类
    private int[] targetLocation;      //目标控件屏幕坐标
    /**
     * Set on ACTION_DOWN and read on the following ACTION_UP, so an outside click is reported only
     * once the finger lifts.
     */
    private boolean touchedOutside = false;   //目标控件外是否已经点击
    private GuideClickListener clickListener;  //点击回调

    public GuideView2(@NonNull Context context) {
        this(context, null);
    }

    public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These are only initial values; drawMask replaces them with the canvas size on the first
        // draw whose canvas has a non-zero size.
        screenHeight = ScreenUtils.getAppScreenHeight();
        screenWidth = ScreenUtils.getAppScreenWidth();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(0xCC000000);
        animLeft = 0;
        animTop = 0;
        animRight = screenWidth;
        animBottom = screenHeight;
    }

    /**
     * 获取控件在屏幕中位置，控件尚未测量时返回null
     */
    private int[] getViewLocation(View view) {
        int[] location_xy = new int[2];
        // A zero width or height means the view has not been laid out yet, and its screen position
        // would be meaningless.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            view.getLocationOnScreen(location_xy);
        } else {
            return null;
        }
        return location_xy;
    }

    /**
     * Moves each edge linearly from the screen edge toward the target as p goes from 0 to 1, e.g.
     * screenWidth 1080, targetRight 900, p 0.5 gives animRight 1080 - 180 * 0.5 = 990.
     */
    private void updateAnimFrame(ValueAnimator animation) {
        float p = (float) animation.getAnimatedValue();
        animLeft = targetLeft * p;
        animTop = targetTop * p;
        animRight = screenWidth - ((screenWidth - targetRight) * p);
        animBottom = screenHeight - ((screenHeight - targetBottom) * p);
        invalidate();
    }

    private void startAnimation() {
        // The animator is built once and reused, so a later showGuide restarts the shrink from
        // progress 0 with the current target bounds.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1.0f);
            animator.setDuration(350);
            animator.addUpdateListener(animation -> updateAnimFrame(animation));
        }
        animator.start();
    }

    private void drawMask(Canvas canvas) {

        if (targetLocation == null) {
            return;
        }

        if (canvas.getWidth() != 0 && canvas.getHeight() != 0) {
            screenWidth = canvas.getWidth();
            screenHeight = canvas.getHeight();
        }

        //1.用离屏绘制 绘制一个全透明的画布
        RectF rectF = new RectF(0, 0, screenWidth, screenHeight);
        paint.setColor(0xe6000000);
        // Drawing into an offscreen layer keeps the DST_IN step below from touching the children
        // that super.dispatchDraw already painted.
        canvas.saveLayer(rectF, paint);

        //2.绘制遮罩背景
        canvas.drawRect(rectF, paint);
        // This colour has zero alpha, so under DST_IN the mask is multiplied by zero inside the
        // path, which clears the hole.
        paint.setColor(0xffffff);

        //3.设置镂空模式
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        if (targetLocation != null) {
            clipPath = new Path();
            int[] radii = guideHolder.cornerRadii;
            RectF calcBounds = new RectF(animLeft, animTop, animRight, animBottom);
            // Path expects x/y pairs for top-left, top-right, bottom-right and bottom-left, so
            // cornerRadii must be ordered top-left, top-right, bottom-left, bottom-right.
            float[] pathRadii = new float[]{radii[0], radii[0], radii[1], radii[1], radii[3], radii[3], radii[2], radii[2]};
            clipPath.addRoundRect(calcBounds, pathRadii, Path.Direction.CW);
            canvas.drawPath(clipPath, paint);
        }

        //4.清除模式
        paint.setXfermode(null);  //清除混合模式，在后面的绘制中不会使用上面已经绘制好的架构镂空效果
        // Restoring composites the masked layer onto the view.
        canvas.restore();

    }

    /**
     * 自定义绘制
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the mask lies on top of them.
        super.dispatchDraw(canvas);
        drawMask(canvas);
    }

    public void setGuideTarget(RoundedViewParams holder) {
        this.guideHolder = holder;
        // If this view is not measured yet, the target and its bounds are left unchanged.
        int[] local_xy = getViewLocation(this);
        if (local_xy != null) {
            targetLocation = getViewLocation(holder.view);
            if (targetLocation != null) {
                targetLeft = targetLocation[0] + DimenUtils.getPx(R.dimen.gz_dp_3);    //留出偏差
                targetTop = targetLocation[1] - local_xy[1];
                targetRight = targetLocation[0] + holder.view.getWidth();
                targetBottom = targetLocation[1] + holder.view.getHeight() - local_xy[1];
            }
        }
    }

    public void showGuide() {
        if (guideHolder != null) {
            // Posting to the target view runs the start later on its message queue, not inside
            // this call.
            guideHolder.view.post(() -> startAnimation());
        }
    }

    public void setClickListener(GuideClickListener mGuideViewClickListener) {
        clickListener = mGuideViewClickListener;
    }

    public interface GuideClickListener {
        void onGuideClick(boolean outside);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float touched_x = event.getX();
                float touched_y = event.getY();
                // Uses the final target bounds, not the animated ones, so the hit area is the
                // target even mid-animation. Touches exactly on an edge count as outside.
                if (targetLeft < touched_x && touched_x < targetRight && targetTop < touched_y && touched_y < targetBottom) {
                    touchedOutside = false;
                    if (clickListener != null) {
                        clickListener.onGuideClick(false);
                    }
                    return super.onTouchEvent(event);
                } else {
                    touchedOutside = true;
                }

                // Returning true claims the gesture, so ACTION_UP is delivered here and can report
                // the outside click.
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedOutside) {
                    if (clickListener != null) {
                        clickListener.onGuideClick(true);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

}
