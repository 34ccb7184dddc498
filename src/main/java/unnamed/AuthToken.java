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
}
