/*
 * Abstract ad controller reporting load and expiry state and handling AdItem events.
 */
package unnamed;

public abstract class BaseAdController {

    public abstract boolean isLoaded();
    public abstract boolean isExpired();
    public abstract boolean onEvent(AdItem event);
}
