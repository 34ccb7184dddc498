/*
 * Image view that clips its drawing to a rounded rectangle through its outline, with the gz_dp_8
 * dimension as the default radius. setCornerRadius stores the radius and installs an outline
 * provider that reads it. It then turns on outline clipping and asks for the outline to be
 * rebuilt.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvetor.basis.R;

/**
 * 圆角图片：按圆角半径裁剪
 */
public class RoundImageView extends AppCompatImageView {

    private float cornerRadius;

    public RoundImageView(Context context) {
        // Chains to the two-argument constructor, so the default radius is applied on every
        // construction path.
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCornerRadius(context.getResources().getDimension(R.dimen.gz_dp_8));
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // The provider reads the field and the view's current width and height at call time, so
        // after a resize the corners stay rounded without calling this again.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        // Without this the outline would only shape shadows, and the image would not be cut to the
        // rounded corners.
        setClipToOutline(true);
        // Rebuilds the outline now, so a new radius shows without waiting for a size change.
        invalidateOutline();
    }
}
