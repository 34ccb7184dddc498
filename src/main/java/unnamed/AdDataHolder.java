/*
 * Holds one bottom ad pool config item, fixed at construction and never reassigned, and hands it
 * back through getItem.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class AdDataHolder {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public AdDataHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item){
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        return this.item;

    }
}
