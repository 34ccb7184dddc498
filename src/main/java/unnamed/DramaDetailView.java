package unnamed;

/** The own player's play fragment as its presenter sees it: it gets the drama's detail. */
public interface DramaDetailView {
    void requestDramaDetailResult(DramaItem dramaItem);
}
