/*
 * Attaches a bid loader or a fallback loader to a main ad loader, but only when that main loader
 * reports ready, and logs the outcome either way. Both methods return early on a null main loader
 * and substitute a default for a missing partner loader before attaching. Each method measures its
 * own running time and prints it to standard output when it passes a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderHelper {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Chooses which bid loader to attach: highestBidLoader wins whenever it is non-null, so with
     * both non-null the highest bid loader is attached and bidQualifiedLoader is ignored. With a
     * null main loader, nothing is attached and the method only logs.
     */
    public static void logLoaderStatus(AdLoader mainLoader, AdLoader bidQualifiedLoader,
                                       AdLoader highestBidLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.info(logTag,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        if(mainLoader == null) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713957208694L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reassigning the parameter only changes the local choice; the caller's reference is
        // untouched.
        if (highestBidLoader != null){
            bidQualifiedLoader = highestBidLoader;
        }
        // A main loader that is not ready gets no bid loader, and nothing else changes; only its
        // source name, position id and priority are logged.
        if(mainLoader.isReady()) {
            mainLoader.setBidLoader(bidQualifiedLoader);
            LogHelper.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.getSource().getName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            LogHelper.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.getSource().getName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the fallback for a ready main loader, returning silently without logging a second line
     * when the main loader is null.
     */
    public static void attachFallbackLoader(AdLoader mainLoader, AdLoader secondaryLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.info(logTag,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        if(mainLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713957208694L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null secondary makes the main loader its own fallback, so a ready main loader always
        // receives a non-null fallback.
        if (secondaryLoader == null){
            secondaryLoader = mainLoader;
        }
        // Readiness is checked after the substitution, so a loader that is not ready gets no
        // fallback, even itself.
        if (mainLoader.isReady()) {
            mainLoader.setFallbackLoader(secondaryLoader);
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713957208694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
