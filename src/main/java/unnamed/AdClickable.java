package unnamed;

/**
 * Something that reports clicks on an ad.
 */
public interface AdClickable {
}
