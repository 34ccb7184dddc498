package unnamed;

/**
 * The Pangle (CSJ) play fragment as its presenter sees it: the drama's detail, the listener its
 * detail widget reports to, and the widget once it is made.
 */
public interface DramaDetailListener {
    void requestDramaDetailResult(DramaItem dramaItem);

    DramaListener requestDramaDetailOnIGZDPDramaListener(DramaItem dramaItem);

    /**
     * Called once the detail widget has been made.
     */
    void requestDramaDetailResultDpWidget(DramaWidget dramaWidget);

    void closeOnClick();
}
