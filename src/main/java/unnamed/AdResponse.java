/*
 * Response model mapped by fastjson: an SDK token plus a list of impression entries, each carrying
 * only a position id.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 广告响应信息
 */
public class AdResponse {
    /** sdk令牌 */
    @JSONField(name = "sdkToken")
    public String sdkToken;
    /** 广告展示信息列表 */
    @JSONField(name = "adImpInfo")
    public List<AdImpInfo> adImpInfos;

    public static class AdImpInfo {
        /** 广告位id */
        @JSONField(name = "posId")
        public String posId;
    }
}
