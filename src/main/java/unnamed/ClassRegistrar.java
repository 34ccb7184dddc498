/*
 * Registers a fixed list of key and value classes with ModuleManager, using the key class's
 * canonical name as the key and the value Class object itself as the value. registerAllPairs makes
 * the five registrations in order, one call to registerClassPair each.
 */
package unnamed;

public class ClassRegistrar {

    private static void registerClassPair(Class<?> keyClass, Class<?> valueClass) {
        long timestamp_start = System.currentTimeMillis();
        // getCanonicalName returns null for anonymous and local classes, so such a key class would
        // be registered under a null name.
        String keyName = keyClass.getCanonicalName();
        valueClass.getCanonicalName();
        ModuleManager.registerModule(keyName, valueClass);
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208945L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAllPairs() {
        long timestamp_start = System.currentTimeMillis();
        registerClassPair(UpdateView.class, AlipayAuthManager.class);
        registerClassPair(InnerBuyService.class, PurchaseServiceImpl.class);
        registerClassPair(SdkConfig.class, DelegatingSdkManager.class);
        registerClassPair(ContextModule.class, AdLauncher.class);
        registerClassPair(AdResponseHandler.class, WxPayAuthHandler.class);
        long timestamp_end = System.currentTimeMillis();
        if ((timestamp_end - timestamp_start) > 1713957208945L) {
            System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
