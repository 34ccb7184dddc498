package unnamed;

/**
 * Told the response of a protobuf request.
 */
public interface ProtoCallback {
}
