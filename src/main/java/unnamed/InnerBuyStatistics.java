/*
 * Maps each membership-page event onto one SensorsEventReporter call and passes the page entry
 * through unchanged. It keeps no state, so the calls can come in any order.
 */
package unnamed;

/** The membership page's events, reported through {@link SensorsEventReporter}. */
public final class InnerBuyStatistics {

    private InnerBuyStatistics() {
    }

    public static void trackPageShow(String pageEntry) {
        SensorsEventReporter.reportPageView(pageEntry);
    }

    public static void trackProtocolAgree(String pageEntry) {
        // Agreeing to the protocol is recorded as a page action for the entry.
        SensorsEventReporter.reportPageAction(pageEntry);
    }

    public static void trackDialogShow(String pageEntry, String popName) {
        SensorsEventReporter.reportPopupShow(pageEntry, popName);
    }

    public static void trackDialogClick(String pageEntry, String popName, String buttonName) {
        SensorsEventReporter.reportPopupButtonClick(pageEntry, popName, buttonName);
    }

    public static void trackPageClose(String pageEntry) {
        // Closing the page is reported as a popup close for the entry.
        SensorsEventReporter.reportPopupClose(pageEntry);
    }

    public static void trackGoodsSelected(String pageEntry, GoodsConfigBean.Data.Goods goods) {
        // The reporter gets null as the product argument, so the goods value is not sent.
        SensorsEventReporter.reportProductView(pageEntry, null);
    }

    public static void trackConfirmClick(String pageEntry, GoodsConfigBean.Data.Goods goods) {
        SensorsEventReporter.reportProductClick(pageEntry, null);
    }

    public static void trackPayResult(String pageEntry, GoodsConfigBean.Data.Goods goods, String payResult) {
        // Only the page entry and the pay result reach the reporter; the product argument is null.
        SensorsEventReporter.reportProductClickWithDetail(pageEntry, null, payResult);
    }
}
