package unnamed;

/**
 * One finished piece of a download, as a download listener is told of it.
 */
public class DownloadChunk {
}
