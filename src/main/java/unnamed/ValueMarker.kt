/*
 * Declares no members, so it carries no behaviour of its own.
 */
package unnamed

public interface ValueMarker
