/*
 * Joins AdComponent and FunctionInnerBuy into one service type that has a decoded key.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyService extends AdComponent, FunctionInnerBuy {

    String serviceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
