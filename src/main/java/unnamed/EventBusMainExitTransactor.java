package unnamed;

/**
 * Event for the launcher (MainActivity): exit (see EventBusIndex).
 */
public class EventBusMainExitTransactor {
}
