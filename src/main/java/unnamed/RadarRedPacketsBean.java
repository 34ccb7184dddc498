package unnamed;

/**
 * The backend's radar red-packet task of the play screen: how many packets may be opened, how many are,
 * and how often one comes.
 */
public class RadarRedPacketsBean {
    public int code;
    public int taskId;
    public int redPacketId;
    public Detail data;

    public static class Detail {
        public int maxTimes;
        /**
         * Opened so far out of maxTimes, e.g. 5 and 2 leave 3 to open.
         */
        public int finishTimes;
        public int interval;
    }
}
