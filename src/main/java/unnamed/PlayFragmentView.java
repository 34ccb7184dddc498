package unnamed;

/** The Kuaishou play fragment as its presenter sees it (the content page does the work, nothing is asked of it). */
public interface PlayFragmentView {
}
