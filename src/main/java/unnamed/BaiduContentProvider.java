/*
 * Supplies Baidu info content to a host through the FragmentProvider2 contract. loadContent gives
 * a non-empty content id, together with the shared host and config, to a CpuContentLoader and
 * sends a report. createFragment builds a BaiduInfoFragment that carries the same config and the
 * id. onDestroy drops the loaders map and the context. Any loadContent call made after that hands
 * the loader a null context.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

/**
 * 百度内容供应商.
 */
public final class BaiduContentProvider implements FragmentProvider2 {

    /**
     * Not final so that onDestroy can null it; until then each loader gets it.
     */
    private Context context;
    private final ContentHost host;
    private final ContentConfig config;
    private Map<String, ContentLoader> loaders;

    /**
     * Stores the arguments unchecked; every later load request and fragment shares this host and
     * config.
     */
    public BaiduContentProvider(final Context context, final ContentHost host, final ContentConfig config) {
        this.context = context;
        this.config = config;
        this.host = host;
    }

    @Override
    public ContentType getType() {
        // Each method times its own body in wall-clock milliseconds and prints only when the
        // elapsed time exceeds the fixed threshold.
        long startTime = System.currentTimeMillis();
        ContentType type = ContentType.INFO_BAIDU;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadContent(final String contentId, final ContentLoadCallback callback) {
        long startTime = System.currentTimeMillis();
        DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + contentId);
        // TextUtils.isEmpty is true for both null and "", so either one skips loading and
        // reporting and only logs an error.
        if (!TextUtils.isEmpty(contentId)) {
            // The result reaches the caller through callback, not through this method's return.
            new CpuContentLoader(this.context, new LoadRequest(this.host, this.config, contentId), callback).loadContent();
            // The report is sent as soon as the load starts, without waiting for it to finish.
            EventTracker2.createReport(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(this.config).send();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713957214092L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here keeps the error log below for the empty-id case only.
            return;
        }
        DebugLog2.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Fragment createFragment(final String contentId) {
        long startTime = System.currentTimeMillis();
        Fragment fragment = new BaiduInfoFragment();
        Bundle bundle = new Bundle();
        // The config goes in as a Serializable and the id as a String, under keys the fragment
        // must read back identically.
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), contentId);
        fragment.setArguments(bundle);
        ((BaiduInfoFragment)fragment).loadInfo(this.host);
        EventTracker2.createReport(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(this.config).send();
        // The Baidu SDK AppActivity switch is set to true only when the host reports debug mode.
        if(this.host.isDebug()) {
            AppActivity.canLpShowWhenLocked(true);
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        // The null check makes a repeated onDestroy call harmless for the map.
        if(this.loaders != null) {
            this.loaders.clear();
            this.loaders = null;
        }

        // Releases the Context so the provider stops holding it after destruction.
        this.context = null;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214092L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
