package unnamed;

/** The cached ad AdCache found for a position type: its price and the millis it stays valid. */
public class AdResult {
    public final int positionType;
    public final double ecpm;
    /**
     * Millis left when AdCache found the ad; the value does not count down.
     */
    public final long remainingTime;

    public AdResult(int positionType, double ecpm, long remainingTime) {
        this.positionType = positionType;
        this.ecpm = ecpm;
        this.remainingTime = remainingTime;
    }
}
