package unnamed;

/** Creates the loaders of an ad source the host registers (AppCore.registerAdSource). */
public interface AdSourceFactory {
}
