package unnamed

public interface IterableMarker : CollectionMarker
