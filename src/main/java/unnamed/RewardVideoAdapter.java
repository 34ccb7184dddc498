/*
 * A RewardVideoAdapter2 that passes every constructor argument to the superclass unchanged and
 * overrides only the reported ad source type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAdapter extends RewardVideoAdapter2 {
    public RewardVideoAdapter(Context context, AdBaseController adRequest, PositionConfigBean.PositionConfigItem configItem, AdListener listener, CardState adCallback, String uuid) {
        super(context, adRequest, configItem, listener, adCallback, uuid);
    }


    /**
     * Always returns REWARD_VIDEO. The value is fixed and depends on nothing passed to the
     * constructor, including the context, config item or uuid.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long _jmTimer = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957209056L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return adSourceType;
    }
}
