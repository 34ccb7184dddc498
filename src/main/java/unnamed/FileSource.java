package unnamed;

/**
 * A source of a file, as the holders keep it beside a progress callback; the holders call nothing on it.
 */
public interface FileSource {
}
