/*
 * Holds a start time and an end time as public long fields for subclasses.
 */
package unnamed;

public abstract class TimeRange {
    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 结束时间
     */
    public long endTime;
}
