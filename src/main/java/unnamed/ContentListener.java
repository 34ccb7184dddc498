/*
 * Callbacks for load errors and for content and ad impressions and clicks.
 */
package unnamed;

public interface ContentListener {

    void loadDataError(String message);

    void onContentImpression(String desc);
    void onContentClick();
    void onAdImpression(String desc);
    void onAdClick();
}
