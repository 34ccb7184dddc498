package unnamed;

/** Posted on the EventBus when the global ad config has been applied; carries that config. */
public class StateChecker {

    private final AdConfig3 holder;

    /**
     * The config is fixed at construction; subscribers read it through getHolder.
     */
    public StateChecker(AdConfig3 holder) {
        this.holder = holder;
    }

    public AdConfig3 getHolder() {
        return holder;
    }
}
