/*
 * Holds a JSON object as a LinkedHashMap from String names to values, so iteration and written
 * output keep insertion order. Values enter through the put overloads, which validate names with
 * checkName and pass numbers through JsonValues.checkFinite, or through the Map constructor, which
 * converts each value with wrap. Reads come in two forms: get-style methods throw JSONException
 * when a name is missing or JsonValues cannot convert its value, while opt-style methods return a
 * fallback. Parsing goes through JsonTokener, and writing goes through JSONStringer via write.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class JsonObject {

    /**
     * Double.equals compares bit patterns, so only a Double holding -0.0 matches this, not 0.0 and
     * not a Float -0.0f; numberToString uses it to single out negative zero.
     */
    private static final Double NEGATIVE_ZERO = Double.valueOf(-0.0d);

    /**
     * 表示显式空值的哨兵对象。
     * 由于此类使用null来表示不存在的映射，因此需要存储空值时使用此对象。
     */
    public static final Object NULL = new Object() {
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Reports equality with itself and with null, so NULL.equals(x) is true for an absent
        // value too; isNull uses == and accepts both cases explicitly.
        public boolean equals(Object o) {
            return o == this || o == null;
        }
    };

    /**
     * Its insertion order decides the order of names(), keys() and written output; the tokener
     * constructor adopts another instance's map as this one.
     */
    private final LinkedHashMap<String, Object> entries;

    /**
     * 创建一个空的JsonObject。
     */
    public JsonObject() {
        entries = new LinkedHashMap<>();
    }

    /**
     * 从另一个Map中创建一个JsonObject。为了满足JSON格式的要求，Map中的值会被转换为适当的类型，包括将嵌套的Map转换为JsonObject，将嵌套的集合和数组转换为JsonArray。
     * Map中的所有键都必须是非空的String。
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonObject(Map copyFrom) {
        this();
        // Keys are cast to String, so a non-String key throws ClassCastException and a null key
        // throws NullPointerException; values go through wrap, which recurses into nested maps via
        // this constructor.
        for (Map.Entry<?, ?> entry : ((Set<Map.Entry<?, ?>>) copyFrom.entrySet())) {
            String key = (String) entry.getKey();
            if (key == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            entries.put(key, wrap(entry.getValue()));
        }
    }

    /**
     * 通过JsonTokener创建一个JsonObject
     */
    public JsonObject(JsonTokener tokener) throws JSONException {
        // 先解析出一个临时的JsonObject，再直接使用它的数据
        Object object = tokener.nextValue();
        if (object instanceof JsonObject) {
            // Reuses the parsed object's map rather than copying entries; any other top-level
            // value, such as an array, raises a type-mismatch error.
            this.entries = ((JsonObject) object).entries;
        } else {
            throw JsonValues.typeMismatch(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过JSON字符串创建一个新的JsonObject。格式应与JSONStringer生成的格式相同。
     */
    public JsonObject(String json) throws JSONException {
        this(new JsonTokener(json));
    }

    /**
     * 从JsonObject中复制选定的名称。如果缺少名称，将直接跳过。
     */
    public JsonObject(JsonObject copyFrom, String[] names) throws JSONException {
        this();
        // Values are copied by reference, so nested JsonObject or JsonArray values are shared with
        // copyFrom; a name mapped to NULL is copied because the sentinel is non-null, and a
        // repeated name just puts the same value again.
        for (String name : names) {
            Object value = copyFrom.opt(name);
            if (value != null) {
                this.entries.put(name, value);
            }
        }
    }

    /**
     * 将一个未经验证的对象包装为可存入JsonObject的值。如果对象是null，则返回NULL。如果对象是JsonArray或JsonObject，则不对其进行包装。
     * 否则，如果对象是String、Boolean、Byte、Character、Double、Float、Integer、Long、Short或NULL，则返回该对象。集合和数组转换为JsonArray，Map转换为JsonObject。
     * 如果对象位于特定的包中，则返回其toString()的结果。如果都没有，则返回null。
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static Object wrap(Object o) {
        if (o == null) {
            return NULL;
        }
        if (o instanceof JsonArray || o instanceof JsonObject) {
            return o;
        }
        // This calls the argument's own equals, so apart from types whose equals says otherwise,
        // only the sentinel itself passes here.
        if (o.equals(NULL)) {
            return o;
        }
        // Any exception from the JsonArray or nested JsonObject constructors, or from getPackage()
        // returning null, lands in the empty catch, so the method returns null instead of
        // throwing.
        try {
            if (o instanceof Collection) {
                return new JsonArray((Collection) o);
            } else if (o.getClass().isArray()) {
                return new JsonArray(o);
            }
            if (o instanceof Map) {
                return new JsonObject((Map) o);
            }
            if (o instanceof Boolean || o instanceof Byte || o instanceof Character
                    || o instanceof Double || o instanceof Float || o instanceof Integer
                    || o instanceof Long || o instanceof Short || o instanceof String) {
                return o;
            }
            if (o.getClass().getPackage().getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return o.toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 将给定的字符串编码为JSON安全的形式。
     */
    public static String quote(String data) {
        // A null input gives decoded text rather than a quoted string.
        if (data == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            // The single string is written between open and close in the NULL scope, so the
            // stringer holds only that value; a JSONException is rethrown as an unchecked
            // AssertionError.
            JSONStringer stringer = new JSONStringer();
            stringer.open(JSONStringer.Scope.NULL, "");
            stringer.value(data);
            stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
            return stringer.toString();
        } catch (JSONException e) {
            throw new AssertionError();
        }
    }

    /**
     * 将数字转换为字符串，不包含任何无用的尾随零。
     */
    public static String numberToString(Number number) throws JSONException {
        if (number == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        double doubleValue = number.doubleValue();
        // Whatever checkFinite rejects throws here, before any formatting happens.
        JsonValues.checkFinite(doubleValue);
        // 负零单独处理
        if (number.equals(NEGATIVE_ZERO)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long longValue = number.longValue();
        // A value equal to its long form prints without a fraction: Double 3.0 gives 3 and Integer
        // 7 gives 7, while 2.5 has long value 2, fails the comparison and falls through to
        // number.toString().
        if (doubleValue == longValue) {
            return Long.toString(longValue);
        }
        return number.toString();
    }

    /**
     * 返回一个JsonArray，其中包含此对象中的所有名称，或者如果对象为空，则返回null。
     */
    public JsonArray names() {
        // An empty object gives null, not an empty array; otherwise the names are copied into a
        // new ArrayList in insertion order, so later changes to this object don't alter that list.
        return this.entries.isEmpty() ? null : new JsonArray(new ArrayList<String>(this.entries.keySet()));
    }


    /**
     * 返回一个指向此对象键集合的视图。
     */
    public Set<String> keys() {
        // Live view of the backing key set: removing from it removes the mapping, and it reflects
        // later puts.
        return entries.keySet();
    }

    /**
     * 返回一个包含此对象中所有键的迭代器。
     */
    public Iterator<String> keyIterator() {
        // The iterator's remove deletes the mapping from this object.
        return entries.keySet().iterator();
    }

    /**
     * 返回此JsonObject中的映射数量。
     */
    public int length() {
        return entries.size();
    }

    /**
     * 将键映射到值。删除对键的任何现有映射。如果值为null，则将删除映射。
     *
     * @return 此对象。
     */
    public JsonObject put(String name, Object value) throws JSONException {
        // A null value deletes the name without calling checkName, so put(null, null) returns
        // quietly; non-null values are stored as given, not passed through wrap.
        if (value == null) {
            this.entries.remove(name);
            return this;
        }
        if (value instanceof Number) {
            // Only Number values get this check, and it runs before checkName, so a bad number
            // with a null name fails on the number first.
            JsonValues.checkFinite(((Number) value).doubleValue());
        }
        this.entries.put(checkName(name), value);
        return this;
    }

    /**
     * 将键映射到值。删除对键的任何现有映射。
     *
     * @return 此对象。
     */
    public JsonObject put(String name, boolean value) throws JSONException {
        this.entries.put(checkName(name), value);
        return this;
    }

    /**
     * 将键映射到值。删除对键的任何现有映射。值先经过有限性检查。
     *
     * @return 此对象。
     */
    public JsonObject put(String name, double value) throws JSONException {
        // Stores whatever checkFinite returns for the value.
        this.entries.put(checkName(name), JsonValues.checkFinite(value));
        return this;
    }

    /**
     * 将键映射到值。删除对键的任何现有映射。
     *
     * @return 此对象。
     */
    public JsonObject put(String name, int value) throws JSONException {
        this.entries.put(checkName(name), value);
        return this;
    }

    /**
     * 将键映射到值。删除对键的任何现有映射。
     *
     * @return 此对象。
     */
    public JsonObject put(String name, long value) throws JSONException {
        this.entries.put(checkName(name), value);
        return this;
    }

    /**
     * 仅在名称和值都不为null时才将键映射到值。删除对键的任何现有映射。
     *
     * @return 此对象。
     */
    public JsonObject putOpt(String name, Object value) throws JSONException {
        // Unlike put, a null value here leaves any existing mapping in place, and a null name is
        // ignored instead of throwing.
        if (name == null || value == null) {
            return this;
        }
        return put(name, value);
    }

    /**
     * 将键映射到值。如果此键已映射到JsonArray，则将值追加到其中。如果先前的值不是JsonArray，则抛出异常。如果还不存在此键的映射，则插入一个新的JsonArray并追加值。
     *
     * @return 此对象。
     */
    public JsonObject accumulate(String name, Object value) throws JSONException {
        // checkName runs before any change, so a null name throws with the object untouched.
        Object current = this.entries.get(checkName(name));
        JsonArray array;
        // Only a JsonArray is extended; any other existing value, NULL included, throws, and a
        // missing name gets a fresh array even for the first value, so accumulate of 1 on an empty
        // object gives [1].
        if (current instanceof JsonArray) {
            array = (JsonArray) current;
        } else if (current != null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            array = new JsonArray();
            this.entries.put(name, array);
        }
        array.add(value);
        return this;
    }

    /**
     * 将键映射到值。如果已存在此键的映射且为JsonArray，则将值追加到其中；否则先前的值与新值一起被包装在一个新的JsonArray中。如果还不存在此键的映射，则插入一个新的映射。
     *
     * @return 此对象。
     */
    public JsonObject append(String name, Object value) throws JSONException {
        Object current = this.entries.get(checkName(name));
        if (current == null) {
            // A first value goes through put and stays a plain value: appending 1 then 2 gives 1
            // and then [1, 2], and a third append of 3 extends that array; a null first value
            // stores nothing.
            return put(name, value);
        }
        if (current instanceof JsonArray) {
            ((JsonArray) current).add(value);
        } else {
            // An existing non-array value, NULL included, is moved into a new array ahead of the
            // new one, and the new array keeps the old mapping's position in insertion order.
            JsonArray array = new JsonArray();
            array.add(current);
            array.add(value);
            this.entries.put(name, array);
        }
        return this;
    }

    public String checkName(String name) throws JSONException {
        // Only null is rejected; no other name is checked.
        if (name == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * 从此对象中删除映射。如果没有此名称的映射，则不执行任何操作。
     *
     * @return 先前与该名称关联的值，如果没有则返回null。
     */
    public Object remove(String name) {
        return this.entries.remove(name);
    }

    /**
     * 如果此对象未将任何值映射到指定名称或将NULL显式映射到给定名称，则返回true。
     */
    public boolean isNull(String name) {
        Object value = this.entries.get(name);
        // Uses identity, so only the shared NULL sentinel or an absent name counts; has(name) and
        // isNull(name) can both be true at once.
        return value == null || value == NULL;
    }

    /**
     * 如果此对象将指定的名称映射到某个值，则返回true。请注意，即使值为NULL，此方法也会返回true。
     */
    public boolean has(String name) {
        return this.entries.containsKey(name);
    }

    /**
     * 返回映射到给定名称的值，如果该名称没有映射，则抛出异常。
     */
    public Object get(String name) throws JSONException {
        Object result = this.entries.get(name);
        // Any missing mapping is an error; the NULL sentinel is non-null and is returned as is.
        if (result == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        }
        return result;
    }

    /**
     * 返回映射到给定名称的值，如果没有这样的映射，则返回null。
     */
    public Object opt(String name) {
        return this.entries.get(name);
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是boolean或可解析为boolean，则抛出异常。
     */
    public boolean getBoolean(String name) throws JSONException {
        Object object = get(name);
        // Conversion is left to JsonValues.toBoolean, and a null result becomes a type-mismatch
        // error naming the key and value; the other typed getters below follow the same pattern
        // with their own converter.
        Boolean result = JsonValues.toBoolean(object);
        if (result == null) {
            throw JsonValues.typeMismatchWithValue(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是boolean或可解析为boolean，则返回false。
     */
    public boolean optBoolean(String name) {
        return optBoolean(name, false);
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是布尔值或可解析为布尔值，则返回fallback。
     */
    public boolean optBoolean(String name, boolean fallback) {
        // opt gives null for a missing name, which goes to the converter as is; the fallback is
        // used whenever the converter yields null.
        Object object = opt(name);
        Boolean result = JsonValues.toBoolean(object);
        return result != null ? result : fallback;
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是double或可解析为double，则抛出异常。
     */
    public double getDouble(String name) throws JSONException {
        Object object = get(name);
        Double result = JsonValues.toDouble(object);
        if (result == null) {
            throw JsonValues.typeMismatchWithValue(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是double或可解析为double，则返回NaN。
     */
    public double optDouble(String name) {
        // Missing or unconvertible values give NaN, which compares unequal to every double, so
        // callers must test with Double.isNaN.
        return optDouble(name, Double.NaN);
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是Double或可解析为double，则返回fallback。
     */
    public double optDouble(String name, double fallback) {
        Object object = opt(name);
        Double result = JsonValues.toDouble(object);
        return result != null ? result : fallback;
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是整数或可解析为整数，则抛出异常。
     */
    public int getInt(String name) throws JSONException {
        Object object = get(name);
        Integer result = JsonValues.toInteger(object);
        if (result == null) {
            throw JsonValues.typeMismatchWithValue(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是整数或可解析为整数，则返回零。
     */
    public int optInt(String name) {
        return optInt(name, 0);
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是整数或可解析为整数，则返回fallback。
     */
    public int optInt(String name, int fallback) {
        Object object = opt(name);
        Integer result = JsonValues.toInteger(object);
        return result != null ? result : fallback;
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是long或可解析为long，则抛出异常。
     */
    public long getLong(String name) throws JSONException {
        Object object = get(name);
        Long result = JsonValues.toLong(object);
        if (result == null) {
            throw JsonValues.typeMismatchWithValue(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是long或可解析为long，则返回零。
     */
    public long optLong(String name) {
        return optLong(name, 0L);
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是long或可解析为long，则返回fallback。
     */
    public long optLong(String name, long fallback) {
        Object object = opt(name);
        Long result = JsonValues.toLong(object);
        return result != null ? result : fallback;
    }

    /**
     * 返回映射到给定名称的值转换成的字符串，如果值缺失或无法转换为字符串，则抛出异常。
     */
    public String getString(String name) throws JSONException {
        Object object = get(name);
        String result = JsonValues.toText(object);
        if (result == null) {
            throw JsonValues.typeMismatchWithValue(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是字符串，则返回空字符串。
     */
    public String optString(String name) {
        return optString(name, "");
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是字符串，则返回fallback。
     */
    public String optString(String name, String fallback) {
        Object object = opt(name);
        String result = JsonValues.toText(object);
        return result != null ? result : fallback;
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是JsonArray，则抛出异常。
     */
    public JsonArray getJsonArray(String name) throws JSONException {
        Object object = get(name);
        // Only an actual JsonArray instance is accepted; no conversion from other values is tried.
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        } else {
            throw JsonValues.typeMismatchWithValue(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是JsonArray，则返回null。
     */
    public JsonArray optJsonArray(String name) {
        Object o = opt(name);
        // NULL and any other non-array value also give null here.
        return o instanceof JsonArray ? (JsonArray) o : null;
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是JsonObject，则抛出异常。
     */
    public JsonObject getJsonObject(String name) throws JSONException {
        Object object = get(name);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        } else {
            throw JsonValues.typeMismatchWithValue(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回映射到给定名称的映射值，如果值缺失或不是JsonObject，则返回null。
     */
    public JsonObject optJsonObject(String name) {
        Object o = opt(name);
        return o instanceof JsonObject ? (JsonObject) o : null;
    }

    /**
     * 返回一个JsonArray，其中依次包含此对象中{@code names}各名称对应的值。
     * 如果{@code names}为null或为空，则返回null。
     */
    public JsonArray toJsonArray(JsonArray names) throws JSONException {
        JsonArray result = new JsonArray();
        // A null or empty names array yields null, not an empty JsonArray.
        if (names == null) {
            return null;
        }
        int length = names.length();
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            // Each entry of names is converted with JsonValues.toText and looked up with opt, and
            // the values are put in the order of names.
            String name = JsonValues.toText(names.get(i));
            result.put(opt(name));
        }
        return result;
    }

    /**
     * 将此对象编码为紧凑的JSON字符串，编码失败时返回null。
     */
    @Override
    public String toString() {
        // A JSONException while writing is swallowed and null is returned, whereas
        // toIndentedString lets it propagate.
        try {
            JSONStringer stringer = new JSONStringer();
            write(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 将此对象编码为格式化的JSON字符串，每级缩进indentSpaces个空格。
     */
    public String toIndentedString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        write(stringer);
        return stringer.toString();
    }

    public void write(JSONStringer stringer) throws JSONException {
        // Emits the object start, then each key and value in insertion order, then the object end;
        // writing nested values is left to the stringer's value call.
        stringer.object();
        for (Map.Entry<String, Object> entry : this.entries.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }
}
