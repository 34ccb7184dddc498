package unnamed;

/**
 * Event for the launcher (MainActivity): start (see EventBusIndex).
 */
public class EventBusMainStartTransactor {
}
