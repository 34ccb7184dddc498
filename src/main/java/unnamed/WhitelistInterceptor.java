/*
 * One link in a chain of JsonPredicate checks: it accepts a type by its own rules or otherwise
 * defers to the next predicate, returning false when there is none. Its rules combine the tag list
 * from AppInfoProvider2 with fields read from the JSON data.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class WhitelistInterceptor implements JsonPredicate {
    /**
     * May be null; then any type not accepted here is rejected.
     */
    private final JsonPredicate next;

    public WhitelistInterceptor(JsonPredicate jsonPredicate) {
        this.next = jsonPredicate;
    }

    @Override
    public boolean matches(String type, JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> tagList = ServiceLocator.getModule(AppInfoProvider2.class).getTagList();
        // True only when one numeric field is 0 or absent and one boolean field is false or
        // absent.
        boolean flagUnset = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0 && !data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty tag list never matches, so every rule that needs a tagged type fails.
        boolean inTagList = tagList != null && tagList.size() > 0 && tagList.contains(type);
        boolean inTagListNotOk = inTagList && data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        boolean isFirstType = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type);
        boolean isSecondType = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type);
        boolean isThirdType = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type);
        if (!isFirstType && !isSecondType && !isThirdType) {
            // types without a special rule pass when they are in the tag list
            if (inTagList) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957209129L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if ((isSecondType && flagUnset) || (isThirdType && inTagListNotOk) || (isFirstType && inTagList)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957209129L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Anything not accepted above falls through to the next predicate.
        JsonPredicate jsonPredicate = this.next;
        boolean result = jsonPredicate != null && jsonPredicate.matches(type, data);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957209129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
