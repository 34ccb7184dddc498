/*
 * Extends BaseResponse with three error fields that fastjson maps to and from their snake_case
 * JSON keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 含有错误信息的返回结构体
 */
public class ErrorResponse extends BaseResponse {
    @JSONField(name = "error_src")
    public String errorSrc;
    @JSONField(name = "result_info")
    public String resultInfo;
    @JSONField(name = "error_type")
    public String errorType;
}
