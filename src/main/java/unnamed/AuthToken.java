package unnamed;

/** A third-party sign-in's answer, sent on to the backend to bind the account. */
public class AuthToken {
    // the WeChat sign-in's answer, as WeChatAuthHelper fills it in order; the account's bind sends the first seven
    public String userId;
    public String accessToken;
    public String refreshToken;
    public String expireTime;
    public String scope;
    public String clientId;
    public String deviceId;
    /**
     * Held with the rest of the sign-in answer but left out of the bind.
     */
    public String value8, value9, value10, value11;
}
