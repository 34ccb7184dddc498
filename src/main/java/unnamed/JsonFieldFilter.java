/*
 * Acts as a fastjson property pre-filter that decides which properties of one target class are
 * written. The constructor gathers the names given by @JSONField on that class's fields. apply
 * lets every property through for null objects and objects of other classes. For the target class
 * it drops excluded names and keeps either every property or only the annotated ones.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {
    private final Set<String> excludedNames = new HashSet<>();
    private final Set<String> annotatedNames = new HashSet<>();
    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends BaseResponse> targetClass) {
        this.targetClass = targetClass;
        // getDeclaredFields sees only fields declared on this class, so annotations on inherited
        // fields are not collected.
        Field[] fields = targetClass.getDeclaredFields();
        for (Field f : fields) {
            JSONField annotation = f.getAnnotation(JSONField.class);
            if (annotation != null) {
                annotatedNames.add(annotation.name());
            }
        }
    }

    /**
     * Returns the live set; names callers add here are dropped by apply.
     */
    public Set<String> getExcludedNames() {
        return excludedNames;
    }

    public Set<String> getAnnotatedNames() {
        return annotatedNames;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    @Override
    public boolean apply(JSONSerializer jsonSerializer, Object o, String name) {
        if (o == null) {
            return true;
        }

        if (this.targetClass != null && !this.targetClass.isInstance(o)) {
            return true;
        }
        if (excludedNames.contains(name)) {
            return false;
        }
        // With annotated names {"id"}, "id" is kept and "name" is dropped; with none annotated,
        // every non-excluded name is kept.
        return annotatedNames.size() == 0 || annotatedNames.contains(name);
    }
}
