package unnamed;

/** An event of an ad on its way (loaded, shown, closed ...), as the ad core hands it to {@link AdEventListener}s and filters. */
public interface AdEvent {

    /** Where the event is a refresh layout's (AppBarOffsetHelper): turns its nested scrolling on or off. */
    AdEvent setEnableNestedScroll(boolean enabled);
}
