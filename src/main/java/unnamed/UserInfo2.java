package unnamed;

/** The user's bound account (WeChat or Alipay): account id and the names to show. */
public class UserInfo2 {
    /**
     * All three start null and are mutable.
     */
    public String bindAccount;
    public String bindNickname;
    public String bindFallbackName;
}
