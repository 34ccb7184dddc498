/*
 * Registers four interface-to-implementation pairs with ModuleManager: registerAll calls
 * registerPair once per pair in a fixed order, and each call uses the first class's canonical name
 * as the key and the second class object as the value.
 */
package unnamed;

public class ClassMappings {

    private static void registerPair(Class<?> emb, Class<?> imp) {
        // Every method here reads System.currentTimeMillis before and after its body and prints
        // only when the elapsed milliseconds exceed the literal threshold.
        long startTime = System.currentTimeMillis();

        String canonicalName = emb.getCanonicalName();
        imp.getCanonicalName();
        ModuleManager.registerModule(canonicalName, imp);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957208826l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void registerAll() {
        long startTime = System.currentTimeMillis();

        registerPair(AppInfoProvider2.class, MainSdkImpl.class);

        registerPair(AdProvider.class, AdLifecycleImpl.class);

        registerPair(AdSource2.class, PlayerBridge.class);

        registerPair(UserService.class, TimedSdkProxy.class);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957208826l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
