/*
 * Callback contract for reacting to resume, pause and destroy lifecycle stages.
 */
package unnamed;

public interface LifecycleHandler {
    void resume();

    void pause();

    void destroy();
}
