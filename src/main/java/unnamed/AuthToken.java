package unnamed;

/** A third-party sign-in's answer, sent on to the backend to bind the account. */
public class AuthToken {
    public String userId;
    public String accessToken;
    public String refreshToken;
    public String expireTime;
    public String scope;
    public String clientId;
    public String deviceId;
    // the WeChat sign-in's answer, as WeChatAuthHelper fills it: which of these the named fields above are is not known
    public String value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11;
}
