/*
 * Joins ResultCallback15 and AdEventListener into one interface type.
 */
package unnamed;

public interface ReportTarget extends
        ResultCallback15,
        AdEventListener {
}
