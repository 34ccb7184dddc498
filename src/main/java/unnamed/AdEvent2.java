package unnamed;

/**
 * What a bidding listener is told when an ad fails to load.
 */
public class AdEvent2 {
}
