package unnamed;

/** The signed-in device account: its user id and when it was created. */
public class AccountInfo {
    /**
     * Plain holder; the fields stay null and 0 until set.
     */
    public String userId;
    public long createTime;
}
