package unnamed;

import org.json.JSONObject;

/**
 * 自定义json谓词。
 */
public interface JsonPredicate {

    /**
     * 提供类似于java.util.function.Predicate接口的功能，用于判断JSON对象和键是否满足特定条件。
     *
     * @param keyString  JSON对象的键，类型为字符串，用于标识JSON数据中的特定项。
     * @param jsonObject 需要被判断的JSON对象，包含待检查的数据或属性。
     * @return boolean 返回一个布尔值，表示给定的JSON对象和键是否符合预设的条件。
     */
    boolean matches(String keyString, JSONObject jsonObject);
}
