/*
 * Binds a native ad layout to the view slots that AbstractNativeAdView asks for. getLayoutId names
 * the layout, and each getter looks up a child of rootView, which comes from the base class, by
 * its id. The logo and description slots return null, so code reading those getters has to cope
 * with null. initShakeView wraps the banner container in an AdContainerInfo and hands it to
 * setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdHolder extends AbstractNativeAdView {
    /**
     * Passes both arguments unchanged to the base class, which holds the rootView that every
     * lookup here reads.
     */
    public NewsNativeAdHolder(Context context, ViewGroup viewGroup) {
        super(context,viewGroup);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try{
        // The banner slot is the news single-image view; findViewById returns null if rootView
        // holds no view with that id.
        return rootView.findViewById(R.id.news_single_img);
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208853l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try{
        // Title slot, looked up by id on every call rather than cached.
        return rootView.findViewById(R.id.news_title);
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208853l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        try{
        // The call-to-action slot is bound to the news info text view.
        return rootView.findViewById(R.id.news_info);
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208853l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        try{
        // Returns null: this holder binds no logo view.
        return null;
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208853l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        try{
        return rootView.findViewById(R.id.ad_tag);
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208853l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        try{
            // Returns null: this holder binds no description view.
            return null;
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208853l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        try{
        // Layout resource whose child ids the getters here look up.
        return R.layout.yg_sdk_native_ad_style_3;
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208853l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        try{
        return getCtaView();
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208853l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    @Override
    public void initShakeView() {
        long startTime = System.currentTimeMillis();
        try{
        // Calls getBannerContainer, so rootView must already be in place when this runs.
        setListener(new AdContainerInfo(getBannerContainer()));
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208853l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        try{
        // Close button lookup; null if rootView has no close_btn child.
        return rootView.findViewById(R.id.close_btn);
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208853l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}
}
