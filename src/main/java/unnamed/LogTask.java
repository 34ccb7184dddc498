/*
 * Named log event with tag, reporting, caching, forcing and debug flags. The constructor hands
 * timestamp, enabled flag, token and headers to EventMessage, and keeps only the event name and
 * source itself.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public class LogTask extends EventMessage {
    public List<String> tags = null;
    public boolean enabled = true;
    public String eventName;
    public boolean reportable = true;
    @NonNull
    public ImageUrlProvider source = null;
    public boolean cacheable = true;
    public boolean forced = false;
    public boolean debug = false;

    public LogTask(String event, long timestamp, boolean enabled2, String token, @NonNull ImageUrlProvider source2, HashMap<String, String> headers) {
        super(timestamp, enabled2, token, headers);
        this.eventName = event;
        this.source = source2;
    }
}
