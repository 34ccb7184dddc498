package unnamed;

/**
 * Event for the launcher (MainActivity): resume (see EventBusIndex).
 */
public class EventBusMainResumeTransactor {
}
