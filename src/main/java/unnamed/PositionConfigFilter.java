/*
 * Predicate deciding whether a position config item is kept.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface PositionConfigFilter {
    boolean accept(PositionConfigBean.PositionConfigItem positionConfigBean);
}
