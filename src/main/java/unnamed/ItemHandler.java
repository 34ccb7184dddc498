/*
 * Contract with two key checks taking an EventMatcher, an order check and an order handler.
 */
package unnamed;

public interface ItemHandler {

    boolean acceptKey(String key, EventMatcher eventMatcher);

    boolean acceptItem(BaseOrder baseOrder);

    boolean rejectKey(String key, EventMatcher eventMatcher);

    void handle(BaseOrder baseOrder);

}
