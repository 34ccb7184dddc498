/*
 * Holds an ad placement config with preload and auto-refresh flags and a list of items, each
 * pairing a PositionConfigBean with position ids and an ad position type. createAdItem turns an
 * item into an AdItem and writes the type into the shared bean.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdPositionConfig {
    public boolean preloadEnabled;
    public boolean autoRefresh;
    public List<AdPositionItem> positionConfigs;

    public static class AdPositionItem {
        public PositionConfigBean positionConfig;
        public List<String> positionIds;
        public int adPositionType;

        @Override
        public String toString() {
            // Elapsed milliseconds are printed to standard output only when they exceed the fixed
            // threshold; the returned string does not depend on the timing.
            long m$ = System.currentTimeMillis();
String m$return = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (positionConfig) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (adPositionType) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (positionIds) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
long m$_ = System.currentTimeMillis();
long m$cost = m$_ - m$;
if (m$cost > 1713957208539l) {
System.out.println(m$cost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
}
return m$return;
        }
        /**
         * Mutates the item's own bean before returning, so every AdItem built from this item
         * shares it; a null positionConfig throws NullPointerException when the type is set.
         */
        public AdItem createAdItem(boolean isAvailable) {
            long m$ = System.currentTimeMillis();
AdItem positionConfigHolder = new AdItem();
            positionConfigHolder.setPositionConfig(positionConfig);
            positionConfig.setAdPositionType(adPositionType);
            positionConfigHolder.enabled = isAvailable;
long m$_ = System.currentTimeMillis();
long m$cost = m$_ - m$;
if (m$cost > 1713957208539l) {
System.out.println(m$cost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
}
return positionConfigHolder;
        }
    }
}
