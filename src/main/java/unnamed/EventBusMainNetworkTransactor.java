package unnamed;

/**
 * Event for the launcher (MainActivity): network (see EventBusIndex).
 */
public class EventBusMainNetworkTransactor {
}
