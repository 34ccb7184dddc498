/*
 * Maps an AdLoader to an AdSourceType through a two-level table: the name from the loader's
 * controller picks an inner map, and the loader's integer ad type picks the type inside it. The
 * table is filled once in the static initializer and only read by resolveSourceType. That method
 * returns OTHER when the controller is null or a FallbackPolicy, the name has no inner map, or the
 * type has no entry. One code can mean different types under different names; for example, 6 is
 * REWARD_VIDEO in the first map but INTERACTION in the second.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据广告加载器确定广告来源类型的解析器
 */
public class AdSourceResolver {
    /**
     * Outer keys are compared with AdBaseController.getAdName() and inner keys with
     * AdLoader.getAdType(). Both levels are HashMaps, so an unknown key gives null rather than an
     * exception.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypesByKey = new HashMap<>();

    static {
        // Each inner map is put into the outer map before it is filled; the outer map holds the
        // same reference, so entries added afterwards are visible through it.
        Map<Integer, AdSourceType> firstSourceMap = new HashMap<>();
        // The key comes from li1ilIl.li1llI1ll; if two registrations produce equal keys,
        // HashMap.put keeps only the later inner map.
        sourceTypesByKey.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), firstSourceMap);
        // Codes are sparse and several can share one type: 3, 5 and 7 all give FEED here.
        firstSourceMap.put(3, AdSourceType.FEED);
        firstSourceMap.put(5, AdSourceType.FEED);
        firstSourceMap.put(6, AdSourceType.REWARD_VIDEO);
        firstSourceMap.put(7, AdSourceType.FEED);
        firstSourceMap.put(8, AdSourceType.SPLASH);
        firstSourceMap.put(9, AdSourceType.INTERACTION);
        firstSourceMap.put(10, AdSourceType.BANNER);
        firstSourceMap.put(11, AdSourceType.INTERACTION);
        firstSourceMap.put(12, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> secondSourceMap = new HashMap<>();
        sourceTypesByKey.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), secondSourceMap);
        secondSourceMap.put(1, AdSourceType.INTERACTION);
        secondSourceMap.put(2, AdSourceType.REWARD_VIDEO);
        secondSourceMap.put(4, AdSourceType.FEED);
        secondSourceMap.put(5, AdSourceType.FULL_VIDEO);
        secondSourceMap.put(6, AdSourceType.INTERACTION);
        secondSourceMap.put(7, AdSourceType.SPLASH);
        secondSourceMap.put(8, AdSourceType.FEED);
        secondSourceMap.put(12, AdSourceType.INTERACTION);
        secondSourceMap.put(15, AdSourceType.INTERACTION);
        secondSourceMap.put(16, AdSourceType.FEED);
        secondSourceMap.put(17, AdSourceType.FEED);
        secondSourceMap.put(20, AdSourceType.BANNER);
        secondSourceMap.put(21, AdSourceType.BANNER);
        secondSourceMap.put(23, AdSourceType.BANNER);

        Map<Integer, AdSourceType> thirdSourceMap = new HashMap<>();
        sourceTypesByKey.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), thirdSourceMap);
        thirdSourceMap.put(2, AdSourceType.SPLASH);
        thirdSourceMap.put(3, AdSourceType.FEED);
        thirdSourceMap.put(9, AdSourceType.FEED);
        // The order of puts does not matter in a HashMap, so placing 9 before 4 changes no lookup.
        thirdSourceMap.put(4, AdSourceType.FEED);
        thirdSourceMap.put(5, AdSourceType.FEED);
        thirdSourceMap.put(6, AdSourceType.REWARD_VIDEO);
        thirdSourceMap.put(7, AdSourceType.BANNER);
        thirdSourceMap.put(8, AdSourceType.INTERACTION);
        thirdSourceMap.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fourthSourceMap = new HashMap<>();
        sourceTypesByKey.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), fourthSourceMap);
        fourthSourceMap.put(1, AdSourceType.REWARD_VIDEO);
        fourthSourceMap.put(2, AdSourceType.FEED);
        fourthSourceMap.put(3, AdSourceType.INTERACTION);
        fourthSourceMap.put(4, AdSourceType.BANNER);
        fourthSourceMap.put(5, AdSourceType.FULL_VIDEO);
        fourthSourceMap.put(6, AdSourceType.SPLASH);
        fourthSourceMap.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fifthSourceMap = new HashMap<>();
        sourceTypesByKey.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), fifthSourceMap);
        // Only code 1 is known under this key; any other code falls back to OTHER.
        fifthSourceMap.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> sixthSourceMap = new HashMap<>();
        sourceTypesByKey.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), sixthSourceMap);
        sixthSourceMap.put(1, AdSourceType.FEED);
        sixthSourceMap.put(2, AdSourceType.INTERACTION);
        sixthSourceMap.put(3, AdSourceType.FEED);
        sixthSourceMap.put(4, AdSourceType.SPLASH);
        sixthSourceMap.put(5, AdSourceType.REWARD_VIDEO);
        sixthSourceMap.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> seventhSourceMap = new HashMap<>();
        sourceTypesByKey.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), seventhSourceMap);
        seventhSourceMap.put(1, AdSourceType.REWARD_VIDEO);
        seventhSourceMap.put(2, AdSourceType.FULL_VIDEO);
        seventhSourceMap.put(3, AdSourceType.FEED);
        seventhSourceMap.put(4, AdSourceType.FEED);
        seventhSourceMap.put(5, AdSourceType.FEED);
        // This is the only explicit OTHER in the table, so code 6 here returns the same result as
        // a code with no entry.
        seventhSourceMap.put(6, AdSourceType.OTHER);
        seventhSourceMap.put(7, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> eighthSourceMap = new HashMap<>();
        sourceTypesByKey.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), eighthSourceMap);
        eighthSourceMap.put(1, AdSourceType.REWARD_VIDEO);
        eighthSourceMap.put(2, AdSourceType.INTERACTION);
        eighthSourceMap.put(3, AdSourceType.FEED);
        eighthSourceMap.put(4, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> ninthSourceMap = new HashMap<>();
        sourceTypesByKey.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), ninthSourceMap);
        ninthSourceMap.put(1, AdSourceType.SPLASH);
        ninthSourceMap.put(2, AdSourceType.REWARD_VIDEO);
        ninthSourceMap.put(3, AdSourceType.FULL_VIDEO);
        ninthSourceMap.put(5, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> tenthSourceMap = new HashMap<>();
        sourceTypesByKey.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), tenthSourceMap);
        tenthSourceMap.put(1, AdSourceType.SPLASH);
        tenthSourceMap.put(2, AdSourceType.REWARD_VIDEO);
        tenthSourceMap.put(3, AdSourceType.FULL_VIDEO);
        tenthSourceMap.put(4, AdSourceType.INTERACTION);
        tenthSourceMap.put(5, AdSourceType.BANNER);
        tenthSourceMap.put(6, AdSourceType.FEED);
        tenthSourceMap.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> eleventhSourceMap = new HashMap<>();
        sourceTypesByKey.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), eleventhSourceMap);
        eleventhSourceMap.put(1, AdSourceType.SPLASH);
        eleventhSourceMap.put(2, AdSourceType.REWARD_VIDEO);
        eleventhSourceMap.put(4, AdSourceType.INTERACTION);
        eleventhSourceMap.put(5, AdSourceType.BANNER);
        eleventhSourceMap.put(8, AdSourceType.FEED);

        HashMap<Integer, AdSourceType> emptySourceMap = new HashMap<>();
        // An empty inner map: every ad type under this key resolves to OTHER, the same as an
        // unknown name, though the key is present in the outer map.
        sourceTypesByKey.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), emptySourceMap);
    }

    /**
     * 根据广告加载器确定广告来源类型
     *
     * @param adLoader 广告加载器
     * @return 广告来源类型；如果无法确定，则返回 AdSourceType.OTHER
     */
    public static AdSourceType resolveSourceType(AdLoader adLoader) {
        // Starts the elapsed-time check at the end of the method; that check never changes the
        // returned type.
        long startTime = System.currentTimeMillis();
        AdBaseController controller = adLoader.getAdController();

        AdSourceType sourceType = null;
        // A null controller or a FallbackPolicy skips the lookup, leaving sourceType null so it
        // becomes OTHER below.
        if (controller != null && !(controller instanceof FallbackPolicy)) {
            Map<Integer, AdSourceType> sourceTypeMap = sourceTypesByKey.get(adLoader.getAdController().getAdName());
            if (sourceTypeMap != null) {
                // Example: if the name selects the second map and getAdType() returns 20, the
                // result is BANNER. Code 3 has no entry there, so the lookup gives null.
                sourceType = sourceTypeMap.get(adLoader.getAdType());
            }
        }

        // Every failure path ends here, so the method never returns null.
        if (sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // Prints the elapsed milliseconds plus a suffix string only when they exceed this fixed
        // threshold.
        if (elapsed > 1713957208691L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }
}
