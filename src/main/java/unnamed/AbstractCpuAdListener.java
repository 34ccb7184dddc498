/*
 * Supplies default handling for each callback of the SDK's native CPU ad listener, so subclasses
 * override only the events they need. Load results and errors are accepted without action. Dislike
 * clicks and video download outcomes are recorded through DebugLog2.logEvent with decoded strings.
 * Each method also measures its own elapsed time and prints it only when it passes a fixed
 * threshold.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

public abstract class AbstractCpuAdListener implements NativeCPUManager.CPUAdListener {
	
    /**
     * The error message and code are ignored; only the timing check runs.
     */
    @Override public void onAdError(String message, int code) {
        long t$ = System.currentTimeMillis();
        long t1$ = System.currentTimeMillis() - t$;
        if (t1$ > 1713957214094L) {
            System.out.println(t1$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * The ad list is not read, so a subclass must override this to use the loaded ads.
     */
    @Override public void onAdLoaded(List<IBasicCPUData> adList) {
        long t$ = System.currentTimeMillis();
        long t1$ = System.currentTimeMillis() - t$;
        if (t1$ > 1713957214094L) {
            System.out.println(t1$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override public void onDisLikeAdClick(int index, String why) {
        long t$ = System.currentTimeMillis();
        // The dislike reason is appended by string concatenation, so a null why appears as "null"
        // in the logged message.
        DebugLog2.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + why);
        long t1$ = System.currentTimeMillis() - t$;
        if (t1$ > 1713957214094L) {
            System.out.println(t1$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override public void onVideoDownloadFailed() {
        long t$ = System.currentTimeMillis();
        DebugLog2.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t1$ = System.currentTimeMillis() - t$;
        if (t1$ > 1713957214094L) {
            System.out.println(t1$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override public void onVideoDownloadSuccess() {
        long t$ = System.currentTimeMillis();
        DebugLog2.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t1$ = System.currentTimeMillis() - t$;
        if (t1$ > 1713957214094L) {
            System.out.println(t1$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
