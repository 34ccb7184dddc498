package unnamed;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Builds a JSONObject from an object's instance fields, by field name, from its class up through its superclasses. */
public class ReflectJsonBuilder {

    /**
     * Walks cls and its superclasses, stopping before Object. A null cls gives an empty object,
     * and obj should be an instance of cls.
     */
    public static JSONObject build(Object obj, Class<?> cls) {
        JSONObject json = new JSONObject();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Subclass fields are seen first, so a superclass field with the same name is
                // skipped. Synthetic fields, such as an inner class's outer reference, are left
                // out.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || json.has(field.getName())) {
                    continue;
                }
                // A field that cannot be read or put is left out instead of failing the whole
                // build.
                try {
                    field.setAccessible(true);
                    json.put(field.getName(), JSONObject.wrap(field.get(obj)));
                } catch (Exception ignored) {
                }
            }
        }
        return json;
    }
}
