package unnamed;

/** The Kuaishou play fragment's presenter: the tube content page plays and reports, so it has no steps of its own. */
public class KSDramaPlayPresenter implements LifecycleHandler {

    /**
     * Lifecycle calls are accepted and ignored; the content page handles its own.
     */
    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }
}
