package unnamed;

/**
 * Whoever listens to a held web page; WebViewHolder keeps it weakly and calls nothing on it.
 */
public interface WebListener {
}
