/*
 * Declares one callback taking an ad event's ids, SDK type, event name and isPb flag.
 */
package unnamed;

public interface ReportCallback extends Supplier {
    void onEventReported(String adId, int sdkType, String placeId, String event, boolean isPb);
}
