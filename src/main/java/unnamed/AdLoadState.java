package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载状态数据类，用于存储广告加载过程中的状态信息
 */
public class AdLoadState {
   // 广告来源标识
   public Order.Dimensions adSource;

   // 广告位配置信息
   public PositionConfigBean.PositionConfigItem positionItem;

   // 广告索引位置
   public int index;

   // 广告位自身配置持有者
   public PlaceLookup.PlaceInfo configHolder;

   // 广告加载器实例
   public AdLoader loader;

   // 加载状态标识
   public final AtomicBoolean isLoading = new AtomicBoolean(false);
}
