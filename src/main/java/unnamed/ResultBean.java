/*
 * Carries the result info, ad position id and error type as strings, mapped by fastjson from
 * snake_case keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 结果
 */
public class ResultBean extends BaseResponse {

    @JSONField(name = "result_info")
    public String resultInfo;

    @JSONField(name = "adpos_id")
    public String adposId;

    @JSONField(name = "error_type")
    public String errorType;

}
