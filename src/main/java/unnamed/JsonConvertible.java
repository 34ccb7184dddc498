package unnamed;

import org.json.JSONObject;

/**
 * JSON可转换接口
 * 定义将对象转换为JSON格式的标准方法
 */
public interface JsonConvertible {
    /**
     * 将对象转换为JSONObject
     * @return 包含对象数据的JSON对象
     */
    JSONObject toJson();
}
