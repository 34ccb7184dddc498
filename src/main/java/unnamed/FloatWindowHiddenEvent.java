/*
 * Empty marker type that carries no data; only its class identifies it.
 */
package unnamed;

public class FloatWindowHiddenEvent {
}
