package unnamed;

/** An event of an ad on its way (loaded, shown, closed ...), as the ad core hands it to {@link AdEventListener}s and filters. */
public interface AdEvent {
}
