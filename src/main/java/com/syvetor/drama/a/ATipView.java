/*
 * Shows one tip overlay, HTML text plus an optional 36dp icon, over whichever activity is
 * currently in front. Callers store a tag, text and image with setTipData, then call showDelayed
 * with a tag. When the delay ends, the view appears only if that tag still equals the stored one;
 * otherwise it goes GONE. Showing attaches it to the top activity's content container and replaces
 * any other instance there, and hide detaches it again.
 */
package com.syvetor.drama.a;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.drama.R;

import unnamed.MediaLoader;
import unnamed.ThreadUtils2;

/**
 * Describe: 挂在顶层Activity内容区上的提示浮层
 */
public class ATipView extends FrameLayout {
    private final Context context;
    private TextView tipTextView;
    private ImageView iconView;
    private String tipText;
    private String imageUrl;
    private String tag;

    public ATipView(@NonNull Context context) {
        this(context, null);
    }

    public ATipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the tip layout into this FrameLayout itself, so bindViews can find the children,
     * and stays GONE until a tag match shows it.
     */
    public ATipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.gz_a_tip, this);
        bindViews();
        setVisibility(GONE);
    }

    private void bindViews() {
        tipTextView = findViewById(R.id.tv_tip);
        iconView = findViewById(R.id.iv_icon);
    }

    /**
     * Needs a non-empty stored tipText and a non-empty currentTag equal to the stored tag. On a
     * miss the view is only hidden, not detached.
     */
    private void showTipIfTagMatches(String currentTag) {
        if (!TextUtils.isEmpty(tipText) && !TextUtils.isEmpty(currentTag) && currentTag.equals(tag)) {
            tipTextView.setText(Html.fromHtml(tipText));
            if (TextUtils.isEmpty(imageUrl)) {
                iconView.setVisibility(GONE);
            } else {
                MediaLoader.loadImageResized(getContext().getApplicationContext(), iconView, imageUrl, SizeUtils.dp2px(36), SizeUtils.dp2px(36));
                iconView.setVisibility(VISIBLE);
            }
            showOnTopActivity();
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void setTipData(String tag, String tipText, String imageUrl) {
        this.tag = tag;
        this.tipText = tipText;
        this.imageUrl = imageUrl;
    }

    public void hide() {
        setVisibility(GONE);
        removeFromParent();
    }

    public void showDelayed(String tag) {
        // The tag is compared when the delayed task runs, so a setTipData call made during the
        // delay decides whether the tip appears.
        ThreadUtils2.postDelayed(() -> showTipIfTagMatches(tag), 100);
    }

    public void removeFromParent() {
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(ATipView.this);
        }
    }

    public void showOnTopActivity() {
        Activity topActivity = ActivityUtils.getTopActivity();
        View contentView = topActivity.findViewById(android.R.id.content);
        // Every ATipView uses the class name as its view tag, so attachToContainer can find an
        // earlier instance in the same container.
        String tag = getClass().getName();

        if (contentView instanceof ViewGroup) {
            ViewGroup contentFg = (ViewGroup) contentView;
            contentView.post(() -> attachToContainer(contentFg, tag));
        }
    }

    private void attachToContainer(View parent, String tag) {
        ATipView previousTipView = parent.findViewWithTag(tag);
        if (previousTipView != null) {
            // This view is already attached here, so it returns rather than removing and re-adding
            // itself.
            if (previousTipView == ATipView.this) {
                return;
            } else {
                ((ViewGroup) parent).removeView(previousTipView);
            }
        }

        setTag(tag);
        // A view can have only one parent, so it leaves any earlier activity's container before
        // addView.
        removeFromParent();
        ((ViewGroup) parent).addView(ATipView.this, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bringToFront();
    }
}
