/*
 * Data fields of a push message, added to the ApiResult base: text, links, image, tags, flags and
 * routing details.
 */
package unnamed;

import java.util.List;

public class PushPayload extends ApiResult {

    public String title;
    /**
     * Boxed Long, so a missing expiry stays null; unboxing it without a check throws
     * NullPointerException.
     */
    public Long expireTime;
    public String actionUrl;
    public boolean isRepeat;
    public String messageId;
    public String imageUrl;
    public boolean isClickable;
    public String channel;
    public List<String> tags2;
    public String category;
    public boolean isSilent;
    public String extraData;
    public String packageName;
    public boolean isOffline;
}
