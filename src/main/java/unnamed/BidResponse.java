/*
 * Plain data holder that fastjson fills from a bid response. It holds a list of seat bids, each
 * carrying bids with win and loss notice URLs and a price, plus a token and a no-bid reason, each
 * mapped from the JSON key named in its @JSONField annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {

    /**
     * 竞价结果列表
     */
    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    /**
     * 竞标唯一标识
     */
    @JSONField(name = "token")
    public String token;

    /**
     * Read from the "nbr" key and kept as a string rather than a number.
     */
    @JSONField(name = "nbr")
    public String noBidReason;

    public static class SeatBid {

        /**
         * 竞标对象列表
         */
        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {
            /**
             * 竞价成功上报地址（获胜通知）
             */
            @JSONField(name = "nurl")
            public String winNoticeUrl;
            /**
             * 竞价失败上报地址（输掉通知）
             */
            @JSONField(name = "lurl")
            public String lossNoticeUrl;
            /**
             * 出价
             */
            @JSONField(name = "price")
            public String price;

        }
    }
}
