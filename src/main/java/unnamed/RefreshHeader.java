/*
 * Declares the contract a pull-down header fulfils for a refresh layout: it exposes its view and
 * spinner style and receives callbacks during setup, pulling, horizontal dragging, release,
 * animator start and finish. Because it extends RefreshStateListener, implementations also receive
 * state changes.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 下拉头部
 * widget for pull down
 */
public interface RefreshHeader extends RefreshStateListener {

    /**
     * 获取真实的视图
     * Get the real view of the component
     *
     * @return (必须)真实的视图就是 Header 的视图
     */
    @NonNull
    View getView();

    /**
     * 获取变换方式
     * Get converted mode
     *
     * @return 样式 SpinnerStyle
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * The RestrictTo scopes limit these callbacks to the library and to subclasses, so app code is
     * not meant to call them directly.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull AdEvent refreshLayout, boolean success);

    /**
     * Unlike the other callbacks, this one receives a RefreshLayout kernel together with the
     * header height and extended height.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshLayout kernel, int height, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull AdEvent refreshLayout, int height, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull AdEvent refreshLayout, int height, int extendHeight);

    /**
     * Takes any number of packed color ints, from none upward.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * 是否支持水平拖动
     */
    boolean isSupportHorizontalDrag();

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHorizontalDrag(boolean isDragging, float percent, int offsetX, int offsetMax, int offsetMin);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPulling(float percent, int offset, int height);
}
