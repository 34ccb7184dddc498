/*
 * Wraps another BaseAdController, forwarding its loaded state and events, but always reports
 * itself as not expired, whatever the wrapped controller says.
 */
package unnamed;

public class DelegatingFilter extends BaseAdController {
    private BaseAdController wrapped;

    public DelegatingFilter(BaseAdController target) {
        this.wrapped = target;
    }


    @Override
    public boolean isLoaded() {
        return this.wrapped.isLoaded();
    }


    @Override
    public boolean onEvent(AdItem event) {
        return this.wrapped.onEvent(event);
    }


    @Override
    public boolean isExpired() {
        return false;
    }
}
