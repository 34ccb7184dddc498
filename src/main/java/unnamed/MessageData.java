package unnamed;

/** A message the host posts to the SDK's listeners (AppCore.postMessage): two values. */
public class MessageData {
    /**
     * Two plain strings; their meaning is agreed between the host and its listeners.
     */
    public final String first;
    public final String second;

    public MessageData(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
