package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

/** The signed-in user's id, as the account service holds it ("" when signed out). */
public final class IdProvider {

    private IdProvider() {
    }

    public static String currentId() {
        String userId = ComponentManager.getInstance().getAccountService().getUserId();
        // A null id becomes "", so callers need no null check.
        return userId == null ? "" : userId;
    }
}
