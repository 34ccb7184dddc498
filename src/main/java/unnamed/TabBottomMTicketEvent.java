package unnamed;

/** Posted by the play screen when the bottom tabs' movie-ticket state changes (0 = got tickets, 1 = asked to use one). */
public class TabBottomMTicketEvent {
    public final int type;

    /**
     * Values other than 0 and 1 are stored without a check.
     */
    public TabBottomMTicketEvent(int type) {
        this.type = type;
    }
}
