/*
 * Holds the URL, start and end times, duration and network type of one transfer as a record for
 * the network predictor's ISpeedRecordOld interface. Callers fill it through setters, and only the
 * start and end times can be read back here.
 */
package unnamed;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;

public class SpeedRecord implements ISpeedRecordOld {

    /**
     * Starts as an empty string rather than null until setUrl is called.
     */
    private String url = "";
    private long startTime;
    private long endTime;
    /**
     * Stored exactly as set; nothing here derives it from startTime and endTime.
     */
    private long duration;
    private int networkType = 0;

    public long getStartTime() {
        return this.startTime;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
