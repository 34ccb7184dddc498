package unnamed;

/**
 * 接口返回结构体的基类（按 fastjson 的字段注解序列化）。
 */
public class BaseResponse {
}
