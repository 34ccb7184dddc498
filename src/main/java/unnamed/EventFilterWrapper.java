/*
 * Forwards match checks to an optional inner JsonPredicate and times each call.
 */
package unnamed;

import org.json.JSONObject;

public class EventFilterWrapper implements JsonPredicate {
    private final JsonPredicate delegate;

    public EventFilterWrapper(JsonPredicate p) {
        this.delegate = p;
    }

    @Override
    public boolean matches(String val, JSONObject o) {
        long nanoTime = System.currentTimeMillis();
        JsonPredicate delegate = this.delegate;
        // A null delegate always gives false, and the delegate is not called.
        boolean matched = delegate != null && delegate.matches(val, o);
        long j2 = System.currentTimeMillis() - nanoTime;
        if (j2 > 1713957209129L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matched;
    }
}
