/*
 * A fastjson model of the pay service's goods response: data holds a list of goods, each with
 * names, price strings, a tag, a type, an expiry, a default pay type and the pay types it accepts.
 * The helpers read only payTypeList and defaultPayType to tell whether Alipay or WeChat is offered
 * and which pay type comes first.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/** The goods the pay service offers on the membership page (B variant). */
public class GoodsConfigBean {

    @JSONField(name = "data")
    public Data data;

    public static class Data {

        @JSONField(name = "goodsList")
        public List<Goods> goodsList = new ArrayList<>();

        public static class Goods {
            /** Pay types, the same numbers the pay service's pay modes use. */
            public static final int PAY_TYPE_WECHAT = 1;
            public static final int PAY_TYPE_ALIPAY = 2;

            @JSONField(name = "productId")
            public String productId;
            @JSONField(name = "name")
            public String name;
            @JSONField(name = "showName")
            public String showName;
            @JSONField(name = "productDesc")
            public String productDesc;
            /**
             * Prices stay strings as received; nothing here parses them as numbers.
             */
            @JSONField(name = "price")
            public String price;
            @JSONField(name = "originPrice")
            public String originPrice;
            @JSONField(name = "discountPrice")
            public String discountPrice;
            @JSONField(name = "tagText")
            public String tagText;
            @JSONField(name = "tagType")
            public String tagType;
            @JSONField(name = "goodsType")
            public int goodsType;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "defaultPayType")
            public int defaultPayType;
            /**
             * Defaults to empty, but the helpers still guard against null because the JSON can set
             * it to null.
             */
            @JSONField(name = "payTypeList")
            public List<Integer> payTypeList = new ArrayList<>();

            public boolean isSupportAlipay() {
                // contains boxes the int constant to Integer, so it matches by value.
                return payTypeList != null && payTypeList.contains(PAY_TYPE_ALIPAY);
            }

            public boolean isSupportWechat() {
                return payTypeList != null && payTypeList.contains(PAY_TYPE_WECHAT);
            }

            /** The default pay type when the goods offers it, else the first one offered, else 0. */
            public int getPreferredPayType() {
                // Zero means no default, and a default counts only if the list also offers it.
                if (defaultPayType != 0 && payTypeList != null && payTypeList.contains(defaultPayType)) {
                    return defaultPayType;
                }
                // E.g. default 2 with list [1,2] gives 2; default 2 with [1] gives 1; a null or
                // empty list gives 0.
                return payTypeList == null || payTypeList.isEmpty() ? 0 : payTypeList.get(0);
            }
        }
    }
}
