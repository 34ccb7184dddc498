/*
 * Native ad view base whose close view, once setNativeDate has installed its handler, detaches the
 * ad's views on click, tells the renderer's listener the ad closed and records the click for
 * analytics. Until setNativeDate runs with a renderer, a close click has no handler and does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class AbstractNativeAdView extends NativeAdRender {
    public AbstractNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @SensorsDataInstrumented
    private void onCloseClick(AdRenderer adRender, View v) {
        long _t = System.currentTimeMillis();
        // The container is checked first: when its class name matches one of the decoded names,
        // the container itself is removed from its own parent; any failure is swallowed so closing
        // continues.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            try {
                String currClsName = parent.getClass().getName();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currClsName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currClsName)) {
                    ViewUtils2.removeFromParent(parent);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currClsName)) {
                    ViewUtils2.removeFromParent(parent);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currClsName)) {
                    ViewUtils2.removeFromParent(parent);
                }
            } catch (Exception e) {
            }
        }
        // The root view is detached whatever the container check did, so the ad disappears even
        // when no name matched.
        try {
            ViewUtils2.removeFromParent(this.rootView);
        } catch (Exception e2) {
        }
        // The listener is told only after the views are gone; a renderer without a listener just
        // skips the callback.
        AdListener adListener = adRender.getListener();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long _used = System.currentTimeMillis() - _t;
        if (_used > 1713957208838L) {
            System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.NativeAdRender
    public void setNativeDate(final AdRenderer<?> adRender) {
        long _t = System.currentTimeMillis();
        super.setNativeDate(adRender);
        View clickView = getCloseView();
        // Both a renderer and a close view are needed; otherwise the close view is left as it was
        // and no click handler is set.
        if (adRender != null && clickView != null) {
            clickView.setVisibility(View.VISIBLE);
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    AbstractNativeAdView.this.onCloseClick(adRender, view);
                }
            });
        }
        long _used = System.currentTimeMillis() - _t;
        if (_used > 1713957208838L) {
            System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
