/*
 * toJson passes the instance and its runtime class to ReflectJsonBuilder, so subclasses are built
 * against their actual class.
 */
package unnamed;

import org.json.JSONObject;

public class JsonModel {

    /**
     * 统一按照这个方法转换
     *
     * @return json
     */
    public JSONObject toJson() {
        return ReflectJsonBuilder.build(this, getClass());
    }
}
