/*
 * Adapts a Matcher callback to EventMatcher. A null matcher makes matches return false for every
 * order.
 */
package unnamed;

public class FilterWrapper extends EventMatcher {
    private final Matcher matcher;

    public interface Matcher {
        boolean test(BaseOrder order);
    }

    public FilterWrapper(Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public boolean matches(BaseOrder orderEvent) {
        return matcher != null && matcher.test(orderEvent);
    }
}
