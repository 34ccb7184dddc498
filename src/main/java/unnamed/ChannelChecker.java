package unnamed;

/** Whether a frequency rule's user group names this app's channel. */
public class ChannelChecker {

    public static boolean isMatched(String channel) {
        // A null channel never matches. The comparison is exact and case-sensitive.
        return channel != null && channel.equals(AppCore.getChannelName());
    }
}
