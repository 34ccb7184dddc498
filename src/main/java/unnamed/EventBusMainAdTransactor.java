package unnamed;

/**
 * Event for the launcher (MainActivity): ad (see EventBusIndex).
 */
public class EventBusMainAdTransactor {
}
