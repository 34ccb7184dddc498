package unnamed;

import java.util.HashMap;

/** A message for the upload queue: when it was made, whether it is on, the id (token or command id) it goes under, its headers. */
public class EventMessage {
    public long timestamp;
    public boolean enabled;
    public String token;
    public HashMap<String, String> headers;

    /**
     * headers is kept as given, not copied, so later changes made by the caller show here.
     */
    public EventMessage(long timestamp, boolean enabled, String token, HashMap<String, String> headers) {
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.token = token;
        this.headers = headers;
    }
}
