package unnamed;

/**
 * Event for the launcher (MainActivity): permission (see EventBusIndex).
 */
public class EventBusMainPermissionTransactor {
}
