/*
 * Callback interface that delivers a provider's loaded content list or its load error.
 */
package unnamed;

import java.util.List;

public interface ContentLoadCallback {

    void onLoadedContent(String providerId, List<ContentInfo> content);
    void onLoadedContentError(String provider);
}
