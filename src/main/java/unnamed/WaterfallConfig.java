package unnamed;

/** A waterfall's own settings, kept beside its chain; the code sets none yet. */
public class WaterfallConfig {
}
