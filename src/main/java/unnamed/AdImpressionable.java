package unnamed;

/**
 * Something that reports impressions of an ad.
 */
public interface AdImpressionable {
}
